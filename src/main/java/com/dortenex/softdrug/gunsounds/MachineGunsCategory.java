/*
 * Shows a grid of sixteen machine-gun pictures with captions, plus an adaptive banner at the
 * bottom container and an interstitial ad. onCreate decodes the images in the MachineGuns_imgs
 * asset folder into pics before the layout is set, then wires the banner, starts the interstitial
 * load, and gives pics and names to an ImageAdapter that fills the grid. A tap on cell i opens
 * MachineGuns with i in the "position" extra, so the asset listing, the names array and the switch
 * cases must keep the same order and count. The interstitial appears only on back press, and only
 * if it has loaded by then.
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

public class MachineGunsCategory extends AppCompatActivity {

    /**
     * Shared loop counter for loadImage; once loading ends it equals the number of files handled
     * before any exception.
     */
    int index=0;
    InterstitialAd mInterstitialAd;
    /**
     * Sixteen slots, matching the sixteen names; a slot whose decode failed or was never reached
     * stays null.
     */
    Bitmap[] pics = new Bitmap[16];
    /**
     * Grid captions: names[i] is shown under pics[i], and i is also the position the tap handler
     * passes on.
     */
    String []names = new String[] {"AUG" ,
            "BF4 M60E4",
            "Browing M2",
            "Dillon M134D",
            "FN Minimi",
            "FN P90",
            "L86A1 LSW",
            "M240",
            "MG4",
            "MG 43",
            "Mini Uzi",
            "MK 1",
            "MP5K",
            "RPD",
            "UMP45",
            "Vector"};

    /**
     * Walks the MachineGuns_imgs listing and writes each decoded bitmap into pics at the file's
     * listing index. Decoding is tried at half scale, then at quarter scale after an
     * OutOfMemoryError, and a second OutOfMemoryError leaves that slot null and moves on. An
     * IOException anywhere ends the whole pass, so later pictures are not loaded.
     */
    public void loadImage(){

        AssetManager assetManager = getAssets();
        try
        {
            String[] files = assetManager.list("MachineGuns_imgs");

            for(index=0;index<files.length;index++) {
                InputStream input = assetManager.open("MachineGuns_imgs/"+files[index]);
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Half scale in each direction: a 1200x900 asset becomes 600x450, using a
                    // quarter of the full-size memory.
                    options.inSampleSize = 2;
                    pics[index] = BitmapFactory.decodeStream(input,null,options);
                }
                catch(OutOfMemoryError error) {
                    // The failed decode read part of the stream: the retry starts it over.
                    input.reset();
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Quarter scale in each direction: the same 1200x900 asset becomes
                        // 300x225, a sixteenth of the full pixel count.
                        options.inSampleSize = 4;
                        pics[index] = BitmapFactory.decodeStream(input,null,options);
                    }
                    catch(OutOfMemoryError e) {

                    }
                }
                // Closes this file's stream before the next is opened; an IOException thrown
                // earlier in the pass skips this line.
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

    /*Called when the activity is ready to start interacting with the user.
     * At this point, the activity is the top of the stack and is receiving user input.*/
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
        // Finishing starts before the ad is shown, so dismissing the interstitial does not bring
        // this grid back. With no loaded ad, back only leaves the screen.
        super.onBackPressed();
        if(mInterstitialAd!=null && mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }

    /**
     * Starts one interstitial load with a request listing several test devices. It relies on
     * mInterstitialAd having been created and given its unit id, which onCreate does right before
     * calling it.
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
     * Layout container that receives the banner AdView in onCreate.
     */
    private FrameLayout adContainerView;
    /**
     * Set in onCreate before loadBanner runs, since loadBanner sizes and loads this field.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills pics before the adapter is built, so the grid's first cells already have their
        // bitmaps.
        loadImage();
        // The findViewById calls that follow depend on this layout being set first.
        setContentView(R.layout.mainmenu);

        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ADMOB_AD_BANNER_UNIT_ID));
        // The banner is placed in its container before loadBanner gives it a size and a request.
        adContainerView.addView(adView);
        loadBanner();

        // Built with this activity as its context; the unit id must be set before
        // requestNewInterstitial loads it.
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_AD_INTERSTITIAL_UNIT_ID));

        requestNewInterstitial();

        // Hands over the arrays themselves, so the grid shows them in index order.
        ImageAdapter ia = new ImageAdapter(this,pics,names);
        Toolbar tb = findViewById(R.id.toolbar);
        // The toolbar title comes from a string resource and is applied before the toolbar becomes
        // the action bar.
        tb.setTitle(getResources().getString(R.string.machine_gun));
        setSupportActionBar(tb);

        GridView gv = findViewById(R.id.gridView);
        gv.setAdapter(ia);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // Open the MachineGuns screen for the selected item
                switch(pos){
                    // Cases 0 to 15 each forward the tapped index as "position"; any other
                    // position hits default and starts nothing.
                    case 0:
                    {
                        Intent intent = new Intent(MachineGunsCategory.this, MachineGuns.class);
                        // passing array index
                        intent.putExtra("position", 0);
                        startActivity(intent);
                    }
                    break;
                    case 1:
                    {
                        Intent intent = new Intent(MachineGunsCategory.this, MachineGuns.class);
                        // passing array index
                        intent.putExtra("position", 1);
                        startActivity(intent);
                    }
                    break;
                    case 2:
                    {
                        Intent intent = new Intent(MachineGunsCategory.this, MachineGuns.class);
                        // passing array index
                        intent.putExtra("position", 2);
                        startActivity(intent);
                    }
                    break;
                    case 3:
                    {
                        Intent intent = new Intent(MachineGunsCategory.this, MachineGuns.class);
                        // passing array index
                        intent.putExtra("position", 3);
                        startActivity(intent);
                    }
                    break;
                    case 4:
                    {
                        Intent intent = new Intent(MachineGunsCategory.this, MachineGuns.class);
                        // passing array index
                        intent.putExtra("position", 4);
                        startActivity(intent);
                    }
                    break;
                    case 5:
                    {
                        Intent intent = new Intent(MachineGunsCategory.this, MachineGuns.class);
                        // passing array index
                        intent.putExtra("position", 5);
                        startActivity(intent);
                    }
                    break;
                    case 6:
                    {
                        Intent intent = new Intent(MachineGunsCategory.this, MachineGuns.class);
                        // passing array index
                        intent.putExtra("position", 6);
                        startActivity(intent);
                    }
                    break;
                    case 7:
                    {
                        Intent intent = new Intent(MachineGunsCategory.this, MachineGuns.class);
                        // passing array index
                        intent.putExtra("position", 7);
                        startActivity(intent);
                    }
                    break;
                    case 8:
                    {
                        Intent intent = new Intent(MachineGunsCategory.this, MachineGuns.class);
                        // passing array index
                        intent.putExtra("position", 8);
                        startActivity(intent);
                    }
                    break;
                    case 9:
                    {
                        Intent intent = new Intent(MachineGunsCategory.this, MachineGuns.class);
                        // passing array index
                        intent.putExtra("position", 9);
                        startActivity(intent);
                    }
                    break;
                    case 10:
                    {
                        Intent intent = new Intent(MachineGunsCategory.this, MachineGuns.class);
                        // passing array index
                        intent.putExtra("position", 10);
                        startActivity(intent);
                    }
                    break;
                    case 11:
                    {
                        Intent intent = new Intent(MachineGunsCategory.this, MachineGuns.class);
                        // passing array index
                        intent.putExtra("position", 11);
                        startActivity(intent);
                    }
                    break;
                    case 12:
                    {
                        Intent intent = new Intent(MachineGunsCategory.this, MachineGuns.class);
                        // passing array index
                        intent.putExtra("position", 12);
                        startActivity(intent);
                    }
                    break;
                    case 13:
                    {
                        Intent intent = new Intent(MachineGunsCategory.this, MachineGuns.class);
                        // passing array index
                        intent.putExtra("position", 13);
                        startActivity(intent);
                    }
                    break;
                    case 14:
                    {
                        Intent intent = new Intent(MachineGunsCategory.this, MachineGuns.class);
                        // passing array index
                        intent.putExtra("position", 14);
                        startActivity(intent);
                    }
                    break;
                    case 15:
                    {
                        Intent intent = new Intent(MachineGunsCategory.this, MachineGuns.class);
                        // passing array index
                        intent.putExtra("position", 15);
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
     * Builds a banner request marking one test device, sizes the banner from the screen width,
     * then starts the load.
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

        // Converts pixels to dp by dividing by density; for example, 720 px at density 2.0 gives
        // 360 dp, and the cast drops any fraction.
        int adWidth = (int) (widthPixels / density);

        // Asks for an anchored adaptive banner sized to that dp width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
