/*
 * Checks the splash countdown and the user screen. Each test gets a freshly set-up LaunchActivity,
 * moves the main looper forward a second at a time, and checks which countdown image shows and
 * whether MainActivity has started. getNextStartedActivity removes each intent it returns, so a
 * second non-null result would mean a second start.
 */
package com.allatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();

    private int shownCount() {
        // Reads the resource id the countdown drawable was loaded from, which tells which image is
        // shown.
        return shadowOf(((ImageView) splash.findViewById(R.id.iv_count_down)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void splashCountsDownThenOpensMain() {
        assertEquals(R.mipmap.icn_launch_count_three, shownCount());
        idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(R.mipmap.icn_launch_count_two, shownCount());
        idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(R.mipmap.icn_launch_count_one, shownCount());
        // After two of the three seconds nothing has started yet; only the third tick opens
        // MainActivity and finishes the splash.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipOpensMainOnce() {
        splash.findViewById(R.id.ly_skip).performClick();
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        // Five seconds covers the whole countdown, so an empty queue shows that skipping kept the
        // timer from starting MainActivity again.
        idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void userShowsItsLayout() {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        // A single child in the content frame shows that a layout was set.
        assertEquals(1, ((ViewGroup) user.findViewById(android.R.id.content)).getChildCount());
    }
}
