/*
 * Checks each of the seven track pages against one row of the table below, since the parameterized
 * runner makes one test instance per row and passes its five values to the constructor. Every test
 * builds the page with Robolectric, reaches its MediaPlayer by reflection through the public field
 * named mp3, and reads that player's Robolectric shadow for its source and state. A page counts as
 * left when its player is in END, the state release() puts it in, it has started the expected
 * activity, and it is finishing.
 */
package com.dev.mozart_best_10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The seven track pages, each reached from the home screen and joined round the ring. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PagesTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> pages() {
        // Each row gives the page, its home-screen button, its raw track, and then the pages its
        // left and right arrows open. The first row's left and the last row's right wrap round, so
        // One1 and Seven7 are neighbours.
        return Arrays.asList(new Object[][] {
                {One1.class, R.id.button1, R.raw.a1, Seven7.class, Two2.class},
                {Two2.class, R.id.button2, R.raw.a2, One1.class, Three3.class},
                {Three3.class, R.id.button3, R.raw.a3, Two2.class, Four4.class},
                {Four4.class, R.id.button4, R.raw.a4, Three3.class, Five5.class},
                {Five5.class, R.id.button5, R.raw.a5, Four4.class, Six6.class},
                {Six6.class, R.id.button6, R.raw.a6, Five5.class, Seven7.class},
                {Seven7.class, R.id.button7, R.raw.a7, Six6.class, One1.class},
        });
    }

    private final Class<? extends Activity> page;
    private final int button;
    private final int track;
    private final Class<?> left;
    private final Class<?> right;

    public PagesTest(Class<? extends Activity> page, int button, int track, Class<?> left, Class<?> right) {
        this.page = page;
        this.button = button;
        this.track = track;
        this.left = left;
        this.right = right;
    }

    @Before
    public void tracksDecode() {
        // The shadow player needs media info for a source before it can prepare it, so before
        // every test each source gets a two-second length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    private Activity open() {
        return Robolectric.buildActivity(page).setup().get();
    }

    private static MediaPlayer mp3(Activity activity) throws Exception {
        // getField finds only public fields, so a page whose player is private or has another name
        // fails here with NoSuchFieldException instead of at an assertion.
        return (MediaPlayer) activity.getClass().getField("mp3").get(activity);
    }

    private static ShadowMediaPlayer player(Activity activity) throws Exception {
        return shadowOf(mp3(activity));
    }

    /** Clicks the view, then checks the page released its player, started target and finished. */
    private static void leavesFor(Activity activity, int view, Class<?> target) throws Exception {
        // performClick runs the listener at once on this thread, so the checks that follow see its
        // effects without running the looper.
        activity.findViewById(view).performClick();
        assertEquals(ShadowMediaPlayer.State.END, player(activity).getState());
        assertEquals(target.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeScreenOpensPage() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(button).performClick();
        assertEquals(page.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void playsItsOwnTrackOnALoop() throws Exception {
        Activity activity = open();
        ShadowMediaPlayer player = player(activity);
        assertEquals(track, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(mp3(activity).isLooping());
    }

    @Test
    public void leftAndRightGoRoundTheRing() throws Exception {
        // Each direction gets a fresh page, because the first click leaves its page finishing and
        // its player released.
        leavesFor(open(), R.id.imageViewLeft, left);
        leavesFor(open(), R.id.imageViewRight, right);
    }

    @Test
    public void stopGoesHome() throws Exception {
        leavesFor(open(), R.id.imageViewStop1, MainActivity.class);
    }

    @Test
    public void destroyingPageReleasesItsPlayer() throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(page).setup();
        controller.destroy();
        // The player is read after destroy, so the field must still hold the released player and
        // not null.
        assertEquals(ShadowMediaPlayer.State.END, player(controller.get()).getState());
    }

    @Test
    public void backClosesPage() throws Exception {
        Activity activity = open();
        // The looper is not run after the back press, so the page must release its player and
        // finish inside onBackPressed itself.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, player(activity).getState());
    }
}
