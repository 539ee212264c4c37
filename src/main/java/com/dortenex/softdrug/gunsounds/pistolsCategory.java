/*
 * Lists the seven pistols in a grid and opens the detail screen for the one tapped. onCreate first
 * decodes the pistols_imgs assets into pics, then hands pics and names to ImageAdapter for the
 * grid. A tap starts pistols with the extra "position" set to that grid position. pistols decodes
 * the same folder and keeps the same names array, so the index means the same gun on both screens.
 * An anchored adaptive banner and an interstitial for the back press load alongside.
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

public class pistolsCategory extends AppCompatActivity {
    InterstitialAd mInterstitialAd;

    private  AdView adView;

    private FrameLayout adContainerView;
	 
	 /**
	  * Loop counter for loadImage; reset to 0 at each pass.
	  */
	 int index = 0;
    /**
     * Slot i takes the i-th entry returned for pistols_imgs; a slot left null is passed to
     * ImageAdapter as null.
     */
    Bitmap[] pics = new Bitmap[7];
    String[] names = new String[]{"Arsenal AF1", "Colt Anaconda","Glock 17","Keltec Pistol","Revolver Magnum"," UZI MMI","XDM_45"};

    /**
     * Same two-step decode as in pistols: half size first, quarter size after an OutOfMemoryError,
     * and the slot stays null when both fail. The folder is expected to hold at most seven files,
     * one per slot.
     */
    public void loadImage(){
        try {
			
            AssetManager assManager = getAssets();
            // Retrieve Files
			
            String[] files = assManager.list("pistols_imgs");
			
			index = 0;
			while(index < files.length){
				 InputStream is = assManager.open("pistols_imgs" + "/" + files[index]);
				 try{
					 BitmapFactory.Options options = new BitmapFactory.Options();
					 options.inSampleSize = 2;
					 pics[index] = BitmapFactory.decodeStream(is, null, options);
					 }
					 catch (java.lang.OutOfMemoryError e) {
					 // The failed decode read part of the stream: the retry starts it over.
					 is.reset();
					 try{
					 BitmapFactory.Options options = new BitmapFactory.Options();
					 options.inSampleSize = 4;
					 pics[index] = BitmapFactory.decodeStream(is, null, options);
					 }
					 catch (java.lang.OutOfMemoryError e2){
					 }
					 }
				 is.close();
				index = index + 1;
			}
        } catch (IOException e) {
            // An IOException stops the loop; the grid then gets whatever slots were filled before
            // it.
            return;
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
        // The back press finishes this screen first, then shows the interstitial requested in
        // onCreate if it has loaded; no second request is made.
        super.onBackPressed();
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
             mInterstitialAd.show();
        }
    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Decoding finishes before pics is passed to ImageAdapter below.
        loadImage();

		setContentView(R.layout.mainmenu);
        adContainerView = findViewById(R.id.ad_view_container);
        // Create an ad.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ADMOB_AD_BANNER_UNIT_ID));
        adContainerView.addView(adView);
        // The AdView is in its container before loadBanner sizes it and requests an ad.
        loadBanner();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_AD_INTERSTITIAL_UNIT_ID));
        requestNewInterstitial();
		

        // pics and names go in together, so their slots have to stay in the same order.
        ImageAdapter myGridAdapter = new ImageAdapter(this, pics, names);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.pistols));
        setSupportActionBar(toolbar);

        //Grid View
        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(myGridAdapter);

        //Grid View OnClickItemListener
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each case passes its own grid position as "position", so a tap at 2 opens
                // pistols showing pics[2] and names[2]; any position past 6 starts nothing.
                switch(position){

                    case 0:
                        Intent arsIntent = new Intent(pistolsCategory.this, pistols.class);
                        arsIntent.putExtra("position",0);
                        startActivity(arsIntent);
                       break;

                    case 1:
                        Intent coltIntent = new Intent(pistolsCategory.this, pistols.class);
                        coltIntent.putExtra("position",1);
                        startActivity(coltIntent);
                        break;
                    case 2:
                        Intent glockIntent = new Intent(pistolsCategory.this, pistols.class);
                        glockIntent.putExtra("position",2);
                        startActivity(glockIntent);
                        break;
                    case 3:
                        Intent keltecIntent = new Intent(pistolsCategory.this, pistols.class);
                        keltecIntent.putExtra("position",3);
                        startActivity(keltecIntent);
                        break;
                    case 4:
                        Intent revolverIntent = new Intent(pistolsCategory.this, pistols.class);
                        revolverIntent.putExtra("position",4);
                        startActivity(revolverIntent);
                        break;
                    case 5:
                        Intent uziIntent = new Intent(pistolsCategory.this, pistols.class);
                        uziIntent.putExtra("position",5);
                        startActivity(uziIntent);
                        break;
                    case 6:
                        Intent xdmIntent = new Intent(pistolsCategory.this, pistols.class);
                        xdmIntent.putExtra("position",6);
                        startActivity(xdmIntent);
                        break;
                }
            }
        });
    }
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();


        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    /**
     * Width in pixels over density gives density-independent units: 720 pixels at density 2 gives
     * a 360-wide banner.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
