/*
 * Shows a grid of shotgun pictures with their names and opens the ShotGuns screen for the tapped
 * cell, passing its index as the "position" extra. onCreate first decodes downsampled images from
 * assets into pics, then builds the grid adapter from pics and names, so the two arrays line up by
 * index. It also places an adaptive banner ad sized to the screen width in dp and requests an
 * interstitial ad that is shown on back press once it has loaded. Each ad object is created and
 * given its unit ID before its load request is sent.
 */
package com.dortenex.softdrug.gunsounds;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

public class ShotGunsCategory extends AppCompatActivity {


    /**
     * Field used as the loop counter in loadImage and reset to 0 at the start of each call, so it
     * holds the count of processed files afterwards.
     */
    int index = 0;
    /**
     * Filled in the order the asset folder lists its files; a slot stays null if both decode
     * attempts fail or the file is never reached.
     */
    Bitmap[] pics = new Bitmap[12];
    /**
     * Matched to pics by index, so the name at i labels the picture at i and grid position i.
     */
    String[] names = {"AA 12", "Benelli", "Benelli M2", "Browning Auto 5",
            "Franchi Space 12", "Benelli M1014", "Model 1887",
            "Remington 887", "Ranger", "Shotgun ", "Armsel Striker", "Wenchester"};
    /**
     * Stays null until onCreate creates it, which is why onBackPressed checks for null.
     */
    InterstitialAd mInterstitialAd;
    private FrameLayout adContainerView;
    private AdView adView;

    public void loadImage() {
        /*
         * This method reads the asset pictures and downsamples them in order to show them on screen
         */
        AssetManager assetManager = getAssets();
        try {
            // The returned file names set which picture lands in which slot, and so which name it
            // is shown with.
            String[] list = assetManager.list("shotGuns_imgs");
            index = 0;
            while (index < list.length) {
                InputStream realImage = assetManager.open("shotGuns_imgs" + "/" + list[index]);

                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 2 keeps every second pixel in each dimension, so an 800x600
                    // image decodes to 400x300 and uses about a quarter of the memory.
                    options.inSampleSize = 2;

                    pics[index] = BitmapFactory.decodeStream(realImage, null, options);

                } catch (OutOfMemoryError err) {

                    // The failed decode read part of the stream: the retry starts it over.
                    realImage.reset();
                    // Second attempt at a smaller scale; if it also runs out of memory, the slot
                    // is left null and the loop moves on.
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Sample size 4 turns 800x600 into 200x150, about one sixteenth of the
                        // full-size memory.
                        options.inSampleSize = 4;

                        pics[index] = BitmapFactory.decodeStream(realImage, null, options);

                    } catch (OutOfMemoryError error) {

                    }
                }
                // Closed after each file whether or not a decode succeeded, before moving to the
                // next index.
                realImage.close();
                index++;
            }

        } catch (IOException e1) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // With the default back handling the activity finishes first, and the interstitial is then
        // shown only if it has already loaded; if not, nothing is shown.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Needs mInterstitialAd to exist with its unit ID set, so onCreate calls this only after both
     * steps.
     */
    private void requestNewInterstitial() {
        // Devices whose IDs are listed as test devices are served test ads rather than live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("DE2F33D2BA931C68F05167267B0F8791").addTestDevice("923C80A29ACE24C6D921566A6AB796DF").addTestDevice("CA70A5C4C343AA181F0444C30890394C")
                .addTestDevice("8DF2DE15D35568C3B036E7A02C490033").addTestDevice("2D49282B17104046F3705814D0316F86")
                .addTestDevice("3A130DAB7354E8B646E60B9C4A5BF4FC").addTestDevice("D531006F0A193F853207516DB5C4833F")
                .build();
        // Loading runs in the background; onBackPressed relies on isLoaded rather than waiting for
        // it.
        mInterstitialAd.loadAd(adRequest);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the adapter is built so the adapter receives an already filled pics array;
        // decoding happens on the main thread during startup.
        loadImage();
        setContentView(R.layout.mainmenu);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // The shared mainmenu layout is reused, and the toolbar title is what marks this screen as
        // the shotgun category.
        toolbar.setTitle(getResources().getString(R.string.shot_guns));
        setSupportActionBar(toolbar);

        // banner ad
        adContainerView = findViewById(R.id.ad_view_container);

        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ADMOB_AD_BANNER_UNIT_ID));
        // The view has to sit in the container before loading so the ad is displayed there once it
        // arrives.
        adContainerView.addView(adView);
        loadBanner();

        //interstitial ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_AD_INTERSTITIAL_UNIT_ID));
        requestNewInterstitial();


        // The adapter gets the same pics and names arrays, so their order is the grid order.
        ImageAdapter imageAdapter = new ImageAdapter(this, pics, names);

        final GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(imageAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {

                // Cases 0 through 11 each start ShotGuns with a "position" equal to the tapped
                // index; any other position does nothing.
                switch (position) {
                    case 0:

                        Intent i7 = new Intent(ShotGunsCategory.this, ShotGuns.class);
                        i7.putExtra("position", 0);
                        startActivity(i7);
                        break;
                    case 1:

                        Intent i11 = new Intent(ShotGunsCategory.this, ShotGuns.class);
                        i11.putExtra("position", 1);
                        startActivity(i11);
                        break;
                    case 2:

                        Intent i12 = new Intent(ShotGunsCategory.this, ShotGuns.class);
                        i12.putExtra("position", 2);
                        startActivity(i12);
                        break;
                    case 3:

                        Intent i13 = new Intent(ShotGunsCategory.this, ShotGuns.class);
                        i13.putExtra("position", 3);
                        startActivity(i13);
                        break;

                    case 4:

                        Intent i14 = new Intent(ShotGunsCategory.this, ShotGuns.class);
                        i14.putExtra("position", 4);
                        startActivity(i14);
                        break;
                    case 5:

                        Intent i15 = new Intent(ShotGunsCategory.this, ShotGuns.class);
                        i15.putExtra("position", 5);
                        startActivity(i15);
                        break;
                    case 6:

                        Intent i16 = new Intent(ShotGunsCategory.this, ShotGuns.class);
                        i16.putExtra("position", 6);
                        startActivity(i16);
                        break;
                    case 7:

                        Intent i17 = new Intent(ShotGunsCategory.this, ShotGuns.class);
                        i17.putExtra("position", 7);
                        startActivity(i17);
                        break;
                    case 8:

                        Intent i18 = new Intent(ShotGunsCategory.this, ShotGuns.class);
                        i18.putExtra("position", 8);
                        startActivity(i18);
                        break;
                    case 9:

                        Intent i19 = new Intent(ShotGunsCategory.this, ShotGuns.class);
                        i19.putExtra("position", 9);
                        startActivity(i19);
                        break;
                    case 10:
                        Intent i20 = new Intent(ShotGunsCategory.this, ShotGuns.class);
                        i20.putExtra("position", 10);
                        startActivity(i20);
                        break;
                    case 11:
                        Intent i21 = new Intent(ShotGunsCategory.this, ShotGuns.class);
                        i21.putExtra("position", 11);
                        startActivity(i21);
                        break;
                }
            }

        });


    }


    // Banner ad

    private void loadBanner() {

        // The single test device ID here gets test banners; other devices get live ads for the
        // banner unit.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();

        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize = getAdSize();

        // Step 3 - Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Step 4 - Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to dp, the unit the adaptive banner size expects.
     */
    private AdSize getAdSize() {

        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Example: 1080 pixels at density 2.75 gives 392.7, which the cast truncates to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
