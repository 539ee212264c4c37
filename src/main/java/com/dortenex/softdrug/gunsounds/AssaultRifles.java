/*
 * Shows one of twenty rifles, picked by the "position" int extra of the launching intent. That
 * index selects the same slot in each parallel table: the downsampled bitmap from the
 * assaultRifles_imgs assets, the display name, the raw sound, and the HTML page in the info
 * dialog. A tap on the image plays its sound once and a long press loops it. Both replace the
 * single mPlayer field, which onPause stops and onDestroy releases. A volume seek bar scales the
 * music stream and saves the level as a preference. Banner, interstitial and rewarded ads are set
 * up in onCreate, and the interstitial is shown when the user backs out.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.IOException;
import java.io.InputStream;

/**
 * Also acts as the rewarded video listener. Its onRewardedVideoAdLoaded and
 * onRewardedVideoAdClosed callbacks drive btnReward's visibility and the reload of the next
 * rewarded ad.
 */
public class AssaultRifles extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Created and loaded once in onCreate and shown only from onBackPressed. Nothing here loads a
     * second ad after it has been shown.
     */
    InterstitialAd mInterstitialAd;
    ImageButton infoButton;
    /**
     * Set to this activity in onCreate so the anonymous listeners can pass it to
     * MediaPlayer.create.
     */
    Context context;
    /**
     * Read only as the index of the info dialog's builder title. That title is overwritten per
     * position before the dialog is shown.
     */
    int value;

    /**
     * The one player for this screen. Each tap or long press pauses and releases the current
     * instance before replacing it, so only the newest instance is live.
     */
    MediaPlayer mPlayer;
    private AdView adView;

    private FrameLayout adContainerView;
    private PublisherAdView mPublisherAdView;

    /**
     * Shared rewarded video instance. It is loaded in onCreate and again after every close, and
     * shown from btnReward.
     */
    private RewardedVideoAd mAd;
    /**
     * Hidden at start and shown only once a rewarded ad has loaded, so a visible button means
     * there is an ad ready to show.
     */
    ImageButton btnReward;


    /**
     * Stops only a player that is currently playing, so a looping long-press sound does not keep
     * running once the screen leaves the foreground. A stopped player is not restarted here; the
     * next tap builds a new one.
     */
    @Override
    protected void onPause() {
        if (mPlayer!=null){
            if(mPlayer.isPlaying()){
                mPlayer.stop();
            }
        }
        super.onPause();
    }

    /**
     * Shared loop counter for loadImage. Once loading finishes it holds the number of files
     * processed.
     */
    int index=0;
    /**
     * Fixed at twenty slots, one per entry in names. The image folder may therefore hold at most
     * twenty files, or the write at pics[index] runs past the end.
     */
    Bitmap pics[]=new Bitmap[20];
    /**
     * Display names indexed by position. Entry i must describe the same rifle as the i-th listed
     * image file, the i-th raw sound in the tap switches, and the i-th HTML page.
     */
    String[] names={"ACP Glock 17","ACR","AK47","AK 74","AR15","DS Arms FN","FAL","Famas","FN F2000","FN Scar","HK","LE 901","M 14","M 16","M4 Carbine","Scar_H",
            "L1A1-SLR","Steyr","Stoner","Tar 21"};

    /**
     * Decodes every file in the assaultRifles_imgs asset folder into pics, in the order the asset
     * listing returns them. That order is what pairs each bitmap with the name at the same index.
     */
    public void loadImage() {

        AssetManager assetManager = getAssets();
        try {
            // An IOException from this listing or from any open ends the whole loop. Slots not yet
            // filled stay null, and a null bitmap given to setImageBitmap leaves the image view
            // empty.
            String[] files = assetManager.list("assaultRifles_imgs");
            for(index=0;index<files.length;index++) {
                InputStream istr = assetManager.open("assaultRifles_imgs/"+files[index]);
                try {

                    // A fresh options object is used per file so that one file's settings do not
                    // carry over to the next.
                    BitmapFactory.Options opts=new BitmapFactory.Options();
                    // A sample size of 2 halves both dimensions, so a 2000x1200 image decodes to
                    // 1000x600, a quarter of the pixels.
                    opts.inSampleSize=2;
                    pics[index]=BitmapFactory.decodeStream(istr,null,opts);
                }catch (OutOfMemoryError oute){
                    // The failed decode read part of the stream: the retry starts it over.
                    istr.reset();
                    // Retry with a stronger downsampling
                    try{
                        // The fallback keeps only a sixteenth of the pixels: the same 2000x1200
                        // source becomes 500x300.
                        BitmapFactory.Options opts=new BitmapFactory.Options();
                        opts.inSampleSize=4;
                        // If this decode also runs out of memory the error is swallowed,
                        // pics[index] stays null, and the loop moves on to the next file.
                        pics[index]=BitmapFactory.decodeStream(istr,null,opts);
                    }catch (OutOfMemoryError except){

                    }
                }
                // Reached only when neither decode threw anything other than OutOfMemoryError. An
                // IOException from reset or decode skips this close and leaves the loop.
                istr.close();
            }
        } catch (IOException e) {

        }
    }



    /**
     * Does nothing beyond the framework call. Playback stopped in onPause stays stopped until the
     * user taps again.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Releases whichever player the field currently holds, which is the last one created by
     * onCreate or a tap handler.
     */
    @Override
    protected void onDestroy() {
        mPlayer.release();
        super.onDestroy();
    }

    /**
     * The framework call runs first and ends the activity. The interstitial, if its single load
     * has finished, is shown on top as the user leaves.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Builds an empty ad request and starts loading it into mInterstitialAd. It must run after the
     * ad unit ID is set on that object.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * The order matters. Bitmaps are decoded before the position switch reads pics, the layout is
     * set before any findViewById, the ad views are wired before their loads, and mPlayer exists
     * before any tap listener can run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Runs on the main thread before the layout is shown, so decoding twenty images delays the
        // first frame of the screen.
        loadImage();
        setContentView(R.layout.assaultriflescategory);

        // Initializes the mobile ads SDK with the application ID from resources before any ad
        // object below is created or loaded.
        MobileAds.initialize(this,getResources().getString(R.string.ADMOB_APPLICATION_ID));

        btnReward = findViewById(R.id.btnrRewardAssaltRifles);
        // Kept hidden until onRewardedVideoAdLoaded reports an ad. Until then a tap would have
        // nothing to show.
        btnReward.setVisibility(View.GONE);
        // The same rewarded instance serves this activity across reloads. Registering this class
        // as the listener is what lets the load callbacks toggle the button.
        mAd = MobileAds.getRewardedVideoAdInstance(AssaultRifles.this);
        mAd.setRewardedVideoAdListener(this);
        mAd.loadAd(getResources().getString(R.string.ADMOB_AD_REWARDED_UNIT_ID),
                new AdRequest.Builder().build());

        // Disabling and hiding the button before showing keeps a second tap from triggering
        // another show. The button comes back only after a close has triggered a reload and that
        // reload has finished.
        btnReward.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnReward.setEnabled(false);
                btnReward.setVisibility(View.GONE);
                if (mAd.isLoaded()) {
                    mAd.show();
                }
            }
        });
        // Gather a reference to our View

        adContainerView = findViewById(R.id.ad_view_container);
        // The banner view is built in code and added to the container, so its size can be computed
        // from the screen width in getAdSize before loading.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ADMOB_AD_BANNER_UNIT_ID));
        adContainerView.addView(adView);
        // Must follow addView and the ad unit ID, since loadBanner sets the size and starts the
        // request on this same adView.
        loadBanner();

        // One interstitial is requested per activity instance, right after its unit ID is set.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_AD_INTERSTITIAL_UNIT_ID));
        requestNewInterstitial();

        // The initial player wraps R.raw.shotgun. Starting then pausing it leaves a prepared,
        // paused player, so the first tap's pause and release calls act on a valid instance.
        context=this;
        // Every tap handler below calls pause and release on mPlayer, so it must already hold a
        // player before the first tap. MediaPlayer.create returns null when the resource cannot be
        // prepared.
        mPlayer = MediaPlayer.create(this, R.raw.shotgun);
        mPlayer.start();
        mPlayer.pause();
        // The seek bar range comes from the layout, while the volume math below divides by 100.
        // The stored preference is therefore treated as a percentage of the stream maximum.
        SeekBar volumeControl =  findViewById(R.id.volume);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The music stream's maximum index, which is device dependent (for example 15). Every
        // scaling here is relative to it.
        int maxVolume = audioManager .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Applies the saved level on entry. With a maximum of 15 and a saved 60, 15 * 0.60 = 9.0
        // gives index 9. A saved 33 gives 4.95, which the int cast truncates to 4. Flag 0 changes
        // the volume without showing the system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int)
                (maxVolume*((float)prefrence.getMyIntPref(AssaultRifles.this)/100)), 0);
        // Restores the seek bar to the saved level so the control matches the volume just applied.
        volumeControl.setProgress(prefrence.getMyIntPref(AssaultRifles.this));
        // Each change sets player gain, stream volume and the saved preference together, so the
        // next time this screen opens it restores the same level.
        volumeControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Sets the gain of GlobleVariables.mPlayer, not of this activity's mPlayer field.
                // Progress 50 gives 0.5 on both channels.
                GlobleVariables.mPlayer.setVolume((float)progress/100, (float)progress/100);
                // Moves the system music stream. With a maximum of 15, progress 50 gives 7.5,
                // truncated to index 7. Progress 0 mutes the stream.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (maxVolume*((float)progress/100)), 0);
                // Persists the raw progress value that onCreate reads back on the next visit.
                prefrence.setMyIntPref(AssaultRifles.this,progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ImageView pagerImage=findViewById(R.id.view_pager);
        TextView gunNameText=findViewById(R.id.gunnamid);

        // getExtras() must be non-null, so the launching intent has to carry an extras bundle. A
        // position outside 0 to 19 matches no case and leaves the layout's default image and text
        // in place. Each case shows pics[position] with names[position].
        switch (getIntent().getExtras().getInt("position")){
            case 0:
                pagerImage.setImageBitmap(pics[0]);
                gunNameText.setText(names[0]);
                break;
            case 1:
                pagerImage.setImageBitmap(pics[1]);
                gunNameText.setText(names[1]);
                break;
            case 2:
                pagerImage.setImageBitmap(pics[2]);
                gunNameText.setText(names[2]);
                break;
            case 3:
                pagerImage.setImageBitmap(pics[3]);
                gunNameText.setText(names[3]);
                break;
            case 4:
                pagerImage.setImageBitmap(pics[4]);
                gunNameText.setText(names[4]);
                break;
            case 5:
                pagerImage.setImageBitmap(pics[5]);
                gunNameText.setText(names[5]);
                break;
            case 6:
                pagerImage.setImageBitmap(pics[6]);
                gunNameText.setText(names[6]);
                break;
            case 7:
                pagerImage.setImageBitmap(pics[7]);
                gunNameText.setText(names[7]);
                break;
            case 8:
                pagerImage.setImageBitmap(pics[8]);
                gunNameText.setText(names[8]);
                break;
            case 9:
                pagerImage.setImageBitmap(pics[9]);
                gunNameText.setText(names[9]);
                break;
            case 10:
                pagerImage.setImageBitmap(pics[10]);
                gunNameText.setText(names[10]);
                break;
            case 11:
                pagerImage.setImageBitmap(pics[11]);
                gunNameText.setText(names[11]);
                break;
            case 12:
                pagerImage.setImageBitmap(pics[12]);
                gunNameText.setText(names[12]);
                break;
            case 13:
                pagerImage.setImageBitmap(pics[13]);
                gunNameText.setText(names[13]);
                break;
            case 14:
                pagerImage.setImageBitmap(pics[14]);
                gunNameText.setText(names[14]);
                break;
            case 15:
                pagerImage.setImageBitmap(pics[15]);
                gunNameText.setText(names[15]);
                break;
            case 16:
                pagerImage.setImageBitmap(pics[16]);
                gunNameText.setText(names[16]);
                break;
            case 17:
                pagerImage.setImageBitmap(pics[17]);
                gunNameText.setText(names[17]);
                break;
            case 18:
                pagerImage.setImageBitmap(pics[18]);
                gunNameText.setText(names[18]);
                break;
            case 19:
                pagerImage.setImageBitmap(pics[19]);
                gunNameText.setText(names[19]);
                break;

        }


        // Each tap on the info button builds a new dialog from the info layout. Nothing is cached
        // between taps.
        infoButton = findViewById(R.id.btnInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                LayoutInflater li = LayoutInflater.from(AssaultRifles.this);
                // Inflated with no parent because the dialog takes ownership of the view through
                // setView.
                View infoLayout = li.inflate(R.layout.info, null);

                AlertDialog.Builder alert = new AlertDialog.Builder(AssaultRifles.this);
                // This builder title is replaced by the per-position setTitle on the created
                // dialog below, so the title that appears follows position.
                alert.setTitle(names[value]);
                // The handler only returns. The dialog's positive button dismisses the dialog
                // without any extra code.
                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        return;
                    }
                });
                alert.setView(infoLayout);
                // The web view is looked up inside the inflated info layout, not in the activity's
                // layout.
                WebView webview = infoLayout.findViewById(R.id.webview_info);
                // Loads the bundled HTML page for position from the assaultRifles asset folder.
                // For a position with no case the web view stays blank.
                switch (AssaultRifles.this.getIntent().getExtras().getInt("position")){
                    case 0:
                        webview.loadUrl("file:///android_asset/assaultRifles/ACP GLOCK 17.html");
                        break;
                    case 1:
                        webview.loadUrl("file:///android_asset/assaultRifles/ACR.html");
                        break;
                    case 2:
                        webview.loadUrl("file:///android_asset/assaultRifles/AK-47.html");
                        break;
                    case 3:
                        webview.loadUrl("file:///android_asset/assaultRifles/AK-74.html");
                        break;
                    case 4:
                        webview.loadUrl("file:///android_asset/assaultRifles/AR-15.html");
                        break;
                    case 5:
                        webview.loadUrl("file:///android_asset/assaultRifles/DS ARMS FN.html");
                        break;
                    case 6:
                        webview.loadUrl("file:///android_asset/assaultRifles/Fal.html");
                        break;
                    case 7:
                        webview.loadUrl("file:///android_asset/assaultRifles/Famas.html");
                        break;
                    case 8:
                        webview.loadUrl("file:///android_asset/assaultRifles/FN F2000.html");
                        break;
                    case 9:
                        webview.loadUrl("file:///android_asset/assaultRifles/FN SCAR.html");
                        break;
                    case 10:
                        webview.loadUrl("file:///android_asset/assaultRifles/HK aka Heckler & Koch HK417.html");
                        break;
                    case 11:
                        webview.loadUrl("file:///android_asset/assaultRifles/LE901-16S.html");
                        break;
                    case 12:
                        webview.loadUrl("file:///android_asset/assaultRifles/M-14.html");
                        break;
                    case 13:
                        webview.loadUrl("file:///android_asset/assaultRifles/M16A4.html");
                        break;
                    case 14:
                        webview.loadUrl("file:///android_asset/assaultRifles/M4 Carbine.html");
                        break;
                    case 15:
                        webview.loadUrl("file:///android_asset/assaultRifles/Scar_H.html");
                        break;
                    case 16:
                        webview.loadUrl("file:///android_asset/assaultRifles/L1A1-SLR.html");
                        break;
                    case 17:
                        webview.loadUrl("file:///android_asset/assaultRifles/Steyr AUG.html");
                        break;
                    case 18:
                        webview.loadUrl("file:///android_asset/assaultRifles/Stoner 63.html");
                        break;
                    case 19:
                        webview.loadUrl("file:///android_asset/assaultRifles/Tar-21.html");
                        break;
                }
                // Set after loadUrl so the web view shows a black background for the page.
                webview.setBackgroundColor(Color.BLACK);
                // The dialog is created from the builder here, and the title set afterwards on it
                // wins over the builder's title.
                AlertDialog alertDialog = alert.create();
                // Repeats the position lookup to title the dialog with names[position]. For a
                // position with no case the builder's title remains.
                switch (AssaultRifles.this.getIntent().getExtras().getInt("position")){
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
                    case 7:
                        alertDialog.setTitle(names[7]);
                        break;
                    case 8:
                        alertDialog.setTitle(names[8]);
                        break;
                    case 9:
                        alertDialog.setTitle(names[9]);
                        break;
                    case 10:
                        alertDialog.setTitle(names[10]);
                        break;
                    case 11:
                        alertDialog.setTitle(names[11]);
                        break;
                    case 12:
                        alertDialog.setTitle(names[12]);
                        break;
                    case 13:
                        alertDialog.setTitle(names[13]);
                        break;
                    case 14:
                        alertDialog.setTitle(names[14]);
                        break;
                    case 15:
                        alertDialog.setTitle(names[15]);
                        break;
                    case 16:
                        alertDialog.setTitle(names[16]);
                        break;
                    case 17:
                        alertDialog.setTitle(names[17]);
                        break;
                    case 18:
                        alertDialog.setTitle(names[18]);
                        break;
                    case 19:
                        alertDialog.setTitle(names[19]);
                        break;
                }

                // Shown only after content, background and title are all in place.
                alertDialog.show();
            }
        });
        // A single tap plays the selected rifle's raw sound once. The case order matches names, so
        // case i plays the sound for names[i].
        pagerImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // A tap plays the position's sound once. The current player is paused and released
                // first, so a sound that is playing stops before the new one starts. The field is
                // then replaced, so onPause always acts on the most recently created player.
                switch (getIntent().getExtras().getInt("position")){
                    case 0:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.acpgl);
                        mPlayer.start();
                        break;
                    case 1:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.acr);
                        mPlayer.start();
                        break;
                    case 2:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.ak47);
                        mPlayer.start();
                        break;
                    case 3:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.akpodium);
                        mPlayer.start();
                        break;
                    case 4:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.ar);
                        mPlayer.start();
                        break;
                    case 5:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.dsarms);
                        mPlayer.start();
                        break;
                    case 6:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.fal);
                        mPlayer.start();
                        break;
                    case 7:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.famas);
                        mPlayer.start();
                        break;
                    case 8:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.fn_f2000);
                        mPlayer.start();
                        break;
                    case 9:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.fn_scar);
                        mPlayer.start();
                        break;
                    case 10:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.hk);
                        mPlayer.start();
                        break;
                    case 11:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.le901);
                        mPlayer.start();
                        break;
                    case 12:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.m14);
                        mPlayer.start();
                        break;
                    case 13:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.m16);
                        mPlayer.start();
                        break;
                    case 14:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.m4_carbine);
                        mPlayer.start();
                        break;
                    case 15:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.scar_h);
                        mPlayer.start();
                        break;
                    case 16:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.slr);
                        mPlayer.start();
                        break;
                    case 17:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.steyr);
                        mPlayer.start();
                        break;
                    case 18:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.stoner);
                        mPlayer.start();
                        break;
                    case 19:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.tar_21);
                        mPlayer.start();
                        break;
                }




            }
        });
        // A long press starts the same per-position sound as a tap but sets it to loop. The loop
        // continues until another tap or long press replaces the player, onPause stops it, or
        // onDestroy releases it.
        pagerImage.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                switch (getIntent().getExtras().getInt("position")){
                    case 0:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.acpgl);
                        mPlayer.start();
                        // Looping is enabled after start on the new instance. It applies from the
                        // end of the current pass, so the sound repeats without another press.
                        mPlayer.setLooping(true);
                        break;
                    case 1:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.acr);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 2:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.ak47);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 3:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.akpodium);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 4:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.ar);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 5:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.dsarms);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 6:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.fal);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 7:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.famas);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 8:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.fn_f2000);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 9:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.fn_scar);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 10:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.hk);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 11:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.le901);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 12:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.m14);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 13:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.m16);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 14:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.m4_carbine);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 15:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.scar_h);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 16:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.slr);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 17:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.steyr);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 18:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.stoner);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                    case 19:
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(context, R.raw.tar_21);
                        mPlayer.start();
                        mPlayer.setLooping(true);
                        break;
                }
                // Returning true consumes the long press, so the ordinary click handler does not
                // also fire and restart the sound as a one-shot.
                return true;
            }
        });

    }


    /**
     * Builds the banner request, sizes the ad view to the screen width and starts the load. The
     * size has to be set before loadAd is called.
     */
    private void loadBanner() {

        final String TEST_DEVICE_ID="YOUR_TEST_DEVICE_ID";
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice(TEST_DEVICE_ID).build();

        // Computed from the current display each time loadBanner runs, so the width reflects the
        // orientation at that moment.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);

    }

    /**
     * Turns the screen width in pixels into density-independent pixels and asks the SDK for the
     * anchored adaptive banner size in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics with the default display's width and density, which the calculation
        // below divides.
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // For example, 1080 px at density 2.625 gives 411.43, which the int cast truncates to 411
        // dp as the requested banner width.
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Called for the initial load and for each reload after a close. It re-enables and shows the
     * button that the click handler disabled and hid.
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
     * Starts loading the next rewarded ad as soon as one is dismissed. onRewardedVideoAdLoaded
     * then shows the button again.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        mAd.loadAd(getResources().getString(R.string.ADMOB_AD_REWARDED_UNIT_ID),
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Nothing is done on a failed load, so btnReward stays hidden and no retry is scheduled.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    public void onRewardedVideoCompleted() {

    }

    /**
     * Binds each native ad asset view in myAdView to its id, fills the ones the ad provides, hides
     * those it lacks, and finally attaches the ad. myAdView must contain every listed id, because
     * each getter's result is dereferenced.
     */
    public void mapUnifiedNativeAdToLayout(UnifiedNativeAd adFromGoogle, UnifiedNativeAdView myAdView) {

        // Locate the view that will hold the media.
        myAdView.setMediaView(myAdView.findViewById(R.id.ad_media));

        // Each registration tells the native ad view which child plays which role. The getters
        // below return these same views, so registration has to come before filling.
        myAdView.setHeadlineView(myAdView.findViewById(R.id.ad_headline));
        myAdView.setBodyView(myAdView.findViewById(R.id.ad_body));
        myAdView.setCallToActionView(myAdView.findViewById(R.id.ad_call_to_action));
        myAdView.setIconView(myAdView.findViewById(R.id.ad_icon));
        myAdView.setPriceView(myAdView.findViewById(R.id.ad_price));
        myAdView.setStarRatingView(myAdView.findViewById(R.id.ad_rating));
        myAdView.setStoreView(myAdView.findViewById(R.id.ad_store));
        myAdView.setAdvertiserView(myAdView.findViewById(R.id.ad_advertiser));

        // The headline is guaranteed to be in every UnifiedNativeAd.
        ((TextView) myAdView.getHeadlineView()).setText(adFromGoogle.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (adFromGoogle.getBody() == null) {
            // A missing body is hidden with GONE rather than left empty, so it takes no space in
            // the layout. Each optional asset below follows the same rule.
            myAdView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) myAdView.getBodyView()).setText(adFromGoogle.getBody());
        }

        if (adFromGoogle.getCallToAction() == null) {
            myAdView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((Button) myAdView.getCallToActionView()).setText(adFromGoogle.getCallToAction());
        }

        if (adFromGoogle.getIcon() == null) {
            myAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) myAdView.getIconView()).setImageDrawable(
                    adFromGoogle.getIcon().getDrawable());
        }

        if (adFromGoogle.getPrice() == null) {
            myAdView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) myAdView.getPriceView()).setText(adFromGoogle.getPrice());
        }

        if (adFromGoogle.getStarRating() == null) {
            myAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) myAdView.getStarRatingView())
                    .setRating(adFromGoogle.getStarRating().floatValue());
        }

        if (adFromGoogle.getStore() == null) {
            myAdView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) myAdView.getStoreView()).setText(adFromGoogle.getStore());
        }

        if (adFromGoogle.getAdvertiser() == null) {
            myAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) myAdView.getAdvertiserView()).setText(adFromGoogle.getAdvertiser());
        }
        // Attaching the ad comes last, after every asset view has been registered and filled.
        myAdView.setNativeAd(adFromGoogle);
    }
}
