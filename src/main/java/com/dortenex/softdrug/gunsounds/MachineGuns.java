/*
 * Shows one machine gun, chosen by the "position" intent extra out of sixteen entries, and plays
 * its sound. onCreate first decodes every bitmap in the MachineGuns_imgs asset folder into pics.
 * It then fills the image and the name label from pics and names at that position, ties a volume
 * bar to the music stream and a saved percentage, and attaches tap, long-press and info handlers.
 * All sound goes through the single mPlayer field: each gesture releases the current player and
 * replaces it, onPause stops it and onDestroy releases it. Banner, interstitial and rewarded-video
 * ads are all requested in onCreate, and the rewarded button stays hidden until a video has
 * loaded.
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
 * Activity that also receives rewarded-video callbacks; onCreate registers it as mAd's listener,
 * and the callbacks at the end drive the reward button.
 */
public class MachineGuns extends AppCompatActivity implements RewardedVideoAdListener
{

    /**
     * btnReward is hidden and disabled from a tap until the next onRewardedVideoAdLoaded;
     * infoButton opens a dialog describing the current gun.
     */
    ImageButton btnReward,infoButton;
    /**
     * Rewarded-video object obtained in onCreate, loaded there and loaded again each time a video
     * closes.
     */
    private RewardedVideoAd mAd;
    /**
     * Serves as loadImage's loop counter, so after a complete run it holds the number of files
     * listed in the asset folder.
     */
    int index = 0;

    /**
     * Filled by loadImage in asset-listing order; a slot stays null if both decode attempts fail
     * or an IOException ends the loop before reaching it.
     */
    Bitmap pics[] = new Bitmap[16];
    /**
     * Display titles, paired with pics and with the sound and HTML switches below by the same
     * index, 0 to 15.
     */
    String names[] = { "AUG","BF4 M60E4","Browing M2","Dillon M134D","FN Minimi","FN P90","L86A1 LSW","M240","MG4",
            "MG 43","Mini Uzi","MK 1","MP5K","RPD","UMP45","Vector" };

