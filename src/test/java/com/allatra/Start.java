/*
 * Runs the app without a screen. It builds the launcher activity from the package's launch intent
 * and moves the main looper forward a second at a time, printing the countdown image each time. It
 * then opens whatever activity the splash started and prints that screen's dialog text and the
 * launch options React Native receives.
 */
package com.allatra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start command, not a test: opens the launcher activity and prints each screen that comes up. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private static Activity open(Intent intent) throws ClassNotFoundException {
        System.out.println("Screen: " + intent.getComponent().getShortClassName());
        // Loading the class by name lets any screen the splash starts be built, and passing the
        // intent lets that activity read its extras.
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        // prepare must come before the second screen opens, because that screen starts React
        // Native.
        Host.prepare();
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ImageView count = splash.findViewById(R.id.iv_count_down);
        Intent next;
        // The loop ends only once the splash starts an activity; each pass prints the current
        // image, then moves the clock one second.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            int shown = shadowOf(count.getDrawable()).getCreatedFromResId();
            System.out.println("  shows " + app.getResources().getResourceEntryName(shown));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        Activity main = open(next);
        // The latest dialog is the one raised while the second screen was set up.
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        System.out.println("  dialog: " + dialog.getTitle() + " " + dialog.getMessage());
        System.out.println("  launch options: " + Host.rootView(main).getAppProperties());
    }
}
