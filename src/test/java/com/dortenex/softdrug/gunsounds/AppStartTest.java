/*
 * Follows the app's start as the manifest declares it. The launcher activity is found from the
 * package's launch intent rather than by name, it is run past its delay, and the menu it starts is
 * opened from that intent. A second test shows that leaving the splash early means the menu never
 * opens.
 */
package com.dortenex.softdrug.gunsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The app's start: the manifest's launcher activity, through the splash to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherSplashOpensTheMainMenuAfterFiveSeconds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertNotNull(Screens.field(splash, "interstitialAd"));

        // Idling 4.9 s and then 0.2 s more brackets the delay: nothing has started at 4900 ms and
        // the menu has started by 5100 ms, so a delay outside that window fails one side.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity menu = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ListView entries = menu.findViewById(R.id.categoryList);
        // Eight entries, one for each title in MainActivity.
        assertEquals(8, entries.getAdapter().getCount());
    }

    @Test
    public void backOnTheSplashLeavesTheAppWithoutOpeningTheMenu() {
        ActivityController<LoadingData> controller = Robolectric.buildActivity(LoadingData.class).setup();
        controller.get().onBackPressed();
        // Back followed by the full teardown must stop the pending start; idling six seconds
        // passes the five-second mark.
        controller.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
