/*
 * Opens every category screen and checks its toolbar title, its single ad child, each grid cell's
 * name and picture, and that tapping the first, middle and last cells starts the matching gun
 * screen with that cell's position. A separate case builds an ImageAdapter directly to show a cell
 * that has no picture.
 */
package com.dortenex.softdrug.gunsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

    /** category screen, its title, the gun screen it opens, its number of guns */
    private static final Object[][] CATEGORIES = {
            {AssaultRiflesCategory.class, R.string.Assault_rifle, AssaultRifles.class, 20},
            {HandGunCategory.class, R.string.hand_gun, HandGuns.class, 16},
            {LaunchersCategory.class, R.string.launchers, Launchers.class, 12},
            {MachineGunsCategory.class, R.string.machine_gun, MachineGuns.class, 16},
            {MachinePistolsCategory.class, R.string.machine_pistol, MachinePistols.class, 7},
            {pistolsCategory.class, R.string.pistols, pistols.class, 7},
            {ShotGunsCategory.class, R.string.shot_guns, ShotGuns.class, 12},
            {SnipperRiflesCategory.class, R.string.sniper_rifle, SniperRifles.class, 11},
    };

    @Test
    public void eachCategoryShowsItsGunsAndOpensTheTappedOne() {
        for (Object[] category : CATEGORIES) {
            Activity screen = Robolectric.buildActivity(((Class<?>) category[0]).asSubclass(Activity.class))
                    .setup().get();
            // The count must equal the grid's cell count, for example 16 for HandGunCategory, the
            // same as the 16 names HandGuns holds.
            int count = (Integer) category[3];
            Toolbar toolbar = screen.findViewById(R.id.toolbar);
            assertEquals(screen.getString((Integer) category[1]), toolbar.getTitle().toString());
            FrameLayout ads = screen.findViewById(R.id.ad_view_container);
            assertEquals(1, ads.getChildCount());

            GridView grid = screen.findViewById(R.id.gridView);
            // names is read from the category screen itself, so the cells are compared with the
            // category's own list.
            String[] names = Screens.field(screen, "names");
            assertEquals(count, grid.getAdapter().getCount());
            for (int i = 0; i < count; i++) {
                View cell = grid.getAdapter().getView(i, null, grid);
                assertEquals(names[i], ((TextView) cell.findViewById(R.id.gridName)).getText().toString());
                // Must be non-null for every cell, so each name needs a decoded picture.
                assertNotNull(names[i], picture(cell));
            }
            // For 7 guns the positions are 0, 3 and 6; for 20 guns they are 0, 10 and 19.
            for (int i : new int[]{0, count / 2, count - 1}) {
                // No cell view is passed; the position and the id are both i.
                grid.performItemClick(null, i, i);
                Intent opened = shadowOf(screen).getNextStartedActivity();
                assertEquals(((Class<?>) category[2]).getName(), opened.getComponent().getClassName());
                // The default of -1 makes a missing extra fail instead of reading as position 0.
                assertEquals(i, opened.getIntExtra("position", -1));
            }
        }
    }

    @Test
    public void cellWithoutPictureStillShowsItsName() {
        ImageAdapter adapter = new ImageAdapter(RuntimeEnvironment.getApplication(),
                new Bitmap[1], new String[]{"Dragunov"});
        View cell = adapter.getView(0, null, new GridView(RuntimeEnvironment.getApplication()));

        assertEquals("Dragunov", ((TextView) cell.findViewById(R.id.gridName)).getText().toString());
        // picture reads the bitmap through the cell's drawable, so this passes only if a drawable
        // is present and holds no bitmap.
        assertNull(picture(cell));
    }

    private static Bitmap picture(View cell) {
        return ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.gridImage)).getDrawable()).getBitmap();
    }
}
