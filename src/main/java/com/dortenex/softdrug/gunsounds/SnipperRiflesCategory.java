/*
 * Shows a grid of sniper rifle pictures and names, and opens SniperRifles with the tapped cell's
 * number as the "position" extra. onCreate first decodes the images in the sniperRifles_imgs asset
 * folder into pics. It then inflates the layout, attaches a banner sized to the screen width and
 * starts an interstitial load. Finally it hands pics and names together to ImageAdapter for the
 * GridView. pics is filled in the order the asset listing returns the files, while names has a
 * fixed order. The interstitial is shown on back press only if its load has finished by then.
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

public class SnipperRiflesCategory extends AppCompatActivity {
    private AdView adView;
    /**
     * Shared loop counter of loadImage rather than a local; after a full pass it holds the number
     * of files listed.
     */
    int index = 0;
    /**
     * Eleven slots, one per entry in names; a slot stays null when decoding its file fails.
     */
    Bitmap[] pics = new Bitmap[11];
    /**
     * Eleven names, the same count as the pics slots and as the cases handled by the grid's click
     * listener.
     */
    String[] names = {"U.S Army M110",
            "Barrett 50 cal",
            "Barrett XM109",
            "DELIJE SEVER",
            "Dragunov",
            "Intervention",
            "L96A1",
            " M2010 Riffle",
            "Mk 14",
            "Steyr HS",
            "WA 2000"
    };
    private FrameLayout adContainerView;
    /**
     * Created and loaded once in onCreate; onBackPressed checks it for null and for a finished
     * load before showing it.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Opens each listed file in turn and decodes it into the pics slot with the same index,
     * retrying at a coarser sample size if memory runs out. An IOException from listing, opening
     * or resetting ends the whole loop, leaving the later slots unfilled. It runs on the calling
     * thread, so onCreate waits until every image is decoded.
     */
    public void loadImage() {
        AssetManager assetManager = getAssets();

        try {
            String[] files = assetManager.list("sniperRifles_imgs");
            for (index = 0; index < files.length; index++) {
                InputStream in = assetManager.open("sniperRifles_imgs/" + files[index]);
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 2 keeps every second pixel in each direction: a 1000x800
                    // image decodes to 500x400, a quarter of the full pixel count.
                    options.inSampleSize = 2;
                    pics[index] = BitmapFactory.decodeStream(in, null, options);
                } catch (OutOfMemoryError e) {
                    // The failed decode read part of the stream: the retry starts it over.
                    in.reset();
                    // Retry with a coarser sample size
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // A sample size of 4 turns the same 1000x800 image into 250x200, a
                        // sixteenth of the full pixel count.
                        options.inSampleSize = 4;
                        pics[index] = BitmapFactory.decodeStream(in, null, options);
                    } catch (OutOfMemoryError e2) {

                    }
                }
                in.close();
            }
        } catch (IOException e) {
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

    // Show Interstitial on back press
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // If the load has not completed yet, going back does nothing beyond the default handling
        // above.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        }
    }

    /**
     * The listed ids mark devices that get test ads. The load runs in the background with no
     * listener attached, so its outcome is only seen through isLoaded in onBackPressed.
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
        // Runs before the adapter is built, so pics is already filled when it reaches ImageAdapter
        // below.
        loadImage();
        setContentView(R.layout.mainmenu);

        // Google Ad
        adContainerView = findViewById(R.id.ad_view_container);

        // The banner is built in code so that loadBanner can give it a size measured from the
        // screen before the first load.
        adView = new AdView(SnipperRiflesCategory.this);
        adView.setAdUnitId(getString(R.string.ADMOB_AD_BANNER_UNIT_ID));
        adContainerView.addView(adView);
        loadBanner();
        // Interstitial Ad

        mInterstitialAd = new InterstitialAd(SnipperRiflesCategory.this);
        // The unit id is set before requestNewInterstitial, which loads against it.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_AD_INTERSTITIAL_UNIT_ID));
        requestNewInterstitial();

        ImageAdapter img = new ImageAdapter(this, pics, names);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.sniper_rifle));
        // The title is set on the toolbar before it becomes the action bar.
        setSupportActionBar(toolbar);
        final GridView gridview = findViewById(R.id.gridView);
        gridview.setAdapter(img);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each case starts SniperRifles with the same number as the tapped position; a
                // position above 10 starts nothing.
                switch (position) {
                    case 0:
                        Intent i = new Intent(SnipperRiflesCategory.this, SniperRifles.class);
                        i.putExtra("position", 0);
                        startActivity(i);
                        break;
                    case 1:
                        i = new Intent(SnipperRiflesCategory.this, SniperRifles.class);
                        i.putExtra("position", 1);
                        startActivity(i);
                        break;
                    case 2:
                        i = new Intent(SnipperRiflesCategory.this, SniperRifles.class);
                        i.putExtra("position", 2);
                        startActivity(i);
                        break;
                    case 3:
                        i = new Intent(SnipperRiflesCategory.this, SniperRifles.class);
                        i.putExtra("position", 3);
                        startActivity(i);
                        break;
                    case 4:
                        i = new Intent(SnipperRiflesCategory.this, SniperRifles.class);
                        i.putExtra("position", 4);
                        startActivity(i);
                        break;
                    case 5:
                        i = new Intent(SnipperRiflesCategory.this, SniperRifles.class);
                        i.putExtra("position", 5);
                        startActivity(i);
                        break;
                    case 6:
                        i = new Intent(SnipperRiflesCategory.this, SniperRifles.class);
                        i.putExtra("position", 6);
                        startActivity(i);
                        break;
                    case 7:
                        i = new Intent(SnipperRiflesCategory.this, SniperRifles.class);
                        i.putExtra("position", 7);
                        startActivity(i);
                        break;
                    case 8:
                        i = new Intent(SnipperRiflesCategory.this, SniperRifles.class);
                        i.putExtra("position", 8);
                        startActivity(i);
                        break;
                    case 9:
                        i = new Intent(SnipperRiflesCategory.this, SniperRifles.class);
                        i.putExtra("position", 9);
                        startActivity(i);
                        break;
                    case 10:
                        i = new Intent(SnipperRiflesCategory.this, SniperRifles.class);
                        i.putExtra("position", 10);
                        startActivity(i);
                        break;


                }
            }
        });
    }

    /**
     * The size has to be set on the view before loadAd, so getAdSize is called first.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();


        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units: a 1080-pixel-wide screen at density 2.75
        // gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
