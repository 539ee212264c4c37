package com.dortenex.softdrug.gunsounds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

/** The host's part of the tests: opening screens as the app does, and a finger on a view. */
final class Screens {

    static final Class<?>[] GUN_SCREENS = {AssaultRifles.class, HandGuns.class, Launchers.class,
            MachineGuns.class, MachinePistols.class, pistols.class, ShotGuns.class, SniperRifles.class};

    private Screens() {
    }

    /** Robolectric plays no audio: every sound gets media info, so MediaPlayer.create works. */
    static void mediaInfo() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
    }

    static ActivityController<? extends Activity> start(Class<?> screen, int position) {
        Intent intent = new Intent().putExtra("position", position);
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup();
    }

    static Activity open(Class<?> screen, int position) {
        return start(screen, position).get();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object screen, String name) {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(screen);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(screen.getClass() + " has no " + name);
    }

    /** Touch down, hold past the long-press timeout, lift: a long press as a user makes it. */
    static void hold(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
