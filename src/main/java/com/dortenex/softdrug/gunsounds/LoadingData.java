package com.dortenex.softdrug.gunsounds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Splash screen that starts loading an interstitial and, after a fixed delay, opens MainActivity.
 */
public class LoadingData extends Activity {

    private InterstitialAd interstitialAd;
    private final Handler handler = new Handler();
    /**
     * Delay in milliseconds before the splash screen is left.
     */
    private static int SPLASH_TIME_OUT = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_data);

        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_AD_INTERSTITIAL_UNIT_ID));
        AdRequest request = new AdRequest.Builder().addTestDevice("2D0DDDFC833ED8B858A949E4B8C7A4F0").build();
        interstitialAd.loadAd(request);

        // MainActivity starts first, and the ad shows only if it loaded within the 5 s. finish()
        // keeps back from returning here. Back before then destroys this screen, and onDestroy
        // drops the pending start.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(LoadingData.this, MainActivity.class);
                startActivity(i);
                if (interstitialAd != null && interstitialAd.isLoaded()){
                    interstitialAd.show();
                }

                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
