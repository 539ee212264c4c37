/*
 * Shows one pistol picked by the integer intent extra "position" (0 to 6): its downscaled picture
 * and name, a sound on tap, a looping sound on long press, and an info dialog that loads a bundled
 * HTML page. onCreate decodes every picture in the pistols_imgs assets before it wires any view.
 * Every handler re-reads the same extra, so picture, name, sound, page and dialog title all follow
 * one index. One MediaPlayer field is shared by the press handlers and the lifecycle methods: each
 * press releases and replaces it, onPause stops it and onDestroy releases it. A seek bar sets the
 * music-stream volume as a percent kept through prefrence, while banner, interstitial and rewarded
 * ads load alongside.
 */
package com.dortenex.softdrug.gunsounds;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.IOException;
import java.io.InputStream;

/**
 * The activity is its own rewarded-video listener, so the callbacks at the end of the class are
 * what show and hide btnReward.
 */
public class pistols extends AppCompatActivity implements RewardedVideoAdListener {

    InterstitialAd mInterstitialAd;
    MediaPlayer mPlayer;
    private  AdView adView;
    Context ct;
    /**
     * Visible only between onRewardedVideoAdLoaded and the next click on it, so it never offers an
     * ad that has not loaded.
     */
    ImageButton btnReward;
    private RewardedVideoAd mAd;
    private FrameLayout adContainerView;
	 
	 /**
	  * Loop counter for loadImage, kept as a field; loadImage resets it to 0 before each pass.
	  */
	 int index = 0;
     /**
      * Read only as the index for the dialog builder's title; no code in this class assigns it, so
      * it stays 0, and that title is replaced after create().
      */
     int value;
    /**
     * Slot i holds the i-th entry that list() returns for pistols_imgs, so that order has to line
     * up with names and with the sound and page cases; a slot stays null when both decodes fail or
     * loading stops early.
     */
    Bitmap[] pics = new Bitmap[7];
    String[] names = new String[]{"Arsenal AF1", "Colt Anaconda","Glock 17","Keltec Pistol","Revolver Magnum"," UZI MMI","XDM_45"};

    ImageButton infoButton;

