/*
 * Checks the options screen under Robolectric: sharing through a chooser, the about panel behind a
 * dimmer, the developer page link with its web fallback, and back navigation. A second test checks
 * that reset-all asks for confirmation and that only "yes" clears the stored counts.
 */
package com.zenranix.vincent.newgames2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest {

    private OptionsActivity activity;

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void sharesAboutMoreAndBack() {
        activity = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("Options", ((TextView) activity.findViewById(R.id.info_name)).getText().toString());

        click(R.id.share_button);
        // Sharing wraps a plain-text SEND intent in a chooser. The inner intent is carried in
        // EXTRA_INTENT and holds the store link as its text.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));

        click(R.id.about_button);
        assertEquals(View.VISIBLE, visibility(R.id.about));
        assertEquals(View.VISIBLE, visibility(R.id.dimmer));
        // Tapping the dimmer closes the about panel and hides the dimmer itself.
        click(R.id.dimmer);
        assertEquals(View.GONE, visibility(R.id.about));
        assertEquals(View.GONE, visibility(R.id.dimmer));

        click(R.id.more_button);
        // By default Robolectric records a started intent whether or not any app could handle it,
        // so the market link is started as is.
        assertEquals("market://developer?id=Sample+Studio", shadow.getNextStartedActivity().getDataString());
        // Where no app takes the market link, only a browser, the developer's web page opens.
        String page = "https://play.google.com/store/apps/developer?id=Sample+Studio";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web page intent is given a handler. With activity checks turned on, starting
        // the market link now fails, and the screen falls back to the page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        click(R.id.more_button);
        assertEquals(page, shadow.getNextStartedActivity().getDataString());

        click(R.id.back);
        assertEquals(StartActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The back key leads to the same screen as the back button.
        activity.onBackPressed();
        assertEquals(StartActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetAllAsksFirst() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.solved = new int[] { 6, 2, 0, 0 };
        // Saving 6 + 2 gives a stored total of 8, which "no" must leave unchanged.
        app.save();
        activity = Robolectric.buildActivity(OptionsActivity.class).setup().get();

        click(R.id.reset_all);
        assertEquals(View.VISIBLE, visibility(R.id.control));
        click(R.id.no);
        assertEquals(View.GONE, visibility(R.id.control));
        assertEquals(View.GONE, visibility(R.id.dimmer));
        assertEquals(8, app.getSolved());

        click(R.id.reset_all);
        click(R.id.yes);
        assertEquals(View.GONE, visibility(R.id.control));
        // Filling the array with ones before loading means a zero total can only come from the
        // cleared stored counts.
        app.solved = new int[] { 1, 1, 1, 1 };
        app.load();
        assertEquals(0, app.getSolved());
    }
}
