package com.dev.mozart_best_10;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start, not a test: Robolectric is the app's host here, and this does the host's part. It
 * starts the manifest's MAIN/LAUNCHER activity, runs the main looper through its timers, starts
 * each activity that the app starts, as Android would, and prints each screen as it comes up,
 * with the ids of its views. Once a screen starts nothing more, the next id named in -Dtap
 * (comma-separated, e.g. -Dtap=button1,imageViewStop1) is clicked, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The device decoder's part: the raw tracks are playable. Robolectric's player schedules
        // each end of a looping track twice, so the events double with every loop; a five-minute
        // length keeps a page's track from looping while a screen is waited on.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300000, 0));
        String[] taps = System.getProperty("tap", "").split(",");
        int tapped = 0;
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> screen = null;
        while (intent != null) {
            if (screen != null) {
                screen.pause().stop();
                if (screen.get().isFinishing()) {
                    screen.destroy();
                }
            }
            Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(next, intent).setup();
            System.out.println("Screen: " + next.getSimpleName() + ids(screen.get().getWindow().getDecorView()));
            intent = null;
            for (int second = 0; second < 60 && intent == null; second++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                intent = shadowOf(screen.get()).getNextStartedActivity();
            }
            if (intent == null && tapped < taps.length && !taps[tapped].isEmpty()) {
                System.out.println("Tap: " + taps[tapped]);
                screen.get().findViewById(app.getResources().getIdentifier(taps[tapped++], "id", app.getPackageName())).performClick();
                ShadowLooper.idleMainLooper();
                intent = shadowOf(screen.get()).getNextStartedActivity();
            }
        }
    }

    private static String ids(View view) {
        String ids = "";
        if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
            ids = " " + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ids += ids(((ViewGroup) view).getChildAt(i));
            }
        }
        return ids;
    }
}
