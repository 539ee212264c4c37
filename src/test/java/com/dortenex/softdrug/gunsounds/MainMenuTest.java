/*
 * Robolectric tests of the main menu activity: one checks that its category list holds eight
 * titles in a fixed order and that clicking each entry starts the matching category activity; the
 * other moves the picture pager through three pages and checks that each shows its drawable. Each
 * test builds a fresh activity with setup(), which runs it through creation to resume so its views
 * exist.
 */
package com.dortenex.softdrug.gunsounds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void eachEntryOpensItsCategoryScreen() {
        // titles[i] and screens[i] pair by index and must follow the adapter's order.
        int[] titles = {R.string.Assault_rifle, R.string.hand_gun, R.string.launchers,
                R.string.machine_gun, R.string.machine_pistol, R.string.pistols,
                R.string.shot_guns, R.string.sniper_rifle};
        Class<?>[] screens = {AssaultRiflesCategory.class, HandGunCategory.class,
                LaunchersCategory.class, MachineGunsCategory.class, MachinePistolsCategory.class,
                pistolsCategory.class, ShotGunsCategory.class, SnipperRiflesCategory.class};
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView entries = menu.findViewById(R.id.categoryList);

        // Checking the count first makes a longer or shorter list fail here, not inside the loop.
        assertEquals(titles.length, entries.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(menu.getString(titles[i]), entries.getAdapter().getItem(i));
            entries.performItemClick(null, i, i);
            // getNextStartedActivity consumes the recorded intent, so each pass sees only its own
            // click.
            assertEquals(screens[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void pagerPagesThroughItsPictures() {
        int[] pictures = {R.drawable.menu_pic_1, R.drawable.menu_pic_2, R.drawable.menu_pic_3};
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = menu.findViewById(R.id.viewPager);

        assertEquals(pictures.length, pager.getAdapter().getCount());
        for (int i = 0; i < pictures.length; i++) {
            pager.setCurrentItem(i);
            // Runs pending main-looper work so the page change settles before the assertions.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            boolean shown = false;
            // The pager also keeps neighbouring pages as children, so every child is searched for
            // one created from the expected resource.
            for (int c = 0; c < pager.getChildCount(); c++) {
                ImageView page = (ImageView) pager.getChildAt(c);
                shown |= shadowOf(page.getDrawable()).getCreatedFromResId() == pictures[i];
            }
            assertEquals("page " + i, true, shown);
        }
    }
}
