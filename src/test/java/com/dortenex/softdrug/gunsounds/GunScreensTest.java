/*
 * Runs chosen guns on each gun screen through a full life: picture and name, a tap, a long press,
 * the info dialog, then pause and destroy. It also checks that the volume bar's percentage reaches
 * the music stream and carries over to the next screen, and that an out-of-range position leaves
 * the screen inert. The rows pick first, last and awkward entries, such as names with stray spaces
 * and page paths that differ from the names.
 */
package com.dortenex.softdrug.gunsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class GunScreensTest {

    /** screen, position, the name it shows, the sound it plays, its info page */
    private static final Object[][] GUNS = {
            {AssaultRifles.class, 0, "ACP Glock 17", R.raw.acpgl, "assaultRifles/ACP GLOCK 17.html"},
            {AssaultRifles.class, 19, "Tar 21", R.raw.tar_21, "assaultRifles/Tar-21.html"},
            {HandGuns.class, 0, "44 Magnum", R.raw.magnum_44, "handGuns/44 Magnum.html"},
            {HandGuns.class, 15, "Webley Premier", R.raw.webley_premier, "handGuns/Webley Premier.html"},
            {Launchers.class, 11, "Stinger FIM-92", R.raw.stinger_fim92, "launchers/Stinger FIM-92.html"},
            {MachineGuns.class, 2, "Browing M2", R.raw.browning_m2, "MachineGuns/M2 Machine Gun or Browning.html"},
            {MachineGuns.class, 15, "Vector", R.raw.vectorsinglereload, "MachineGuns/Vector.html"},
            {MachinePistols.class, 6, "Z84", R.raw.z84, "MachinePistols/Star Z-84.html"},
            {pistols.class, 3, "Keltec Pistol", R.raw.keltec_pistol, "pistols/Kel Tec.html"},
            {ShotGuns.class, 8, "Ranger", R.raw.ranger_sawedoffshotgun, "shotGuns/Ranger sawedoffshotgun.html"},
            {ShotGuns.class, 9, "Shotgun ", R.raw.shotgun, "shotGuns/Shotgun scattergun and peppergun.html"},
            {SniperRifles.class, 7, " M2010 Riffle", R.raw.m2010, "sniperRifles/M2010 Riffle.html"},
    };

    @Before
    public void setUp() {
        Screens.mediaInfo();
    }

    @Test
    public void gunShowsPlaysLoopsStopsReleasesAndOpensItsInfoPage() throws IOException {
        for (Object[] gun : GUNS) {
            String label = gun[0] + " " + gun[1];
            int position = (Integer) gun[1];
            int sound = (Integer) gun[3];
            // The controller is kept so that pause, stop and destroy can be driven later in the
            // loop.
            ActivityController<? extends Activity> controller = Screens.start((Class<?>) gun[0], position);
            Activity screen = controller.get();
            ImageView picture = screen.findViewById(R.id.view_pager);
            Bitmap[] pics = Screens.field(screen, "pics");
            assertNotNull(label, pics[position]);
            // assertSame shows that the displayed bitmap is the very object in pics.
            assertSame(label, pics[position], ((BitmapDrawable) picture.getDrawable()).getBitmap());
            assertEquals(label, gun[2], ((TextView) screen.findViewById(R.id.gunnamid)).getText().toString());

            // first is the R.raw.shotgun player that onCreate started and paused.
            MediaPlayer first = Screens.field(screen, "mPlayer");
            picture.performClick();
            MediaPlayer player = Screens.field(screen, "mPlayer");
            assertEquals(label, sound, shadowOf(player).getSourceResId());
            assertTrue(label, player.isPlaying());
            assertFalse(label, player.isLooping());
            // play releases the old player, so first reaches END. This matters for the ShotGuns
            // row at 9, whose sound is also R.raw.shotgun, so the source id alone cannot tell the
            // new player from first.
            assertEquals(label, ShadowMediaPlayer.State.END, shadowOf(first).getState());

            MediaPlayer tapped = player;
            // hold must fire the long-click listener; the tap's player is then released and a new
            // looping one is started.
            Screens.hold(picture);
            player = Screens.field(screen, "mPlayer");
            assertEquals(label, ShadowMediaPlayer.State.END, shadowOf(tapped).getState());
            assertEquals(label, sound, shadowOf(player).getSourceResId());
            assertTrue(label, player.isPlaying());
            assertTrue(label, player.isLooping());

            screen.findViewById(R.id.btnInfo).performClick();
            AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(label, gun[2], shadowOf(info).getTitle().toString());
            WebView page = info.findViewById(R.id.webview_info);
            assertEquals(label, "file:///android_asset/" + gun[4], shadowOf(page).getLastLoadedUrl());
            // Opening the asset throws IOException if the page file is missing, so the URL is
            // checked against a real file.
            screen.getAssets().open((String) gun[4]).close();
            info.dismiss();

            // onPause stops the looping player, and destroy then releases it, so it reaches END.
            controller.pause();
            assertFalse(label, player.isPlaying());
            controller.stop().destroy();
            assertEquals(label, ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void volumeBarSetsTheStreamAndTheNextScreenRestoresIt() {
        // 100 is what the first screen is expected to show before any value has been stored.
        int stored = 100;
        for (int i = 0; i < Screens.GUN_SCREENS.length; i++) {
            Activity screen = Screens.open(Screens.GUN_SCREENS[i], 0);
            AudioManager audio = screen.getSystemService(AudioManager.class);
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            SeekBar bar = screen.findViewById(R.id.volume);
            assertEquals(Screens.GUN_SCREENS[i].getName(), stored, bar.getProgress());
            // For example, 100 percent of a maximum of 15 gives 15.
            assertEquals((int) (max * (stored / 100f)), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

            // The values run 10, 21, 32 and so on, each different from the last, so a screen that
            // kept an old value would fail.
            stored = 10 + 11 * i;
            bar.setProgress(stored);
            // The cast truncates: a maximum of 15 at 21 percent gives (int) 3.15 = 3.
            assertEquals((int) (max * (stored / 100f)), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            assertEquals(stored, prefrence.getMyIntPref(screen));
            // Setting the stream back to its maximum leaves the next screen's onCreate as the only
            // thing that can bring it to the stored level.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        }
    }

    @Test
    public void positionWithoutGunLeavesTheLayoutAndPlaysNothing() {
        for (Class<?> screenClass : new Class<?>[]{AssaultRifles.class, MachineGuns.class,
                MachinePistols.class, pistols.class, ShotGuns.class}) {
            // 20 is past the last position of every listed screen; the last one on AssaultRifles
            // is 19.
            Activity screen = Screens.open(screenClass, 20);
            ImageView picture = screen.findViewById(R.id.view_pager);
            assertNull(screenClass.getName(), picture.getDrawable());
            // The name view keeps the layout's empty text.
            assertEquals("", ((TextView) screen.findViewById(R.id.gunnamid)).getText().toString());

            // onCreate returned before the click listener was set, so the tap does nothing and the
            // player stays the paused R.raw.shotgun one from onCreate.
            picture.performClick();
            MediaPlayer player = Screens.field(screen, "mPlayer");
            assertEquals(R.raw.shotgun, shadowOf(player).getSourceResId());
            assertFalse(player.isPlaying());
        }
    }
}
