/*
 * Shows a grid of handgun pictures with their names, and opens HandGuns for whichever cell is
 * tapped. onCreate first decodes the pictures from the handGuns_imgs asset folder into the shared
 * pics array. It then sets the layout, adds a banner sized to the screen width, requests an
 * interstitial and hands pics and names to the grid's ImageAdapter. A tap starts HandGuns with the
 * tapped position as the "position" extra. A back press finishes the screen, then shows the
 * interstitial if it has loaded.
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

public class HandGunCategory extends AppCompatActivity {

	 /**
	  * Created and given a request in onCreate; onBackPressed shows it only once it reports
	  * loaded.
	  */
	 InterstitialAd mInterstitialAd;
	 /**
	  * Field used as loadImage's loop counter, so it holds the slot being filled during decoding.
	  */
	 int index=0;
		/**
		 * Sixteen slots, passed with names to ImageAdapter; slot i gets the i-th file in the asset
		 * listing's order, and it stays null if both decode attempts fail.
		 */
		Bitmap [] pics = new Bitmap[16];
		String[] names = {
				"44 Magnum" ,
				"Amt Hardballer",
				"Beretta 92" ,
				"Beretta Cheetah" ,
				"Browning High Power" ,
				"CZ 75"  ,
				"Desert Eagle" ,
				"Glock 19" ,
				"JLT 500" ,
				"Kel Parm30" ,
				"M1911" ,
				"M9 C02"  ,
				"Ruger SR9" ,
				"Tauru PT92" ,
				"Usp 45" ,
				"Webley Premier",
				

		};

		/**
		 * Decodes every listed asset file at half size and falls back to quarter size on
		 * OutOfMemoryError. An IOException from listing, opening or closing ends the whole loop,
		 * leaving the later slots null.
		 */
		public void loadImage(){

			try {
				AssetManager assManager = this.getAssets();
				String [] files = assManager.list("handGuns_imgs");
				for(index=0;index<files.length;index++)
				{	
					InputStream inputStream = assManager.open("handGuns_imgs/"+files[index]);
					try{
					BitmapFactory.Options options=new BitmapFactory.Options();
					// A sample size of 2 halves each dimension, so an 800x600 image decodes to
					// 400x300, a quarter of the pixels.
					options.inSampleSize=2;
					pics[index] = BitmapFactory.decodeStream(inputStream,null,options);
					}
					catch(OutOfMemoryError e){
						// The failed decode read part of the stream: the retry starts it over.
						inputStream.reset();
						// Retry with a coarser sample size
						try{
							BitmapFactory.Options options=new BitmapFactory.Options();
							// A sample size of 4 turns the same 800x600 image into 200x150.
							options.inSampleSize=4;
							pics[index] = BitmapFactory.decodeStream(inputStream,null,options);
							}
							catch(OutOfMemoryError ee){
							}
					}
					// Reached after either decode path, so each opened stream is closed unless an
					// IOException skips ahead to the outer catch.
					inputStream.close();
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

	    @Override
	    public void onBackPressed() {
	        // Runs before the ad check, so the activity finishes even when no interstitial is
	        // ready.
	        super.onBackPressed();
	                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
	                	mInterstitialAd.show();
	                }
	               
					
	    }
	    
	    /**
	     * Builds a request that marks the listed devices as test devices and starts loading. It
	     * needs mInterstitialAd to exist with its unit id set, which onCreate does first.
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
	
	    /**
	     * Layout container that holds the banner AdView built in onCreate.
	     */
	    private FrameLayout adContainerView;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Runs before ImageAdapter is built below, so the adapter receives an already filled
			// pics array.
			loadImage();
			setContentView(R.layout.mainmenu);

			
			 adContainerView = findViewById(R.id.ad_view_container);
			// adView must be assigned before loadBanner, which sets its size and loads it.
			adView = new AdView(this);
	        // Set the adUnitId.
	        adView.setAdUnitId(getString(R.string.ADMOB_AD_BANNER_UNIT_ID));

	        // Add the ad view to its container.
	        adContainerView.addView(adView);

	        // Start loading the ad.
	        loadBanner();

			

			mInterstitialAd = new InterstitialAd(this);
			// The unit id is set before requestNewInterstitial, because the request is made for
			// this id.
			mInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_AD_INTERSTITIAL_UNIT_ID));
			requestNewInterstitial();

			final ImageAdapter imgAdapter = new ImageAdapter(this,  pics, names);
			Toolbar toolbar = findViewById(R.id.toolbar);
			toolbar.setTitle(getResources().getString(R.string.hand_gun));
			setSupportActionBar(toolbar);
			GridView grid = findViewById(R.id.gridView);
			grid.setAdapter(imgAdapter);
			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Each case from 0 to 15 does the same thing, passing the grid position on to
					// HandGuns. Tapping the third cell sends 2, and any position above 15 opens
					// nothing.
					switch (position) {
					case 0:
						Intent act0 = new Intent(HandGunCategory.this, HandGuns.class);
						act0.putExtra("position", position);
						startActivity(act0);
						break;
					case 1:
						Intent act1 = new Intent(HandGunCategory.this, HandGuns.class);
						act1.putExtra("position", position);
						startActivity(act1);
						break;
					case 2:
						Intent act2 = new Intent(HandGunCategory.this, HandGuns.class);
						act2.putExtra("position", position);
						startActivity(act2);
						break;
					case 3:
						Intent act3 = new Intent(HandGunCategory.this, HandGuns.class);
						act3.putExtra("position", position);
						startActivity(act3);
						break;
					case 4:
						Intent act4 = new Intent(HandGunCategory.this, HandGuns.class);
						act4.putExtra("position", position);
						startActivity(act4);
						break;
					case 5:
						Intent act5 = new Intent(HandGunCategory.this, HandGuns.class);
						act5.putExtra("position", position);
						startActivity(act5);
						break;
					case 6:
						Intent act6 = new Intent(HandGunCategory.this, HandGuns.class);
						act6.putExtra("position", position);
						startActivity(act6);
						break;
					case 7:
						Intent act7 = new Intent(HandGunCategory.this, HandGuns.class);
						act7.putExtra("position", position);
						startActivity(act7);
						break;
					case 8:
						Intent act8 = new Intent(HandGunCategory.this, HandGuns.class);
						act8.putExtra("position", position);
						startActivity(act8);
						break;
					case 9:
						Intent act9 = new Intent(HandGunCategory.this, HandGuns.class);
						act9.putExtra("position", position);
						startActivity(act9);
						break;
					case 10:
						Intent act10 = new Intent(HandGunCategory.this, HandGuns.class);
						act10.putExtra("position", position);
						startActivity(act10);
						break;
					case 11:
						Intent act11 = new Intent(HandGunCategory.this, HandGuns.class);
						act11.putExtra("position", position);
						startActivity(act11);
						break;
					case 12:
						Intent act12 = new Intent(HandGunCategory.this, HandGuns.class);
						act12.putExtra("position", position);
						startActivity(act12);
						break;
					case 13:
						Intent act13 = new Intent(HandGunCategory.this, HandGuns.class);
						act13.putExtra("position", position);
						startActivity(act13);
						break;
					case 14:
						Intent act14 = new Intent(HandGunCategory.this, HandGuns.class);
						act14.putExtra("position", position);
						startActivity(act14);
						break;
					case 15:
						Intent act15 = new Intent(HandGunCategory.this, HandGuns.class);
						act15.putExtra("position", position);
						startActivity(act15);
						break;
					

					}

				}
			});


		}
	    private AdView adView;

	    /**
	     * Sets the adaptive size on adView before the load, using the width from getAdSize.
	     */
	    private void loadBanner() {
	        AdRequest adRequest =
	                new AdRequest.Builder()
	                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
	                        .build();
	        AdSize adSize = getAdSize();
	        // Set the adaptive ad size on the ad view.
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

	        // Converts the width from pixels to density-independent pixels for the adaptive size:
	        // 1080 px at density 2.625 gives 411.43, truncated to 411.
	        int adWidth = (int) (widthPixels / density);

	        // Get adaptive ad size and return for setting on the ad view.
	        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	    }
	

}
