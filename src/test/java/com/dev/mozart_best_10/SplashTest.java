/*
 * Runs the Splash screen under Robolectric with the network country set through the shadow
 * TelephonyManager, and that country decides the path. With a country outside the list, the splash
 * stores Agreement and Personalized as 1 and shows no dialog. With a country inside the list it
 * shows consentDialog and waits for its Yes button. Either way, after TIMERS seconds of
 * main-looper time it starts MainActivity and finishes, unless it was paused first.
 */
package com.dev.mozart_best_10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * These are seconds of main-looper time run in one go, enough for the splash's pending timers
     * to fire both in the handover check and in the pause test.
     */
    private static final long TIMERS = 17;

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric resets the default preferences between tests, so each test reads only what its
     * own splash wrote.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private void country(String country) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso(country);
    }

    /**
     * setup runs create, start and resume, so the splash comes back resumed, with its dialog
     * already showing if it has one.
     */
    private Splash splashIn(String country) {
        country(country);
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    /** Runs the splash's timers, then checks that it started MainActivity and finished. */
    private static void assertHandsOverToMain(Splash splash) {
        ShadowLooper.idleMainLooper(TIMERS, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherOutsideListStoresConsentAndHandsOverToMain() {
        country("us");
        // The launch intent comes from the manifest's MAIN/LAUNCHER entry, so this also checks
        // that Splash, not MainActivity, is what starts first.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();

        assertEquals(1, prefs.getInt("Agreement", 0));
        assertEquals(1, prefs.getInt("Personalized", 0));
        assertFalse(splash.consentDialog.isShowing());
        assertHandsOverToMain(splash);
    }

    @Test
    public void insideListWaitsForYesThenHandsOver() {
        Splash splash = splashIn("gr");
        assertTrue(splash.consentDialog.isShowing());
        // Five minutes, far past TIMERS, show that the splash does not count down while the dialog
        // waits.
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        splash.consentDialog.findViewById(R.id.buttonYes).performClick();
        assertEquals(1, prefs.getInt("Agreement", 0));
        assertFalse(splash.consentDialog.isShowing());
        assertHandsOverToMain(splash);
    }

    @Test
    public void lithuaniaIsInsideList() {
        assertTrue(splashIn("lt").consentDialog.isShowing());
    }

    @Test
    public void learnMoreOpensItsPage() {
        Splash splash = splashIn("de");
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewLearn).performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://support.google.com/admob/answer/6128543?hl=en"), view.getData());
    }

    @Test
    public void pausedSplashOnlyFinishesAndBackDoesNothing() {
        country("us");
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        Splash splash = controller.get();
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // Only pause is run, so after the timers the splash must finish without starting
        // MainActivity.
        controller.pause();
        ShadowLooper.idleMainLooper(TIMERS, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