    /**
     * Decodes each file in the pistols_imgs asset folder into pics, first at half size and, if
     * memory runs out, again at quarter size. Since pics has seven slots, the folder is expected
     * to hold at most seven files.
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
					 // A sample size of 2 keeps every second pixel in each direction: a 1200 by
					 // 800 picture decodes as 600 by 400, a quarter of the memory.
					 options.inSampleSize = 2;
					 pics[index] = BitmapFactory.decodeStream(is, null, options);
					 }
					 catch (java.lang.OutOfMemoryError e) {
					 // The failed decode read part of the stream: the retry starts it over.
					 is.reset();
					 try{
					 BitmapFactory.Options options = new BitmapFactory.Options();
					 // A sample size of 4 keeps a sixteenth of the pixels, so the same 1200 by 800
					 // picture becomes 300 by 200; if this also runs out of memory the slot stays
					 // null and setImageBitmap later shows nothing.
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
            // Any IOException from list, open, reset or close ends the whole load: slots filled so
            // far keep their bitmaps and the rest stay null.
            return;
        }
    }

    @Override
    protected void onPause() {
        // Only a playing player is stopped, which includes a long-press loop that would otherwise
        // keep sounding after the screen leaves the foreground.
        if (mPlayer != null){
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
        }
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // mPlayer is set in onCreate before any handler can run, so it is not null here; this
        // frees the last player that a press created.
        mPlayer.release();
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, so the interstitial appears over the screen
        // underneath; it shows only if the single request made in onCreate has finished loading,
        // and nothing requests another.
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
		
		// Unspecified lets the system choose the orientation, the same as making no request.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Runs before the views exist; the position switch below reads pics, so decoding has to
        // finish first.
        loadImage();

        setContentView(R.layout.pistolscategory);
          // Kept so the anonymous listeners below can pass the activity as the Context to
          // MediaPlayer.create, where this would mean the listener.
          ct = this;
         // The click handlers call pause() before release(). Starting and then pausing leaves this
         // first player in the Paused state, so that first pause() is a valid transition.
         mPlayer = MediaPlayer.create(this, R.raw.shotgun);
         mPlayer.start();
         mPlayer.pause();
        btnReward = findViewById(R.id.btnrRewardPistol);
        // Hidden from the start; onRewardedVideoAdLoaded is the only place that shows it.
        btnReward.setVisibility(View.GONE);
        MobileAds.initialize(this,getResources().getString(R.string.ADMOB_APPLICATION_ID));

        mAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before loadAd so the loaded callback reaches this activity.
        mAd.setRewardedVideoAdListener(this);
        mAd.loadAd(getResources().getString(R.string.ADMOB_AD_REWARDED_UNIT_ID), new AdRequest.Builder().build());

        btnReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling and hiding before show() stops a second tap from showing the same ad
                // twice; if the ad is not loaded, nothing is shown and the button stays hidden
                // until the next loaded callback.
                btnReward.setEnabled(false);
                btnReward.setVisibility(View.GONE);
                if (mAd.isLoaded()) {
                    mAd.show();
                }

            }
        });
        adContainerView = findViewById(R.id.ad_view_container);
        // Create an ad.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ADMOB_AD_BANNER_UNIT_ID));
        // The view is placed in its container before loadBanner gives it a size and starts the
        // request.
        adContainerView.addView(adView);
        // Start loading the ad in the background.
        loadBanner();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_AD_INTERSTITIAL_UNIT_ID));
        // This is the only interstitial request; onBackPressed uses whatever it produced.
        requestNewInterstitial();

        SeekBar sb = findViewById(R.id.volume);
        final AudioManager audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        final int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The stored value is a percent, 100 when none is saved; with 60 stored and a stream
        // maximum of 15, perc is 0.6 and the stream is set to 9.
        float perc = ((float)prefrence.getMyIntPref(pistols.this)/100);
        // Flag 0 changes the volume without showing the system volume panel.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, (int)(maxVolume*perc), 0);
        // Set before the listener below is attached, so restoring the bar does not call
        // onProgressChanged or write the preference again.
        sb.setProgress(prefrence.getMyIntPref(pistols.this));
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Runs for every step of the bar: progress 33 with a stream maximum of 15 gives 4.95,
            // which the int cast truncates to 4.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                GlobleVariables.mPlayer.setVolume(progress/100f, progress/100f);
                audio.setStreamVolume(AudioManager.STREAM_MUSIC,
                        (int)(maxVolume*(progress/100f)), 0);
                // commit() writes at every step, so the next opening of this screen restores the
                // last position.
                prefrence.setMyIntPref(pistols.this, progress);
            }
        });

        ImageView imageView = findViewById(R.id.view_pager);
        TextView nameText = findViewById(R.id.gunnamid);

        // Needs the starting intent to carry extras; pistolsCategory always puts "position" as 0
        // to 6, and a value outside that matches no case, leaving picture and name as the layout
        // has them.
        int position = getIntent().getExtras().getInt("position");

        switch (position){

            case 0:
                imageView.setImageBitmap(pics[0]);
                nameText.setText(names[0]);
                break;
            case 1:
                imageView.setImageBitmap(pics[1]);
                nameText.setText(names[1]);
                break;
            case 2:
                imageView.setImageBitmap(pics[2]);
                nameText.setText(names[2]);
                break;
            case 3:
                imageView.setImageBitmap(pics[3]);
                nameText.setText(names[3]);
                break;
            case 4:
                imageView.setImageBitmap(pics[4]);
                nameText.setText(names[4]);
                break;
            case 5:
                imageView.setImageBitmap(pics[5]);
                nameText.setText(names[5]);
                break;
            case 6:
                imageView.setImageBitmap(pics[6]);
                nameText.setText(names[6]);
                break;

        }


        infoButton=findViewById(R.id.btnInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                LayoutInflater inflater = LayoutInflater.from(pistols.this);

                // Inflated with no parent; setView below hands it to the dialog.
                final View dialogView = inflater.inflate(R.layout.info,null);
                AlertDialog.Builder popDialog = new AlertDialog.Builder(pistols.this);
                // Temporary: after create() the title is set again from the position extra.
                popDialog.setTitle(names[value]);
                // The empty handler is enough, since an AlertDialog dismisses itself when one of
                // its buttons is pressed.
                popDialog.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                popDialog.setView(dialogView);
                WebView webview = dialogView.findViewById(R.id.webview_info);
                int position = getIntent().getExtras().getInt("position");
                // Each file name, spaces included, has to match an HTML file under the pistols
                // asset folder; a position outside 0 to 6 loads no page.
                switch (position){

                    case 0:
                        webview.loadUrl("file:///android_asset/pistols/Arsenal Firearms.html");
                        break;
                    case 1:
                        webview.loadUrl("file:///android_asset/pistols/Colt Anaconda.html");
                        break;
                    case 2:
                        webview.loadUrl("file:///android_asset/pistols/GLOCK 17.html");
                        break;
                    case 3:
                        webview.loadUrl("file:///android_asset/pistols/Kel Tec.html");
                        break;
                    case 4:
                        webview.loadUrl("file:///android_asset/pistols/Magnum.html");
                        break;
                    case 5:
                        webview.loadUrl("file:///android_asset/pistols/UZI.html");
                        break;
                    case 6:
                        webview.loadUrl("file:///android_asset/pistols/XDM.html");
                        break;

                }
                webview.setBackgroundColor(Color.BLACK);

                final AlertDialog di = popDialog.create();
                // The title chosen here from names by position replaces the builder's title, so
                // the dialog names the same pistol as the screen.
                switch (getIntent().getExtras().getInt("position")) {

                    case 0:
                        di.setTitle(names[0]);
                        break;
                    case 1:
                        di.setTitle(names[1]);
                        break;
                    case 2:
                        di.setTitle(names[2]);
                        break;
                    case 3:
                        di.setTitle(names[3]);
                        break;
                    case 4:
                        di.setTitle(names[4]);
                        break;
                    case 5:
                        di.setTitle(names[5]);
                        break;
                    case 6:
                        di.setTitle(names[6]);
                        break;
                }
                di.show();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // release() stops the previous player before it is replaced by a new one for the
                // chosen sound. Every tap restarts the sound from the beginning, and taps never
                // overlap.
                switch (getIntent().getExtras().getInt("position")){
                    case 0:
                        mPlayer.pause();
                        mPlayer.release();

                        mPlayer = MediaPlayer.create(ct, R.raw.arsenal_af1);
                        mPlayer.start();
                        break;
                    case 1:
                        mPlayer.pause();
                        mPlayer.release();

                        mPlayer = MediaPlayer.create(ct, R.raw.colt_anaconda);
                        mPlayer.start();
                        break;
                    case 2:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.glock_17);
                        mPlayer.start();
                        break;
                    case 3:

                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.keltec_pistol);
                        mPlayer.start();
                        break;
                    case 4:

                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.revolver_magnum);
                        mPlayer.start();
                        break;
                    case 5:

                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.uzi_mmi);
                        mPlayer.start();
                        break;
                    case 6:

                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.xdm);
                        mPlayer.start();
                        break;
                }
            }
        });
        // Same sound as a tap, but looping keeps it playing until the player is released by another
        // press or stopped in onPause.
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                switch (getIntent().getExtras().getInt("position")){

                    case 0:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.arsenal_af1);
                        mPlayer.start();
                        mPlayer.setLooping(true);

                        break;
                    case 1:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.colt_anaconda);
                        mPlayer.start();
                        mPlayer.setLooping(true);

                        break;
                    case 2:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.glock_17);
                        mPlayer.start();
                        mPlayer.setLooping(true);

                        break;
                    case 3:

                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.keltec_pistol);
                        mPlayer.start();
                        mPlayer.setLooping(true);

                        break;
                    case 4:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.revolver_magnum);
                        mPlayer.start();
                        mPlayer.setLooping(true);

                        break;
                    case 5:

                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.uzi_mmi);
                        mPlayer.start();
                        mPlayer.setLooping(true);

                        break;
                    case 6:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.xdm);
                        mPlayer.start();
                        mPlayer.setLooping(true);

                        break;
                }
                // Returning true consumes the long press, so the click listener does not also fire
                // and replace the looping player with a single shot.
                return true;
            }
        });
    }
    /**
     * The size must be on the AdView before loadAd starts the request.
     */
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    /**
     * Converts the display width from pixels to density-independent units for the anchored
     * adaptive banner: 1080 pixels at density 2.625 gives 411.4, truncated to 411.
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
    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Enabled again here because the click handler disabled it when the last ad was shown.
        btnReward.setEnabled(true);
        btnReward.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Loads the next ad once one is closed; its loaded callback brings btnReward back.
        mAd.loadAd(getResources().getString(R.string.ADMOB_AD_REWARDED_UNIT_ID), new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * On failure the button stays hidden; loads start only in onCreate and after an ad closes, so
     * none follows this callback.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
