/*
 * Checks the start screen under Robolectric. With no stored progress, startup opens the first
 * beginner level at once. Its menu buttons open the difficulty list and options, and the back key
 * neither starts nor finishes anything. A second test writes data.txt directly, one count per
 * line, and checks that loading it fills the counts and that the menu then stays on screen.
 */
package com.zenranix.vincent.newgames2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstStartOpensTheFirstLevelAndTheMenuOpensItsScreens() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // With no progress stored, setup immediately starts level 0 of the beginner difficulty.
        Intent level = shadow.getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), level.getComponent().getClassName());
        assertEquals("beginner", level.getStringExtra("difficulty"));
        assertEquals(0, level.getIntExtra("number", -1));

        activity.findViewById(R.id.button_difficulties).performClick();
        assertEquals(DifficultyActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.button_options).performClick();
        assertEquals(OptionsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        assertNull(shadow.getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void storedProgressIsReadAndKeepsTheMenu() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        FileOutputStream out = app.openFileOutput("data.txt", Context.MODE_PRIVATE);
        // One count per line, so 3 + 0 + 0 + 1 gives a total of 4.
        out.write("3\n0\n0\n1\n".getBytes());
        out.close();
        app.load();
        assertEquals(4, app.getSolved());

        // A file cut short, as after a failed save, keeps the counts it holds and starts as usual.
        out = app.openFileOutput("data.txt", Context.MODE_PRIVATE);
        // Only the first count is replaced. The other three keep their earlier values 0, 0 and 1,
        // so the total is 2 + 0 + 0 + 1 = 3.
        out.write("2\n".getBytes());
        out.close();
        app.load();
        assertEquals(3, app.getSolved());

        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With progress on record, setup starts no level and stays on the menu.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
