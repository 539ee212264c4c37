/*
 * Shows the machine pistol grid: it decodes the same asset images as MachinePistols, passes them
 * with their names to an ImageAdapter for the GridView, and opens MachinePistols with the tapped
 * index as the "position" extra. A banner and an interstitial are set up in onCreate, and the
 * interstitial is shown on back press if it has loaded. The order in onCreate matters: images are
 * decoded before the adapter is built, and each AdView or InterstitialAd is created before it is
 * asked to load.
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

public class MachinePistolsCategory extends AppCompatActivity {
    InterstitialAd mInterstitialAd;
    int index = 0;
    /**
     * The adapter receives this same array, so any entry left null by a failed decode is null
     * there too.
     */
    Bitmap[] pics = new Bitmap[7];
    /**
     * Must stay in the same order as names in MachinePistols, since the grid index is passed on as
     * its position.
     */
    String[] names = {"Astra 900", "Beretta 93R", "Imgram", "PP 2000 ",
            "Submichine 23", "Steyr TMP", "Z84"};
    private AdView adView;
    private FrameLayout adContainerView;

    /**
     * Uses the same half-size decode with a quarter-size retry as MachinePistols: a second
     * OutOfMemoryError leaves that slot null, an IOException stops the rest, and more than seven
     * files would overflow pics.
     */
    public void loadImage() {
        try {
            AssetManager assetManager = getAssets();
            String[] images = assetManager.list("MachinePistols_imgs");

            for (index = 0; index < images.length; index++) {

                InputStream istr = assetManager.open("MachinePistols_imgs/" + images[index]);

                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    pics[index] = BitmapFactory.decodeStream(istr, null, options);
                } catch (OutOfMemoryError err) {


                    // The failed decode read part of the stream: the retry starts it over.
                    istr.reset();
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 4;
                        pics[index] = BitmapFactory.decodeStream(istr, null, options);
                    } catch (OutOfMemoryError err1) {
                    }

                }
                istr.close();
            }
        } catch (IOException ignored) {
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The activity is asked to finish first; the interstitial is then shown only if it has
        // already loaded.
        super.onBackPressed();
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        }
    }

    /**
     * Builds a request that marks several registered devices as test devices, then loads the
     * interstitial that onBackPressed may show.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("DE2F33D2BA931C68F05167267B0F8791")
                .addTestDevice("923C80A29ACE24C6D921566A6AB796DF")
                .addTestDevice("CA70A5C4C343AA181F0444C30890394C")
                .addTestDevice("8DF2DE15D35568C3B036E7A02C490033")
                .addTestDevice("2D49282B17104046F3705814D0316F86")
                .addTestDevice("3A130DAB7354E8B646E60B9C4A5BF4FC")
                .addTestDevice("D531006F0A193F853207516DB5C4833F")
                .build();
        mInterstitialAd.loadAd(adRequest);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Decoding runs before the adapter is built below, so pics is filled when the adapter
        // receives it.
        loadImage();
        setContentView(R.layout.mainmenu);


        // Banner ads
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ADMOB_AD_BANNER_UNIT_ID));
        adContainerView.addView(adView);
        loadBanner();

        //Intersitial Ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_AD_INTERSTITIAL_UNIT_ID));

        requestNewInterstitial();

        // Built with pics and names after loadImage has run.
        ImageAdapter gridViewAdapter = new ImageAdapter(this, pics, names);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(getResources().getString(R.string.machine_pistol));
        setSupportActionBar(mToolbar);
        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(gridViewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every case passes i unchanged, so grid index 0 to 6 becomes the position
                // MachinePistols reads; a tap on any index above 6 opens nothing.
                switch (i) {
                    case 0:
                        Intent intent = new Intent(MachinePistolsCategory.this, MachinePistols.class);
                        intent.putExtra("position", i);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent2 = new Intent(MachinePistolsCategory.this, MachinePistols.class);
                        intent2.putExtra("position", i);
                        startActivity(intent2);
                        break;
                    case 2:
                        Intent intent1 = new Intent(MachinePistolsCategory.this, MachinePistols.class);
                        intent1.putExtra("position", i);
                        startActivity(intent1);
                        break;
                    case 3:
                        Intent intent3 = new Intent(MachinePistolsCategory.this, MachinePistols.class);
                        intent3.putExtra("position", i);
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(MachinePistolsCategory.this, MachinePistols.class);
                        intent4.putExtra("position", i);
                        startActivity(intent4);
                        break;
                    case 5:
                        Intent intent5 = new Intent(MachinePistolsCategory.this, MachinePistols.class);
                        intent5.putExtra("position", i);
                        startActivity(intent5);
                        break;
                    case 6:
                        Intent intent6 = new Intent(MachinePistolsCategory.this, MachinePistols.class);
                        intent6.putExtra("position", i);
                        startActivity(intent6);
                        break;
                }

            }
        });
    }


    /**
     * Requests a banner sized to the screen width; adView must already be created and added to
     * adContainerView, as onCreate does.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }


    /**
     * Turns the screen width into dp for the adaptive banner: 720 pixels at density 2.0 gives an
     * ad width of 360.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
