package com.dortenex.softdrug.gunsounds;

import android.app.AlertDialog;
import android.content.Context;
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
 * Shows the one gun chosen by the "position" extra, as the other gun screens do, with its data in
 * arrays indexed by position: names, sounds (raw ids) and pages (asset paths of the info pages).
 * pics[i] is the i-th file of the picture folder. A tap plays the sound once and a long press
 * loops it. The screen also hosts a banner, an interstitial on back and a rewarded video ad.
 */
public abstract class GunScreen extends AppCompatActivity implements RewardedVideoAdListener {

    InterstitialAd mInterstitialAd;
    MediaPlayer mPlayer;
    private AdView adView;
    ImageButton btnReward;
    ImageButton infoButton;
    private RewardedVideoAd mAd;

    private final String folder;
    String[] names;
    int[] sounds;
    String[] pages;
    Bitmap[] pics;
    int position;

    GunScreen(String folder, String[] names, int[] sounds, String[] pages) {
        this.folder = folder;
        this.names = names;
        this.sounds = sounds;
        this.pages = pages;
        pics = new Bitmap[names.length];
    }

    /**
     * Decodes every file in the picture folder into pics at half size, or at a quarter after an
     * OutOfMemoryError. An IOException stops the loop, so later slots stay null.
     */
    public void loadImage() {
        try {
            AssetManager assManager = getAssets();
            String[] files = assManager.list(folder);
            for (int index = 0; index < files.length; index++) {
                InputStream is = assManager.open(folder + "/" + files[index]);
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    pics[index] = BitmapFactory.decodeStream(is, null, options);
                } catch (OutOfMemoryError e) {
                    // The failed decode read part of the stream: the retry starts it over.
                    is.reset();
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 4;
                        pics[index] = BitmapFactory.decodeStream(is, null, options);
                    } catch (OutOfMemoryError e2) {
                    }
                }
                is.close();
            }
        } catch (IOException e) {
        }
    }

    @Override
    protected void onPause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        loadImage();
        setContentView(R.layout.pistolscategory);

        // Started and paused, so that the first press may pause and release it.
        mPlayer = MediaPlayer.create(this, R.raw.shotgun);
        mPlayer.start();
        mPlayer.pause();

        btnReward = findViewById(R.id.btnrRewardPistol);
        // Stays hidden until onRewardedVideoAdLoaded shows it.
        btnReward.setVisibility(View.GONE);
        MobileAds.initialize(this, getResources().getString(R.string.ADMOB_APPLICATION_ID));
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        mAd.loadAd(getResources().getString(R.string.ADMOB_AD_REWARDED_UNIT_ID), new AdRequest.Builder().build());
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

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ADMOB_AD_BANNER_UNIT_ID));
        adContainerView.addView(adView);
        loadBanner();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_AD_INTERSTITIAL_UNIT_ID));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        SeekBar sb = findViewById(R.id.volume);
        final AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        final int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The stored value is a percentage of the music stream's maximum.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (maxVolume * (prefrence.getMyIntPref(this) / 100f)), 0);
        sb.setProgress(prefrence.getMyIntPref(this));
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                GlobleVariables.mPlayer.setVolume(progress / 100f, progress / 100f);
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (maxVolume * (progress / 100f)), 0);
                prefrence.setMyIntPref(GunScreen.this, progress);
            }
        });

        position = getIntent().getExtras().getInt("position");
        // As in the other gun screens, a position with no gun leaves the layout's picture and name
        // and gives the picture and info button nothing to do.
        if (position < 0 || position >= names.length) {
            return;
        }
        ImageView imageView = findViewById(R.id.view_pager);
        TextView nameText = findViewById(R.id.gunnamid);
        imageView.setImageBitmap(pics[position]);
        nameText.setText(names[position]);

        infoButton = findViewById(R.id.btnInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View dialogView = LayoutInflater.from(GunScreen.this).inflate(R.layout.info, null);
                WebView webview = dialogView.findViewById(R.id.webview_info);
                webview.loadUrl("file:///android_asset/" + pages[position]);
                webview.setBackgroundColor(Color.BLACK);
                new AlertDialog.Builder(GunScreen.this)
                        .setTitle(names[position])
                        .setPositiveButton("Ok", null)
                        .setView(dialogView)
                        .create()
                        .show();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(false);
            }
        });
        // The long press is consumed, so no click follows on release and the loop goes on until
        // the next press or onPause.
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                play(true);
                return true;
            }
        });
    }

    /**
     * Replaces the current player with a new one that plays this gun's sound from the start.
     */
    private void play(boolean looping) {
        mPlayer.pause();
        mPlayer.release();
        mPlayer = MediaPlayer.create(this, sounds[position]);
        mPlayer.start();
        mPlayer.setLooping(looping);
    }

    private void loadBanner() {
        adView.setAdSize(getAdSize());
        adView.loadAd(new AdRequest.Builder().build());
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The adaptive banner takes its width in dp.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    /**
     * The reward button is shown only once a video is ready to show.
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
        mAd.loadAd(getResources().getString(R.string.ADMOB_AD_REWARDED_UNIT_ID), new AdRequest.Builder().build());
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
