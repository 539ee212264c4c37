/*
 * Shows one machine pistol chosen by the "position" extra: its picture and name, a sound on tap, a
 * looping sound on long press, and an info dialog that loads a local HTML page into a WebView.
 * onCreate decodes every asset image into pics, sets up the shared mPlayer, then wires banner,
 * interstitial and rewarded ads and a volume SeekBar. Each handler re-reads position from the
 * launching intent and uses it to index pics, names, the raw sounds and the HTML files, so index 0
 * to 6 must mean the same gun in all four. mPlayer is replaced on each tap or long press, and
 * onPause and onDestroy act on whichever player is current.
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

public class MachinePistols extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Used as the loop counter by loadImage; after a full load it holds the number of listed asset
     * files.
     */
    int index = 0;
    /**
     * Filled by loadImage in the order the asset listing returns; an entry stays null if both
     * decode attempts fail for it.
     */
    Bitmap[] pics = new Bitmap[7];
    MediaPlayer mPlayer;
    /**
     * Indexed by the same position as pics, the sounds and the HTML pages; the strings are shown
     * exactly as written, including the trailing space in the fourth.
     */
    String[] names = {"Astra 900", "Beretta 93R", "Imgram", "PP 2000 ",
            "Submichine 23", "Steyr TMP", "Z84"};
    Context ct;
    ImageButton infoButton;
    /**
     * Read as an index into names by the info dialog; no shown code assigns it, so it keeps its
     * default 0.
     */
    int value;
    InterstitialAd mInterstitialAd;
    private AdView adView;
    private RewardedVideoAd mAd;
    ImageButton btnReward;
    private FrameLayout adContainerView;

    /**
     * Decodes each file in MachinePistols_imgs into pics at half size and retries at quarter size
     * on OutOfMemoryError. A second OutOfMemoryError is swallowed and leaves that slot null, and
     * an IOException from listing, opening or reset ends the whole load with the later slots null.
     * A folder with more than seven files would index past pics and throw
     * ArrayIndexOutOfBoundsException, which neither catch handles.
     */
    public void loadImage() {
        try {
            AssetManager assetManager = getAssets();
            String[] images = assetManager.list("MachinePistols_imgs");

            for (index = 0; index < images.length; index++) {

                InputStream istr = assetManager.open("MachinePistols_imgs/" + images[index]);

                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize 2 halves both dimensions, so an 800x600 image decodes to
                    // 400x300, a quarter of the pixels.
                    options.inSampleSize = 2;
                    pics[index] = BitmapFactory.decodeStream(istr, null, options);
                } catch (OutOfMemoryError err) {


                    // The failed decode read part of the stream: the retry starts it over.
                    istr.reset();
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // A value of 4 cuts each side to a quarter: the same 800x600 image becomes
                        // 200x150, a sixteenth of the full-size memory.
                        options.inSampleSize = 4;
                        pics[index] = BitmapFactory.decodeStream(istr, null, options);
                    } catch (OutOfMemoryError err1) {
                    }

                }
                // Reached after either decode path; an IOException thrown by reset skips this
                // close and leaves the loop.
                istr.close();
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    protected void onPause() {
        /*

          onPause Stops Music when application goes on pause

         */

        if (mPlayer != null && mPlayer.isPlaying()) {
            // stop() runs only while the player is playing, so a paused or already stopped player
            // is left as it is.
            mPlayer.stop();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // mPlayer is set in onCreate, so this releases whichever player the last tap or long press
        // created.
        mPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() asks for this activity to finish first; the interstitial is shown
        // afterwards, and only if it has already loaded.
        super.onBackPressed();
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        }
    }

    /**
     * Loads the interstitial in the background; onBackPressed shows it only once isLoaded() is
     * true, and mInterstitialAd must be created before this is called.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // Images are decoded before the layout is set, so pics is filled when the switch below
        // puts one into imageView.
        loadImage();


        setContentView(R.layout.machinepistolscategory);
        // ct is the context used to create every tap and long-press player.
        ct = MachinePistols.this;
        // Starting and then pausing leaves mPlayer non-null and paused. The tap handlers rely on
        // this, because they call pause() and release() before creating a new player.
        mPlayer = MediaPlayer.create(MachinePistols.this, R.raw.shotgun);
        mPlayer.start();
        mPlayer.pause();

        btnReward = findViewById(R.id.btnrRewardMachinePistols);
        // Hidden until onRewardedVideoAdLoaded shows it, so the button appears only after an ad
        // has loaded.
        btnReward.setVisibility(View.GONE);


        MobileAds.initialize(this, getResources().getString(R.string.ADMOB_APPLICATION_ID));


        // reward ads
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        // If this load fails the button stays hidden, because onRewardedVideoAdFailedToLoad does
        // nothing.
        mAd.loadAd(getResources().getString(R.string.ADMOB_AD_REWARDED_UNIT_ID), new AdRequest.Builder().build());

        btnReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling and hiding the button before show() stops a second tap from starting
                // the ad again; onRewardedVideoAdLoaded brings it back after the next ad loads.
                btnReward.setEnabled(false);
                btnReward.setVisibility(View.GONE);
                if (mAd.isLoaded()) {
                    mAd.show();
                }
            }
        });


        // banner ads
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ADMOB_AD_BANNER_UNIT_ID));
        // The AdView has to be in its container before loadBanner sets its size and requests an
        // ad.
        adContainerView.addView(adView);
        loadBanner();


        // interstitial ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_AD_INTERSTITIAL_UNIT_ID));
        // mInterstitialAd is created on the line above because requestNewInterstitial calls loadAd
        // on it.
        requestNewInterstitial();


        // volume
        final SeekBar mediaVolume = findViewById(R.id.volume);
        final AudioManager audioManager = (AudioManager)
                getSystemService(Context.AUDIO_SERVICE);
        // maximum Volume
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The stored preference is treated as a percent. With a maximum of 15 and a stored 60, 60
        // / 100F = 0.6 and 15 * 0.6 = 9 becomes the music stream volume; the float divisor keeps
        // integer division from turning the result into 0.
        int defaultVolume = (int) (maxVolume * (prefrence.getMyIntPref(MachinePistols.this) / 100F));

        audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                defaultVolume, 0
        );
        // The listener is attached after this line, so setting the initial progress does not run
        // the handler below.
        mediaVolume.setProgress(prefrence.getMyIntPref(MachinePistols.this));

        mediaVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Progress is divided by 100 as a percent, so i = 40 gives 0.4, which sets the
                // player volume and scales the stream: 15 * 0.4 = 6.
                float volume = i / 100f;
                //setting volume to music player
                GlobleVariables.mPlayer.setVolume(volume, volume);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        (int) (maxVolume * volume), 0);
                // storing data to shared preferences
                prefrence.setMyIntPref(MachinePistols.this, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // single category
        ImageView imageView = findViewById(R.id.view_pager);
        TextView txt = findViewById(R.id.gunnamid);

        Bundle bundle = getIntent().getExtras();

        // getInt returns 0 when the key is absent, so the first entry is shown; a position outside
        // 0 to 6 leaves the image and name as the layout set them.
        switch (bundle.getInt("position")) {
            case 0:
                imageView.setImageBitmap(pics[0]);
                txt.setText(names[0]);
                break;
            case 1:
                imageView.setImageBitmap(pics[1]);
                txt.setText(names[1]);
                break;
            case 2:
                imageView.setImageBitmap(pics[2]);
                txt.setText(names[2]);
                break;
            case 3:
                imageView.setImageBitmap(pics[3]);
                txt.setText(names[3]);
                break;
            case 4:
                imageView.setImageBitmap(pics[4]);
                txt.setText(names[4]);
                break;
            case 5:
                imageView.setImageBitmap(pics[5]);
                txt.setText(names[5]);
                break;
            case 6:
                imageView.setImageBitmap(pics[6]);
                txt.setText(names[6]);
                break;
        }

        //creation of dialog by clicking information button
        infoButton = findViewById(R.id.btnInfo);
        //information button listener
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inflated with a null parent because setView below places the view inside the
                // dialog.
                View dialogView = LayoutInflater.from(MachinePistols.this).inflate(R.layout.info, null);
                AlertDialog.Builder alert = new AlertDialog.Builder(MachinePistols.this);
                // value is still 0 here, so the builder title is names[0]; the switch after
                // create() replaces it with the name for the current position.
                alert.setTitle(names[value]);
                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                alert.setView(dialogView);
                WebView webview = dialogView.findViewById(R.id.webview_info);

                // Each case loads the asset HTML page for the same index as names and pics; a
                // position outside 0 to 6 leaves the WebView empty.
                switch (getIntent().getExtras().getInt("position")) {
                    case 0:
                        webview.loadUrl("file:///android_asset/MachinePistols/Astra Model 900.html");
                        break;
                    case 1:
                        webview.loadUrl("file:///android_asset/MachinePistols/Beretta 93R.html");
                        break;
                    case 2:
                        webview.loadUrl("file:///android_asset/MachinePistols/INGRAM MAC-10.html");
                        break;
                    case 3:
                        webview.loadUrl("file:///android_asset/MachinePistols/PP-2000.html");
                        break;
                    case 4:
                        webview.loadUrl("file:///android_asset/MachinePistols/submachine gun SMG.html");
                        break;
                    case 5:
                        webview.loadUrl("file:///android_asset/MachinePistols/Steyr TMP.html");
                        break;
                    case 6:
                        webview.loadUrl("file:///android_asset/MachinePistols/Star Z-84.html");
                        break;
                }


                webview.setBackgroundColor(Color.BLACK);


                // The dialog is created before show() so that its title can be set per position in
                // the switch below.
                AlertDialog alertDialog = alert.create();
                // set title according to string positon

                switch (getIntent().getExtras().getInt("position")) {
                    case 0:
                        alertDialog.setTitle(names[0]);
                        break;
                    case 1:
                        alertDialog.setTitle(names[1]);
                        break;
                    case 2:
                        alertDialog.setTitle(names[2]);
                        break;
                    case 3:
                        alertDialog.setTitle(names[3]);
                        break;
                    case 4:
                        alertDialog.setTitle(names[4]);
                        break;
                    case 5:
                        alertDialog.setTitle(names[5]);
                        break;
                    case 6:
                        alertDialog.setTitle(names[6]);
                        break;
                }
                alertDialog.show();
            }
        });
        // on click listener
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old player is paused and released before it is replaced, so two sounds never
                // overlap. Each tap creates a fresh player that plays once.
                switch (getIntent().getExtras().getInt("position")) {
                    case 0:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.astra_900);
                        mPlayer.start();
                        break;
                    case 1:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.beretta_93r);
                        mPlayer.start();
                        break;
                    case 2:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.ingram);
                        mPlayer.start();
                        break;
                    case 3:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.pp2000);
                        mPlayer.start();
                        break;
                    case 4:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.submachine_23);
                        mPlayer.start();
                        break;
                    case 5:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.tmp);
                        mPlayer.start();
                        break;
                    case 6:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.z84);
                        mPlayer.start();
                        break;
                }

            }
        });
        //OnlongClickListener for repeate sound
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Does the same replacement as a tap, but setLooping(true) keeps the sound
                // repeating until the next tap, long press, onPause or onDestroy stops or replaces
                // the player.
                switch (getIntent().getExtras().getInt("position")) {
                    case 0:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.astra_900);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 1:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.beretta_93r);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 2:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.ingram);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 3:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.pp2000);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 4:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.submachine_23);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 5:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.tmp);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 6:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ct, R.raw.z84);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                }

                // Returning true consumes the long press, so no click follows on release to
                // replace the looping player.
                return true;
            }
        });
    }

    /**
     * Requests a banner sized to the current screen width, so adView must already exist and sit in
     * its container. addTestDevice marks one registered device to receive test ads.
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
     * Converts the display width from pixels to dp, the unit the adaptive size takes: 1080 pixels
     * at density 2.75 gives 392.7, which the cast truncates to 392.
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

    /**
     * Runs when a rewarded ad is ready and brings back the button that onCreate and its click
     * handler hid and disabled.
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

    @Override
    public void onRewardedVideoAdClosed() {
        // The next rewarded ad is requested as soon as one closes, so the button can reappear
        // through onRewardedVideoAdLoaded.
        mAd.loadAd(getResources().getString(R.string.ADMOB_AD_REWARDED_UNIT_ID), new AdRequest.Builder().build());

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
