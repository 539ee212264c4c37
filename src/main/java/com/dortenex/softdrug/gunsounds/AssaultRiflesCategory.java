/*
 * Shows a grid of assault-rifle thumbnails with captions, and opens the AssaultRifles screen for
 * whichever cell is tapped. onCreate first decodes every image in the assaultRifles_imgs asset
 * folder into pics, then builds the toolbar, an adaptive banner ad and an interstitial ad, and
 * finally hands pics and names to an ImageAdapter for the GridView. The tapped grid position is
 * passed on as the "position" extra. Pressing back shows the interstitial if it has finished
 * loading.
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

public class AssaultRiflesCategory extends AppCompatActivity {
 
	/**
	 * Filled in the order assets.list returns the files, so the nth file is paired with names[n]
	 * by index alone. Any slot whose decode fails stays null.
	 */
	Bitmap pics[]=new Bitmap[20];
	String names[]={"ACP Glock 17","ACR","AK47","AK 74","AR15","DS Arms FN","FAL","Famas","FN F2000","FN Scar","HK","LE 901","M 14","M 16","M4 Carbine",
		"Scar_H","L1A1-SLR","Steyr","Stoner","Tar 21"};
	/**
	 * Kept as a field because loadImage uses it as its loop counter. After a full load it equals
	 * the number of files listed.
	 */
	int index;
	/**
	 * Decodes each listed asset at half size and retries at quarter size after an
	 * OutOfMemoryError. A second OutOfMemoryError leaves that slot null. An IOException from
	 * listing, opening, resetting or closing ends the whole loop silently, so later slots stay
	 * null too.
	 */
	public void loadImage(){
		try {
			AssetManager assets = this.getAssets();
			String[] files = assets.list("assaultRifles_imgs");
		
			for (index=0;index<files.length;index++) {
				
				InputStream is = assets.open("assaultRifles_imgs/"+files[index]);
				try
				{
					BitmapFactory.Options options = new BitmapFactory.Options();
					// A sample size of 2 halves each dimension. An 800x600 image decodes to
					// 400x300, a quarter of the pixels.
					options.inSampleSize = 2;

					pics[index]=BitmapFactory.decodeStream(is, null, options);

				}
				catch (OutOfMemoryError e )
				{
					// The failed decode read part of the stream: the retry starts it over.
					is.reset();
					// Retry with a smaller sample size
					try

					{        BitmapFactory.Options options = new BitmapFactory.Options();
						// A sample size of 4 turns 800x600 into 200x150, one sixteenth of the
						// pixels, which is why this retry can fit where the first attempt did not.
						options.inSampleSize = 4;

						pics[index]=BitmapFactory.decodeStream(is, null, options);


					}
					catch (OutOfMemoryError e1){}
				}
				// The stream is closed only after both decode attempts, because the retry reads
				// from the same stream.
				is.close();
			}
			
			
              
		} catch (IOException e) {
		
		}
		
	}
	/**
	 * This override and the lifecycle overrides below it only call the superclass and add no
	 * behaviour of their own.
	 */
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
	  
	/**
	 * Stays null until onCreate assigns it, which is why onBackPressed checks for null.
	 */
	InterstitialAd mInterstitialAd;
	  
	  @Override
	    public void onBackPressed() {
	        super.onBackPressed();
	        // The ad is shown after super.onBackPressed has started leaving the screen, and only
	        // if the load started in onCreate has completed.
	        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
	            mInterstitialAd.show();
	        }
	    }
	  
	/**
	 * Requests an ad with the listed devices marked as test devices. The load runs asynchronously,
	 * and onBackPressed reads its state later. It is called only once, from onCreate.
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
	 * Comes from the mainmenu layout, so it can be looked up only after setContentView.
	 */
	private FrameLayout adContainerView;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
 
		// Must run before the adapter is built at the end of onCreate so the adapter gets a filled
		// array. The decoding happens on the main thread before the layout is set.
		loadImage();
		setContentView(R.layout.mainmenu);
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(getResources().getString(R.string.Assault_rifle));
		setSupportActionBar(toolbar);

		adContainerView = findViewById(R.id.ad_view_container);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.ADMOB_AD_BANNER_UNIT_ID));
		adContainerView.addView(adView);
		// adView must already have its unit id and be attached before loadBanner sets its size and
		// loads it.
		loadBanner();

		// Must be assigned before requestNewInterstitial, which calls loadAd on it.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_AD_INTERSTITIAL_UNIT_ID));
		requestNewInterstitial();

		ImageAdapter adapter=new ImageAdapter(AssaultRiflesCategory.this,pics,names);
			
		final GridView gridView=findViewById(R.id.gridView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each case from 0 through 19 forwards the tapped position unchanged to
				// AssaultRifles. Positions outside that range start nothing.
				switch (position){
				case 0:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 0);
					startActivity(i);
				break;}
				case 1:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 1);
					startActivity(i);
				break;}
				case 2:{
					
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 2);
					startActivity(i);
				break;}
				case 3:{
			
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 3);
					startActivity(i);
				break;}
				case 4:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 4);
					startActivity(i);
				break;}
				case 5:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 5);
					startActivity(i);
				break;}
				case 6:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 6);
					startActivity(i);
				break;}
                case 7:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 7);
					startActivity(i);
				break;}
                case 8:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 8);
					startActivity(i);
				break;}
                case 9:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 9);
					startActivity(i);
				break;}
				case 10:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 10);
					startActivity(i);
				break;}
				case 11:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 11);
					startActivity(i);
				break;}
				case 12:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 12);
					startActivity(i);
				break;}
				case 13:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 13);
					startActivity(i);
				break;}
				case 14:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 14);
					startActivity(i);
				break;}
				case 15:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 15);
					
					startActivity(i);
				break;}
				case 16:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 16);
					startActivity(i);
				break;}
				case 17:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 17);
					startActivity(i);
				break;}
				case 18:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 18);
					startActivity(i);
				break;}
				case 19:{
				
					Intent i = new Intent(AssaultRiflesCategory.this,
							AssaultRifles.class);
					i.putExtra("position", 19);
					startActivity(i);
				break;}
				}
			}});}

	/**
	 * getAdSize reads the window metrics, so this runs after the view is attached. The size has to
	 * be set on the AdView before loadAd.
	 */
	private void loadBanner() {
		// Create an ad request.
		AdRequest adRequest =
				new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

		AdSize adSize = getAdSize();
		// Set the adaptive ad size on the ad view.
		adView.setAdSize(adSize);

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	}
	/*Admob Banner*/
	private AdSize getAdSize() {
		// Determine the screen width to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		// getMetrics fills this object with the display's pixel size and density.
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Converts pixels to density-independent units, truncating. For example, 1080 px at
		// density 2.625 gives 411.43, which becomes 411.
		int adWidth = (int) (widthPixels / density);

		// Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

}
