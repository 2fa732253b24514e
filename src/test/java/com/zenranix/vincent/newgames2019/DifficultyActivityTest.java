/*
 * Checks the difficulty list screen under Robolectric. Solved counts are saved through the shared
 * application, and the screen must show one tinted row per difficulty with its count. Tapping a
 * row must start LevelActivity at that difficulty's next level. The back button and the back key
 * must both start StartActivity.
 */
package com.zenranix.vincent.newgames2019;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DifficultyActivityTest {

    @Test
    public void listsTheDifficultiesWithTheirCountsAndOpensTheirLevels() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Saving and then clearing the in-memory array means the expected counts can only appear
        // if the screen reads the stored values back.
        app.solved = new int[] { 7, 3, 0, 1 };
        app.save();
        app.solved = new int[4];

        DifficultyActivity activity = Robolectric.buildActivity(DifficultyActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        LinearLayout rows = activity.findViewById(R.id.difficulties);
        String[] names = { "Beginner", "Intermediate", "Advanced", "Expert" };
        // Each row reads solved / 500, so "7 / 500" comes from the 7 saved for the first
        // difficulty.
        String[] counts = { "7 / 500", "3 / 500", "0 / 500", "1 / 500" };
        assertEquals(4, rows.getChildCount());
        for (int i = 0; i < 4; i++) {
            View row = rows.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.row_title)).getText().toString());
            assertEquals(counts[i], ((TextView) row.findViewById(R.id.row_solved)).getText().toString());
            // The filter is built from the difficulty's color with SRC_ATOP, so the assertion
            // passes only when the row background is tinted that way.
            assertEquals(new PorterDuffColorFilter(app.getColor(MyApplication.difficulties[i]), PorterDuff.Mode.SRC_ATOP),
                    row.getBackground().getColorFilter());
        }

        // Row 1 is Intermediate, with 3 solved. The level number passed is that count, so with
        // zero-based numbers it opens the level after the three solved ones.
        rows.getChildAt(1).performClick();
        Intent level = shadow.getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), level.getComponent().getClassName());
        assertEquals("intermediate", level.getStringExtra("difficulty"));
        assertEquals(3, level.getIntExtra("number", -1));

        // Each getNextStartedActivity call takes one recorded intent off the queue, so each of the
        // two checks sees only the intent from the action just before it.
        activity.findViewById(R.id.back).performClick();
        assertEquals(StartActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        assertEquals(StartActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
