/*
 * Shows a grid of twelve launcher pictures with captions, backed by an adaptive banner ad and an
 * interstitial ad. onCreate first decodes the images in the launchers_imgs asset folder into pics,
 * then builds the screen, starts both ad loads, and hands pics and names to an ImageAdapter for
 * the grid. Tapping a grid cell starts Launchers with the tapped index as the "position" extra, so
 * pics, names and the click cases share one index order. The interstitial is loaded once in
 * onCreate and is shown only when the user presses back after it has finished loading.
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
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

public class LaunchersCategory extends AppCompatActivity {

    ImageView imageView1, imageView2, imageView3, imageView4, imageView5,imageView6, imageView7, imageView8;
    /**
     * Loop counter kept as a field by loadImage; after a full load it holds the number of asset
     * files read.
     */
    int index=0;
    InterstitialAd mInterstitialAd;
    /**
     * Twelve slots, one for each entry in names; a slot stays null if its image was never decoded.
     */
    Bitmap[] pics = new Bitmap[12];
    /**
     * Captions in grid order: entry i labels pics[i] and matches the position value the click
     * handler sends for cell i.
     */
    String []names = new String[] {"AT4 " ,
            "Bazooka M20",
            "Carl M3",
            "FGM-148 Javelin",
            "LAW 79",
            "M136 AT4",
            "M-203",
            "M-319",
            "M79 Launche",
            "M 41",
            "RPG-7",
            "Stinger FIM-92"};

    /**
     * Decodes each file in launchers_imgs into pics at the same index it has in the listing, so
     * the listing order decides which picture sits beside which caption. Each image is first
     * decoded at half width and height. If that runs out of memory it is decoded again at a
     * quarter, and if that also fails the slot is left null. An IOException from listing, opening
     * or resetting stops the loop, and the remaining slots stay null.
     */
    public void loadImage(){

        AssetManager assetManager = getAssets();
        try
        {
            String[] files = assetManager.list("launchers_imgs");

            for(index=0;index<files.length;index++) {
                InputStream input = assetManager.open("launchers_imgs/"+files[index]);
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 2 keeps every second pixel in each direction, so an 800x600
                    // asset decodes to 400x300, a quarter of the memory.
                    options.inSampleSize = 2;
                    pics[index] = BitmapFactory.decodeStream(input,null,options);
                }
                catch(OutOfMemoryError error) {
                    // The failed decode read part of the stream: the retry starts it over.
                    input.reset();
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Size 4 cuts the same 800x600 asset to 200x150, a sixteenth of the full
                        // pixel count.
                        options.inSampleSize = 4;
                        pics[index] = BitmapFactory.decodeStream(input,null,options);
                    }
                    catch(OutOfMemoryError e) {

                    }
                }
                // Reached on each pass that throws no IOException, so no stream stays open into
                // the next iteration.
                input.close();

            }
        } catch (IOException e) {

        }


    }

    /* Called as part of the activity lifecycle when an activity is going
    * into the background, but has not (yet) been killed.  The counterpart
    * to onResume().*/
    @Override
    protected void onPause() {
        super.onPause();
    }

    /** Called when the activity starts interacting with the user. At this point it has
     * been placed in a activity stack, it has the focus on the top of the stack which is
     * where the user interacts with it.*/
    @Override
    protected void onResume() {
        super.onResume();
    }

    /*called when the instance state should be restored*/
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /*Called to retrieve per-instance state from an activity before being killed so
     * that the state can be restored in the onCreate(android.os.bundle) or onRestoreInstanceState(Bundle)*/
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
        // The super call starts finishing this screen first, and the interstitial then opens on
        // top if it is ready, so the ad is seen while leaving. If it has not finished loading,
        // back simply leaves with no ad.
        super.onBackPressed();
        if(mInterstitialAd!=null && mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }

    /**
     * Builds one interstitial request that names several devices as test devices and starts
     * loading it. mInterstitialAd must already exist with its unit id set, which onCreate does
     * just before calling this.
     */
    private void requestNewInterstitial(){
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

    /**
     * Container in the mainmenu layout that the banner AdView is added to at run time.
     */
    private FrameLayout adContainerView;
    /**
     * Created in onCreate and then sized and loaded by loadBanner, which reads this field, so it
     * must be assigned first.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the adapter is made so that pics is already filled when the grid first asks
        // for its cells.
        loadImage();
        // Must come before the findViewById calls below, which would otherwise find no views.
        setContentView(R.layout.mainmenu);

        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ADMOB_AD_BANNER_UNIT_ID));
        // The AdView joins the layout before loadBanner sizes it and starts the request.
        adContainerView.addView(adView);
        loadBanner();

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_AD_INTERSTITIAL_UNIT_ID));

        requestNewInterstitial();

        // The adapter receives the pics and names arrays themselves, so their index order becomes
        // the grid order.
        ImageAdapter ia = new ImageAdapter(this,pics,names);
        Toolbar tb = findViewById(R.id.toolbar);
        tb.setTitle(getResources().getString(R.string.launchers));
        setSupportActionBar(tb);

        GridView gv = findViewById(R.id.gridView);
        gv.setAdapter(ia);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // Open the Launchers screen for the selected item
                switch(pos){
                    // Each case sends the tapped index unchanged as "position"; a position outside
                    // 0 to 11 falls to default and opens nothing.
                    case 0:
                    {
                        Intent intent = new Intent(LaunchersCategory.this, Launchers.class);
                        // passing array index
                        intent.putExtra("position", 0);
                        startActivity(intent);
                    }
                    break;
                    case 1:
                    {
                        Intent intent = new Intent(LaunchersCategory.this, Launchers.class);
                        // passing array index
                        intent.putExtra("position", 1);
                        startActivity(intent);
                    }
                    break;
                    case 2:
                    {
                        Intent intent = new Intent(LaunchersCategory.this, Launchers.class);
                        // passing array index
                        intent.putExtra("position", 2);
                        startActivity(intent);
                    }
                    break;
                    case 3:
                    {
                        Intent intent = new Intent(LaunchersCategory.this, Launchers.class);
                        // passing array index
                        intent.putExtra("position", 3);
                        startActivity(intent);
                    }
                    break;
                    case 4:
                    {
                        Intent intent = new Intent(LaunchersCategory.this, Launchers.class);
                        // passing array index
                        intent.putExtra("position", 4);
                        startActivity(intent);
                    }
                    break;
                    case 5:
                    {
                        Intent intent = new Intent(LaunchersCategory.this, Launchers.class);
                        // passing array index
                        intent.putExtra("position", 5);
                        startActivity(intent);
                    }
                    break;
                    case 6:
                    {
                        Intent intent = new Intent(LaunchersCategory.this, Launchers.class);
                        // passing array index
                        intent.putExtra("position", 6);
                        startActivity(intent);
                    }
                    break;
                    case 7:
                    {
                        Intent intent = new Intent(LaunchersCategory.this, Launchers.class);
                        // passing array index
                        intent.putExtra("position", 7);
                        startActivity(intent);
                    }
                    break;
                    case 8:
                    {
                        Intent intent = new Intent(LaunchersCategory.this, Launchers.class);
                        // passing array index
                        intent.putExtra("position", 8);
                        startActivity(intent);
                    }
                    break;
                    case 9:
                    {
                        Intent intent = new Intent(LaunchersCategory.this, Launchers.class);
                        // passing array index
                        intent.putExtra("position", 9);
                        startActivity(intent);
                    }
                    break;
                    case 10:
                    {
                        Intent intent = new Intent(LaunchersCategory.this, Launchers.class);
                        // passing array index
                        intent.putExtra("position", 10);
                        startActivity(intent);
                    }
                    break;
                    case 11:
                    {
                        Intent intent = new Intent(LaunchersCategory.this, Launchers.class);
                        // passing array index
                        intent.putExtra("position", 11);
                        startActivity(intent);
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sizes the banner to the current screen width and starts loading it with a request that marks
     * one device as a test device.
     */
    private void loadBanner() {

        AdRequest adRequest =
                new AdRequest.Builder()

                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density gives the width in dp; for example, 1080 px at density 2.625
        // is 411.43, truncated to 411.
        int adWidth = (int) (widthPixels / density);

        // Returns an anchored adaptive banner size for that width in the orientation the device is
        // in at the moment of the call.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