    /**
     * Decodes each file in MachineGuns_imgs into pics[i], where i is the file's place in the array
     * that AssetManager.list returns. The first attempt uses inSampleSize 2, which halves each
     * side, so a 1200 by 800 image becomes 600 by 400, a quarter of the pixels. An
     * OutOfMemoryError triggers a retry at 4, giving 300 by 200. An IOException from listing,
     * opening or resetting ends the whole loop.
     */
    public void loadImage()
    {
        try {

            AssetManager assetManager = getAssets();

            // list returns names relative to the folder, so open below needs the folder prefix
            // added back.
            String[] files = assetManager.list("MachineGuns_imgs");

            // Counts with the index field rather than a local, so its final value remains on the
            // object.
            for (index=0; index< files.length; index++) {

                InputStream istr = assetManager.open("MachineGuns_imgs/"+files[index]);
                try {

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2; // scaling here

                    // decodeStream reads from the stream's current position; if it returns null,
                    // that null is stored in the slot as is.
                    pics[index] = BitmapFactory.decodeStream(istr, null, options);

                }catch (OutOfMemoryError e)
                {
                    // The failed decode read part of the stream: the retry starts it over.
                    istr.reset();
                    // retry with a smaller sample
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 4; // scaling here

                        pics[index] = BitmapFactory.decodeStream(istr, null, options);
                    }
                    catch (OutOfMemoryError e2) {
                    }
                }
                // Closed only after the first decode and any retry, because the retry still reads
                // from the same stream.
                istr.close();
            }//for loop
        }
        catch (IOException e)
        {
        }

    }

    /**
     * mPlayer is replaced by every tap and long press on the image; ct holds this activity so the
     * listeners can pass it to MediaPlayer.create.
     */
    MediaPlayer mPlayer; Context ct;
    int value;

    @Override
    protected void onPause()
    {
        // Stops only a player that is playing, including one left looping by a long press, when
        // the activity leaves the foreground.
        if(mPlayer!=null)
        {
            if(mPlayer.isPlaying())
            mPlayer.stop();

        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Releases whichever player the last gesture, or onCreate, left in mPlayer.
     */
    @Override
    protected void onDestroy()
    {
        mPlayer.release();
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first and finishes the activity, then the interstitial is
        // shown over it if it reported loaded.
        super.onBackPressed();

        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded())
                mInterstitialAd.show();
        }
    }

    InterstitialAd mInterstitialAd;

    /**
     * Loads mInterstitialAd, which onCreate must already have created with its unit ID;
     * onBackPressed shows it only once isLoaded is true.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()


                .build();
        mInterstitialAd.loadAd(adRequest);
    }
	/**
	 * Container from the layout that receives the banner view built in code.
	 */
	private FrameLayout adContainerView;
    private AdView adView;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Bitmaps are decoded before the layout is set, so pics is filled by the time the position
        // switch below reads it.
        loadImage();
        setContentView(R.layout.machinegunscategory);
        // Set before any listener is attached, since every sound handler creates its player from
        // ct.
        ct=this;

        // Starting then pausing leaves the player in the paused state. The pause() and release()
        // that open every tap handler are valid there, so the first tap does not hit a freshly
        // prepared player.
        mPlayer=MediaPlayer.create(this,R.raw.shotgun);
        mPlayer.start();mPlayer.pause();

        // Starts hidden, so the button cannot appear before onRewardedVideoAdLoaded has run.
        btnReward=findViewById(R.id.btnrRewardMachineGuns);
        btnReward.setVisibility(View.GONE);

        // The SDK is initialised before any of the ad objects below request ads.
        MobileAds.initialize(this, getResources().getString(R.string.ADMOB_APPLICATION_ID));

        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        mAd.loadAd(getResources().getString(R.string.ADMOB_AD_REWARDED_UNIT_ID),new AdRequest.Builder().build());

        // Disabling and hiding come first, so a second tap cannot show the video again; after it
        // closes, onRewardedVideoAdClosed loads the next one, and its loaded callback brings the
        // button back.
        btnReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnReward.setEnabled(false);
                btnReward.setVisibility(View.GONE);

                if (mAd.isLoaded()) {
                    mAd.show();
                }
            }
        });

        adContainerView = findViewById(R.id.ad_view_container);
        // The banner view is created here, not in the layout, and added to the container before
        // loadBanner sets its size and requests an ad.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ADMOB_AD_BANNER_UNIT_ID));
        adContainerView.addView(adView);
        loadBanner();

        // Created and given its unit ID before requestNewInterstitial, which loads it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_AD_INTERSTITIAL_UNIT_ID));


        requestNewInterstitial();

        SeekBar control = findViewById(R.id.volume);

        final AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Highest volume index of the music stream; both the saved percentage and the bar's
        // progress are scaled against it.
        final int maxVolume=audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // The saved preference is a percentage of the music stream's maximum. The float cast keeps
        // the fraction: with maxVolume 15 and a preference of 60, this gives (int)(15 * 0.6) = 9.
        // Integer division would give 0 for any preference under 100.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, (int)(maxVolume * (((float)prefrence.getMyIntPref(MachineGuns.this))/100)),0);

        // The bar is restored before its listener is attached, so this call does not run
        // onProgressChanged or rewrite the preference.
        control.setProgress(prefrence.getMyIntPref(MachineGuns.this));

        control.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Runs for every change of the bar. It scales GlobleVariables.mPlayer to progress/100
            // on both channels and sets the music stream to the same share of maxVolume: progress
            // 40 with maxVolume 15 gives (int)6.0 = 6. It then stores the percentage, not the
            // stream index, as the preference that onCreate restores.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                GlobleVariables.mPlayer.setVolume(((float)progress)/100, ((float)progress)/100);
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, (int)(maxVolume * (((float)progress)/100)),0);
                prefrence.setMyIntPref(MachineGuns.this,progress);
            }
        });

        ImageView image = findViewById(R.id.view_pager);
        TextView nametxt=findViewById(R.id.gunnamid);

        // Bundle.getInt returns 0 for a missing key, so an intent without "position" shows the
        // first entry; a value outside 0 to 15 leaves the image and name as the layout defines
        // them.
        switch (getIntent().getExtras().getInt("position")) {

            case 0:
                image.setImageBitmap(pics[0]);
                nametxt.setText(names[0]);
                break;

            case 1:
                image.setImageBitmap(pics[1]);
                nametxt.setText(names[1]);
                break;

            case 2:
                image.setImageBitmap(pics[2]);
                nametxt.setText(names[2]);
                break;
            case 3:
                image.setImageBitmap(pics[3]);
                nametxt.setText(names[3]);
                break;

            case 4:
                image.setImageBitmap(pics[4]);
                nametxt.setText(names[4]);
                break;

            case 5:
                image.setImageBitmap(pics[5]);
                nametxt.setText(names[5]);
                break;
            case 6:
                image.setImageBitmap(pics[6]);
                nametxt.setText(names[6]);
                break;

            case 7:
                image.setImageBitmap(pics[7]);
                nametxt.setText(names[7]);
                break;

            case 8:
                image.setImageBitmap(pics[8]);
                nametxt.setText(names[8]);
                break;
            case 9:
                image.setImageBitmap(pics[9]);
                nametxt.setText(names[9]);
                break;

            case 10:
                image.setImageBitmap(pics[10]);
                nametxt.setText(names[10]);
                break;

            case 11:
                image.setImageBitmap(pics[11]);
                nametxt.setText(names[11]);
                break;
            case 12:
                image.setImageBitmap(pics[12]);
                nametxt.setText(names[12]);
                break;

            case 13:
                image.setImageBitmap(pics[13]);
                nametxt.setText(names[13]);
                break;

            case 14:
                image.setImageBitmap(pics[14]);
                nametxt.setText(names[14]);
                break;
            case 15:
                image.setImageBitmap(pics[15]);
                nametxt.setText(names[15]);
                break;

            default:
                break;
        }

        infoButton=findViewById(R.id.btnInfo);
        // Builds a new dialog on each tap. It holds an inflated info view whose WebView loads the
        // current gun's HTML description from the MachineGuns asset folder on a black background.
        infoButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(MachineGuns.this);
                View dialogView = li.inflate(R.layout.info, null);

                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(MachineGuns.this);
                // This builder title is replaced on the created dialog by the position switch
                // further down for positions 0 to 15.
                alertDialog.setTitle(names[value]);
                alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                    }
                });
                alertDialog.setView(dialogView);

                WebView webview=dialogView.findViewById(R.id.webview_info);
                switch (getIntent().getExtras().getInt("position")) {

                    case 0:
                        webview.loadUrl("file:///android_asset/MachineGuns/AUG.html");
                        break;

                    case 1:
                        webview.loadUrl("file:///android_asset/MachineGuns/M60.html");
                        break;

                    case 2:
                        webview.loadUrl("file:///android_asset/MachineGuns/M2 Machine Gun or Browning.html");
                        break;

                    case 3:
                        webview.loadUrl("file:///android_asset/MachineGuns/M134D-H.html");
                        break;

                    case 4:
                        webview.loadUrl("file:///android_asset/MachineGuns/Minimi.html");
                        break;

                    case 5:
                        webview.loadUrl("file:///android_asset/MachineGuns/FN P90.html");
                        break;

                    case 6:
                        webview.loadUrl("file:///android_asset/MachineGuns/L86A1 LSW.html");
                        break;

                    case 7:
                        webview.loadUrl("file:///android_asset/MachineGuns/M240.html");
                        break;
                    case 8:
                        webview.loadUrl("file:///android_asset/MachineGuns/MG4.html");
                        break;

                    case 9:
                        webview.loadUrl("file:///android_asset/MachineGuns/MG 43.html");
                        break;

                    case 10:
                        webview.loadUrl("file:///android_asset/MachineGuns/mini_uzi.html");
                        break;
                    case 11:
                        webview.loadUrl("file:///android_asset/MachineGuns/Vickers Berthier MK1.html");
                        break;

                    case 12:
                        webview.loadUrl("file:///android_asset/MachineGuns/MP5K.html");
                        break;

                    case 13:
                        webview.loadUrl("file:///android_asset/MachineGuns/RPD.html");
                        break;
                    case 14:
                        webview.loadUrl("file:///android_asset/MachineGuns/UMP45.html");
                        break;
                    case 15:
                        webview.loadUrl("file:///android_asset/MachineGuns/Vector.html");
                        break;

                    default:
                        break;
                }
                webview.setBackgroundColor(Color.BLACK);

                AlertDialog alert = alertDialog.create();

                // Sets the dialog's title from the same position index as the image, the sound and
                // the HTML page, so all four stay on one gun.
                switch (MachineGuns.this.getIntent().getExtras().getInt("position")) {

                    case 0:
                        alert.setTitle(names[0]);
                        break;

                    case 1:
                        alert.setTitle(names[1]);
                        break;

                    case 2:
                        alert.setTitle(names[2]);
                        break;

                    case 3:
                        alert.setTitle(names[3]);
                        break;

                    case 4:
                        alert.setTitle(names[4]);
                        break;

                    case 5:
                        alert.setTitle(names[5]);
                        break;

                    case 6:
                        alert.setTitle(names[6]);
                        break;

                    case 7:
                        alert.setTitle(names[7]);
                        break;

                    case 8:
                        alert.setTitle(names[8]);
                        break;

                    case 9:
                        alert.setTitle(names[9]);
                        break;

                    case 10:
                        alert.setTitle(names[10]);
                        break;

                    case 11:
                        alert.setTitle(names[11]);
                        break;

                    case 12:
                        alert.setTitle(names[12]);
                        break;

                    case 13:
                        alert.setTitle(names[13]);
                        break;

                    case 14:
                        alert.setTitle(names[14]);
                        break;

                    case 15:
                        alert.setTitle(names[15]);
                        break;

                    default:
                        break;
                }

                alert.show();

            }

        });

        // tap plays the sound once
        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each case pauses and releases the current player, then creates and starts a new
                // one for that gun's sound. Without looping, the new player plays once. A position
                // outside 0 to 15 matches no case and leaves the player untouched.
                switch (MachineGuns.this.getIntent().getExtras().getInt("position")) {

                    case 0:
                        // pause and release free the old player before create builds one for the
                        // new raw resource; create returns a player that is already prepared, so
                        // start can follow at once.
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.aughbarsingle);
                        mPlayer.start();
                        break;

                    case 1:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.bf4_m60e4);
                        mPlayer.start();
                        break;

                    case 2:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.browning_m2);
                        mPlayer.start();
                        break;

                    case 3:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.dillon_m134d);
                        mPlayer.start();
                        break;

                    case 4:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.fn_minimi);
                        mPlayer.start();
                        break;

                    case 5:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.fn_p90rapidfire);
                        mPlayer.start();
                        break;

                    case 6:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.l86lswsinglerapidreload);
                        mPlayer.start();
                        break;

                    case 7:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.m240singlefire);
                        mPlayer.start();
                        break;

                    case 8:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.mg4rapidfire);
                        mPlayer.start();
                        break;

                    case 9:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.mg_43);
                        mPlayer.start();
                        break;

                    case 10:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.miniuzisinglefire);
                        mPlayer.start();
                        break;

                    case 11:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.mk1);
                        mPlayer.start();
                        break;

                    case 12:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.mp5ksinglefire);
                        mPlayer.start();
                        break;

                    case 13:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.rpdsinglerapidreload);
                        mPlayer.start();
                        break;

                    case 14:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.ump5k);
                        mPlayer.start();
                        break;

                    case 15:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.vectorsinglereload);
                        mPlayer.start();
                        break;

                }
            }
        });

        // long press plays the sound in a loop
        image.setOnLongClickListener(new View.OnLongClickListener() {

            // Performs the same replacement as the tap handler and then turns on looping, so the
            // sound repeats until another gesture replaces the player or onPause stops it.
            @Override
            public boolean onLongClick(View v) {
                switch (MachineGuns.this.getIntent().getExtras().getInt("position")) {

                    case 0:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.aughbarsingle);
                        mPlayer.start();
                        mPlayer.setLooping(true);//continue it lopping.
                        break;

                    case 1:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.bf4_m60e4);
                        mPlayer.start();
                        mPlayer.setLooping(true);//continue it lopping.
                        break;

                    case 2:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.browning_m2);
                        mPlayer.start();
                        mPlayer.setLooping(true);//continue it lopping.
                        break;

                    case 3:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.dillon_m134d);
                        mPlayer.start();
                        mPlayer.setLooping(true);//continue it lopping.
                        break;

                    case 4:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.fn_minimi);
                        mPlayer.start();
                        mPlayer.setLooping(true);//continue it lopping.
                        break;

                    case 5:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.fn_p90rapidfire);
                        mPlayer.start();
                        mPlayer.setLooping(true);//continue it lopping.
                        break;

                    case 6:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.l86lswsinglerapidreload);
                        mPlayer.start();
                        mPlayer.setLooping(true);//continue it lopping.
                        break;

                    case 7:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.m240singlefire);
                        mPlayer.start();
                        mPlayer.setLooping(true);//continue it lopping.
                        break;

                    case 8:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.mg4rapidfire);
                        mPlayer.start();
                        mPlayer.setLooping(true);//continue it lopping.
                        break;

                    case 9:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.mg_43);
                        mPlayer.start();
                        mPlayer.setLooping(true);//continue it lopping.
                        break;

                    case 10:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.miniuzisinglefire);
                        mPlayer.start();
                        mPlayer.setLooping(true);//continue it lopping.
                        break;

                    case 11:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.mk1);
                        mPlayer.start();
                        mPlayer.setLooping(true);//continue it lopping.
                        break;

                    case 12:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.mp5ksinglefire);
                        mPlayer.start();
                        mPlayer.setLooping(true);//continue it lopping.
                        break;

                    case 13:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.rpdsinglerapidreload);
                        mPlayer.start();
                        mPlayer.setLooping(true);//continue it lopping.
                        break;

                    case 14:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.ump5k);
                        mPlayer.start();
                        mPlayer.setLooping(true);//continue it lopping.
                        break;

                    case 15:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(MachineGuns.this.ct,R.raw.vectorsinglereload);
                        mPlayer.start();
                        mPlayer.setLooping(true);//continue it lopping.
                        break;

                }

                // Returning true consumes the long press, so Android delivers no click when the
                // finger lifts and the looping player is not replaced by a one-shot one.
                return true;
            }
        });

    }

    /**
     * Creates and loads a banner ad, with test ads enabled as needed.
     */
    private void loadBanner() {
        // Create an ad request. Check your logcat output for the hashed device ID
        // to get test ads on a physical device, e.g.,
        // "Use AdRequest.Builder.addTestDevice("ABCDEF012345") to get test ads on this
        // device."
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

        // getAdSize derives the size from the screen width, and it is set on the view before
        // loadAd below.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Determines the ad size
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // DisplayMetrics reports width in physical pixels and the display density, which the lines
        // below turn into a width in dp.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Dividing pixels by density gives dp, the unit the adaptive size expects: a
        // 1080-pixel-wide screen at density 2.625 gives (int)411.43 = 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Re-enables and reveals the reward button each time a video finishes loading, including the
     * reload requested by onRewardedVideoAdClosed.
     */
    @Override
    public void onRewardedVideoAdLoaded() {


        btnReward.setEnabled(true);
        btnReward.setVisibility(View.VISIBLE);

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Requests the next video as soon as one closes, so the button can return through
     * onRewardedVideoAdLoaded.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        mAd.loadAd(getResources().getString(R.string.ADMOB_AD_REWARDED_UNIT_ID),new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Does nothing on a failed load, so the button stays hidden until a later load succeeds.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

}
