/*
 * Builds the main menu: a ViewPager over three drawables, and a list of the eight categories in
 * which a tap starts the matching category screen. titles and screens are parallel arrays read at
 * the tapped list position, so they must keep the same order and length.
 */
package com.dortenex.softdrug.gunsounds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

/**
 * The main menu that LoadingData opens: a pager through pictures, and one entry per category.
 * Entry i is labelled titles[i] and opens screens[i].
 */
public class MainActivity extends AppCompatActivity {

    int[] pics = {R.drawable.menu_pic_1, R.drawable.menu_pic_2, R.drawable.menu_pic_3};
    int[] titles = {R.string.Assault_rifle, R.string.hand_gun, R.string.launchers,
            R.string.machine_gun, R.string.machine_pistol, R.string.pistols,
            R.string.shot_guns, R.string.sniper_rifle};
    Class<?>[] screens = {AssaultRiflesCategory.class, HandGunCategory.class,
            LaunchersCategory.class, MachineGunsCategory.class, MachinePistolsCategory.class,
            pistolsCategory.class, ShotGunsCategory.class, SnipperRiflesCategory.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager pager = findViewById(R.id.viewPager);
        pager.setAdapter(new pageAdapter(this, pics));

        // Resource ids are resolved to strings first, since the ArrayAdapter shows each item's
        // text and an int id would show as a number.
        String[] entries = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            entries[i] = getString(titles[i]);
        }
        ListView list = findViewById(R.id.categoryList);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entries));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No extra is passed, so category screens start without a position.
                startActivity(new Intent(MainActivity.this, screens[position]));
            }
        });
    }
}
