/*
 * Drives LevelActivity under Robolectric through taps, clicks and advances of the main looper
 * clock. Private state is read by reflection. The shared application holds the solved counts, the
 * rating flag and the ad time, and each test sets these before start() builds the activity.
 * solve() brute-forces the fewest turns for the shown board and taps them in, so the tests can
 * reach the after-solve paths: saving counts, next/previous navigation, the rating prompt and
 * interstitial ads.
 */
package com.zenranix.vincent.newgames2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    /**
     * The same application object serves every start() in a test, so counts changed by one solve
     * carry into the next start.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private LevelActivity activity;

    private void start(String difficulty, int number) {
        Intent intent = new Intent(app, LevelActivity.class)
                .putExtra("difficulty", difficulty)
                .putExtra("number", number);
        activity = Robolectric.buildActivity(LevelActivity.class, intent).setup().get();
    }

    /**
     * Advancing the looper clock runs posted callbacks and animations that are due within the
     * given time.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private RelativeLayout field() {
        return activity.findViewById(R.id.field);
    }

    /**
     * Depends on LevelActivity keeping its board in a private field named "level".
     */
    private Level level() {
        return ReflectionHelpers.getField(activity, "level");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Explicit intents give their class name. Implicit ones, such as a store link, give their data
     * string, and null means nothing was started. Each call consumes the intent it reads.
     */
    private String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }

    /** Finds the fewest turns that solve the current level and taps the blocks that many times. */
    private void solve() {
        Level shown = level();
        int n = shown.getSize();
        // Trial turns go into a separate Level over the same field, so the shown level changes
        // only through the taps below.
        Level turns = new Level(shown.getField());
        // Each block's turn count, 0 to 3, is two bits of c: block k uses bits 2k and 2k+1. With n
        // = 2 and c = 6 (binary 0110), block 0 gets 2 turns and block 1 gets 1. Counting c upward
        // tries every combination until one solves.
        for (int c = 0; !turns.solved(); c++)
            for (int k = 0; k < n * n; k++)
                turns.rotations[k / n][k % n] = (c >> (2 * k)) & 3;
        // Blocks are added column by column, so the block of row r and column c is child c*n + r.
        for (int k = 0; k < n * n; k++)
            for (int t = 0; t < turns.rotations[k / n][k % n]; t++) {
                // Block k sits at row k / n and column k % n, so with n = 3 and k = 5 (row 1,
                // column 2) the child tapped is 2*3 + 1 = 7.
                field().getChildAt(k % n * n + k / n).performClick();
                // A tap during a running turn is ignored, so each tap must wait out the turn
                // before the next.
                idle(302);
            }
        assertTrue(shown.solved());
        // Lets the effects that follow a solve run before the test checks them.
        idle(700);
    }

    @Test
    public void opensTheLevelFileWithItsTitlesAndButtons() {
        start("beginner", 0);
        int[][][] digits = level().getField();
        int n = digits.length;
        int[] corners = { R.mipmap.corner_blue, R.mipmap.corner_green, R.mipmap.corner_yellow, R.mipmap.corner_red };
        assertEquals(n * n, field().getChildCount());
        for (int i = 0; i < n; i++)
            for (int j = 0; j < n; j++) {
                // Child i*n + j is column i, row j, which is why its digits are read from
                // digits[j][i].
                ViewGroup block = (ViewGroup) field().getChildAt(i * n + j);
                assertEquals(4, block.getChildCount());
                for (int p = 0; p < 4; p++) {
                    ImageView corner = (ImageView) block.getChildAt(p);
                    // A corner's digit, 0 to 3, selects one of the four colored corner images.
                    assertEquals(corners[digits[j][i][p]], shadowOf(corner.getDrawable()).getCreatedFromResId());
                    // Corner p is turned 180 + 90p degrees, so corner 0 sits at 180 and corner 3
                    // at 450.
                    assertEquals(180 + 90 * p, corner.getRotation(), 0);
                }
            }
        // Level number 0 is shown as "#1" and titled Tutorial, and it has no previous, next or
        // back button.
        assertEquals("#1", text(R.id.level_name));
        assertEquals("Tutorial", text(R.id.difficulty_level));
        assertEquals(app.getColor("beginner"), ((TextView) activity.findViewById(R.id.level_name)).getCurrentTextColor());
        assertEquals(View.GONE, visibility(R.id.previous));
        assertEquals(View.GONE, visibility(R.id.next));
        assertEquals(View.GONE, visibility(R.id.back));

        app.solved = new int[] { 6, 0, 0, 0 };
        start("beginner", 5);
        assertEquals("#6", text(R.id.level_name));
        assertEquals("Beginner", text(R.id.difficulty_level));
        assertEquals(View.VISIBLE, visibility(R.id.previous));
        assertEquals(View.VISIBLE, visibility(R.id.back));

        // Once every shipped beginner level is solved, there is no level to open.
        app.solved = new int[] { 10, 0, 0, 0 };
        start("beginner", 10);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapsTurnBlocksAndResetTurnsThemBack() {
        start("intermediate", 0);
        View block = field().getChildAt(0);
        block.performClick();
        // A tap while the turn runs is ignored.
        block.performClick();
        idle(302);
        assertEquals(90, block.getRotation(), 0);
        assertEquals(1, level().rotations[0][0]);

        activity.findViewById(R.id.reset).performClick();
        idle(302);
        // Taking the rotation modulo 360 accepts a reset that turns forward to 360 as well as one
        // that turns back to 0.
        assertEquals(0, block.getRotation() % 360, 0);
        assertEquals(0, level().rotations[0][0]);
    }

    @Test
    public void solvingTheNewestLevelCountsSavesAndMovesOn() {
        // The total solved goes from 4 to 5 with this solve, which triggers the difficulty list
        // below.
        app.solved = new int[] { 0, 4, 0, 0 };
        start("beginner", 0);
        solve();
        assertEquals(1, app.getSolved("beginner"));
        assertTrue(field().getChildAt(0).getScaleX() > 1);
        assertEquals(View.VISIBLE, visibility(R.id.next));
        // The fifth solve in all opens the difficulty list.
        assertEquals(DifficultyActivity.class.getName(), started());
        // Clearing the array and then loading proves the new count was written to storage.
        app.solved = new int[4];
        app.load();
        assertEquals(1, app.solved[0]);
        assertEquals(5, app.getSolved());

        // Once a level is solved, a tap on a block moves on to the next level.
        field().getChildAt(0).performClick();
        assertEquals("#2", text(R.id.level_name));
        assertEquals(View.GONE, visibility(R.id.next));

        // Solving an earlier level again changes no count, and a tap anywhere moves on.
        activity.findViewById(R.id.previous).performClick();
        solve();
        assertEquals(1, app.getSolved("beginner"));
        assertNull(started());
        // After solving an older level, a tap on the level area also moves on.
        activity.findViewById(R.id.level).performClick();
        assertEquals("#2", text(R.id.level_name));
    }

    @Test
    public void nextPreviousAndBackMoveBetweenLevels() {
        // With 2 solved, number 2 is the newest level, so after stepping back and forward again
        // "#3" has no next button.
        app.solved = new int[] { 2, 0, 0, 0 };
        start("beginner", 2);
        activity.findViewById(R.id.previous).performClick();
        assertEquals("#2", text(R.id.level_name));
        assertEquals(View.VISIBLE, visibility(R.id.next));
        activity.findViewById(R.id.previous).performClick();
        assertEquals(View.GONE, visibility(R.id.previous));
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.next).performClick();
        assertEquals("#3", text(R.id.level_name));
        assertEquals(level().getSize() * level().getSize(), field().getChildCount());
        assertEquals(View.GONE, visibility(R.id.next));

        activity.findViewById(R.id.back).performClick();
        assertEquals(DifficultyActivity.class.getName(), started());
        activity.onBackPressed();
        // With a total of 2 the back key starts nothing. After the total is raised to 5, it starts
        // the difficulty list.
        assertNull(started());
        app.solved[3] = 3;
        activity.onBackPressed();
        assertEquals(DifficultyActivity.class.getName(), started());
    }

    @Test
    public void asksForARatingAtTwentyAndEveryFiftyUntilRated() {
        // The solve brings the total to 20, which triggers the prompt. A total of 50 after rating
        // does not, and 100 after clearing the flag does again.
        app.solved = new int[] { 0, 0, 0, 19 };
        start("beginner", 0);
        solve();
        assertEquals(View.VISIBLE, visibility(R.id.dimmer_level));
        assertEquals("You have solved 20 levels. Would you like to rate the game?", text(R.id.rate_question));
        activity.findViewById(R.id.yes_level).performClick();
        assertEquals(View.GONE, visibility(R.id.rate_question));
        assertEquals("https://play.google.com/store/apps/details?id=com.zenranix.vincent.newgames2019", started());
        // Answering yes opens the store page and records the rating, which stops later prompts.
        assertTrue(app.rated());

        app.solved = new int[] { 0, 0, 0, 49 };
        start("beginner", 0);
        solve();
        assertEquals(View.GONE, visibility(R.id.rate_question));

        app.setRated(false);
        app.solved = new int[] { 0, 0, 0, 99 };
        start("beginner", 0);
        solve();
        assertEquals(View.VISIBLE, visibility(R.id.yes_level));
        // Answering no hides the dialog and leaves the game unrated, so a later milestone can ask
        // again.
        activity.findViewById(R.id.no_level).performClick();
        assertEquals(View.GONE, visibility(R.id.dimmer_level));
        assertFalse(app.rated());
    }

    @Test
    public void showsAnInterstitialAfterOddTotalsOnceThreeMinutesPassed() {
        long before = Calendar.getInstance().getTime().getTime();
        // Dating the last ad four minutes back puts it past the three-minute gap.
        app.setTime(before - 4 * 60 * 1000);
        start("beginner", 0);
        InterstitialAd ad = ReflectionHelpers.getField(activity, "mInterstitialAd");
        // Totals 1 and 2 leave an ad loaded. At total 3 it is shown, which clears the loaded flag
        // and stamps the current time.
        solve();
        assertTrue(ad.isLoaded());

        activity.findViewById(R.id.next).performClick();
        solve();
        assertTrue(ad.isLoaded());

        activity.findViewById(R.id.next).performClick();
        solve();
        assertFalse(ad.isLoaded());
        assertTrue(app.getTime() >= before);

        // Less than three minutes after the last one, an odd total shows or loads nothing.
        app.solved[3] = 1;
        activity.findViewById(R.id.next).performClick();
        solve();
        assertFalse(ad.isLoaded());
    }
}
