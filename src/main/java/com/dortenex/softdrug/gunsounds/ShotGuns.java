/*
 * Shows one shotgun, picked by the int extra "position" (0 to 11) on the launching intent: its
 * picture, its name, a sound, and an HTML info page from the assets. onCreate decodes every image
 * in the shotGuns_imgs asset folder into pics, then sets up a banner ad, an interstitial, a
 * rewarded video, a volume seek bar and the tap, long-press and info listeners. The position
 * indexes pics, names, the raw sound resources and the info pages in the same order, so all of
 * them must change together. The one mPlayer field is shared by every sound handler and by onPause
 * and onDestroy: each handler releases the current player before creating the next. Volume is kept
 * as a 0 to 100 percent preference through prefrence.
 */
package com.dortenex.softdrug.gunsounds;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
 * Listens for its own rewarded video callbacks. Only two do anything: a loaded ad shows the reward
 * button, and a closed ad requests the next one.
 */
public class ShotGuns extends AppCompatActivity implements RewardedVideoAdListener{
	InterstitialAd mInterstitialAd;
	private RewardedVideoAd mAd;
	ImageButton btnReward;
	ImageButton infoButton;
	Context ct;
	/**
	 * Indexes names for the dialog builder's title. That title is replaced after create() by the
	 * per-position title.
	 */
	int value;
    private FrameLayout adContainerView;
    private AdView adView;
	/**
	 * A field rather than a local because loadImage uses it as its loop counter. After loading it
	 * holds the number of files read.
	 */
	int index = 0;
	MediaPlayer mPlayer;
	/**
	 * loadImage fills this by asset file index, so the folder must hold at most 12 files. A slot
	 * with no file, or whose decode failed twice, stays null.
	 */
	Bitmap[] pics = new Bitmap[12];
	String[] names = { "AA 12", "Benelli", "Benelli M2", "Browning Auto 5",
			"Franchi Space 12", "Benelli M1014", "Model 1887","Remington 887",
			"Ranger","Shotgun ","Armsel Striker","Wenchester" };
	/**
	 * Decodes each listed asset at half size and retries at quarter size if memory runs out. An
	 * IOException from listing, opening or resetting ends the loop silently and leaves the
	 * remaining slots null. onCreate must call this before the position switch reads pics.
	 */
	public void loadImage() {
		 try {
		AssetManager assetManager = getAssets();
		String[] files = assetManager.list("shotGuns_imgs");
		for (index = 0; index < files.length; index++) {
			InputStream is = assetManager.open("shotGuns_imgs/" + files[index]);
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// A sample size of 2 keeps every second pixel in each direction, so a 1000x800
				// image decodes to 500x400, a quarter of the memory.
				options.inSampleSize = 2;
				pics[index] = BitmapFactory.decodeStream(is, null, options);
			} catch (OutOfMemoryError r) {
				// The failed decode read part of the stream: the retry starts it over.
				is.reset();
				// Retry at a lower resolution
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					// A sample size of 4 turns the same 1000x800 image into 250x200, a sixteenth
					// of the full memory.
					options.inSampleSize = 4;
					pics[index] = BitmapFactory.decodeStream(is, null, options);
				} catch (OutOfMemoryError e) {

				}
			}
			is.close();
		} }catch (IOException e) {

		}
	}	@Override
	protected void onPause() {
			// Stops only a player that exists and is playing, so a looping long-press sound does
			// not continue while the screen is in the background.
			if (mPlayer != null)

				if (mPlayer.isPlaying()) {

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
		// Relies on onCreate having created mPlayer. The last player made by a tap handler is the
		// one released here.
		mPlayer.release();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// super finishes the activity first, then a loaded interstitial is shown on the way out.
		// Nothing requests another interstitial after it is shown.
		super.onBackPressed();
		if (mInterstitialAd != null) {
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
		}

	}
	/**
	 * mInterstitialAd must already exist and have its unit id set, as onCreate does just before
	 * calling this.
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
		// Runs before the views exist, because the position switch further down needs pics filled.
		loadImage();
		setContentView(R.layout.shotgunscategory);



        // The ad view gets its unit id and is attached to the container before loadBanner sets its
        // size and loads it.
        adContainerView = findViewById(R.id.ad_view_container);
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ADMOB_AD_BANNER_UNIT_ID));
        adContainerView.addView(adView);

        loadBanner();


		mInterstitialAd= new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_AD_INTERSTITIAL_UNIT_ID));
		requestNewInterstitial();

		btnReward=findViewById(R.id.btnrRewardShotguns);
		// Stays hidden until onRewardedVideoAdLoaded makes it visible.
		btnReward.setVisibility(View.GONE);
		// Initializes the ads library before the rewarded video instance is fetched from it.
		MobileAds.initialize(this,getResources().getString(R.string.ADMOB_APPLICATION_ID));
		mAd = MobileAds.getRewardedVideoAdInstance(this);
		mAd.setRewardedVideoAdListener(this);
		loadRewardedVideoAd();
		btnReward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hidden and disabled at once so it cannot be tapped twice. If no ad is loaded,
				// nothing shows and the button stays hidden until the next load callback.
				btnReward.setEnabled(false);
				btnReward.setVisibility(View.GONE);
				if (mAd.isLoaded()) {
					mAd.show();
				}
			}
		});


		ct = this;
		mPlayer = MediaPlayer.create(this, R.raw.shotgun);
		mPlayer.start();
		// Starting then pausing leaves the player in the Paused state, so the pause() and release()
		// at the start of each tap handler are legal state transitions even before any sound has
		// played.
		mPlayer.pause();
		SeekBar sb = findViewById(R.id.volume);

		final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Turns the saved percent into a stream step, truncating. With a maximum of 15 and a saved
		// 60, the stream is set to (int)(15 * 0.6) = 9.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (maxVolume * ( prefrence.getMyIntPref(this)/100f) ), 0);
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

				// Scales a player held in GlobleVariables, not this screen's mPlayer, to
				// progress/100 on both channels.
				GlobleVariables.mPlayer.setVolume(progress/100f, progress/100f);
				// Same formula as at startup: progress 33 with a maximum of 15 gives 4.95, stored
				// as 4.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (maxVolume * (progress/100f) ), 0);
				// Saves the raw 0 to 100 progress, so the next start of this screen restores both
				// the bar and the stream volume.
				prefrence.setMyIntPref(ShotGuns.this,progress);

			}
		});
		ImageView imageView = findViewById(R.id.view_pager);
		TextView textView = findViewById(R.id.gunnamid);
		// Assumes the intent carries extras. A position outside 0 to 11 leaves the layout's own
		// image and text in place.
		switch (getIntent().getExtras().getInt("position")) {
		case 0:
			imageView.setImageBitmap(pics[0]);
			textView.setText(names[0]);
			break;
		case 1:
			imageView.setImageBitmap(pics[1]);
			textView.setText(names[1]);
			break;
		case 2:
			imageView.setImageBitmap(pics[2]);
			textView.setText(names[2]);
			break;
		case 3:
			imageView.setImageBitmap(pics[3]);
			textView.setText(names[3]);
			break;
		case 4:
			imageView.setImageBitmap(pics[4]);
			textView.setText(names[4]);
			break;
		case 5:
			imageView.setImageBitmap(pics[5]);
			textView.setText(names[5]);
			break;
		case 6:
			imageView.setImageBitmap(pics[6]);
			textView.setText(names[6]);
			break;
		case 7:
			imageView.setImageBitmap(pics[7]);
			textView.setText(names[7]);
			break;
		case 8:
			imageView.setImageBitmap(pics[8]);
			textView.setText(names[8]);
			break;
		case 9:
			imageView.setImageBitmap(pics[9]);
			textView.setText(names[9]);
			break;
		case 10:
			imageView.setImageBitmap(pics[10]);
			textView.setText(names[10]);
			break;
		case 11:
			imageView.setImageBitmap(pics[11]);
			textView.setText(names[11]);
			break;

		default:
			break;
		}

		infoButton = findViewById(R.id.btnInfo);
		infoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LayoutInflater factory = LayoutInflater.from(ShotGuns.this);
				// Inflated with no parent, because the dialog becomes its parent through setView.
				final View dialogView = factory.inflate(R.layout.info, null);
				AlertDialog.Builder alert = new AlertDialog.Builder(
						ShotGuns.this);
				alert.setTitle(names[value]);
				// The listener is empty. Pressing the button still dismisses the dialog, as
				// AlertDialog does for its buttons.
				alert.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						});
				alert.setView(dialogView);
				WebView wv = dialogView.findViewById(R.id.webview_info);
					// Defaults to 0 when the key is missing, which shows the first page. The asset
					// file names contain spaces and go into the file URL as they are.
					switch (getIntent().getExtras().getInt("position", 0)) {
				case 0:
					wv.loadUrl("file:///android_asset/shotGuns/Auto Assault-12 AA-12.html");
					break;
				case 1:
					wv.loadUrl("file:///android_asset/shotGuns/Benelli.html");
					break;
				case 2:
					wv.loadUrl("file:///android_asset/shotGuns/Benelli M2.html");
					break;
				case 3:
					wv.loadUrl("file:///android_asset/shotGuns/Browning Automatic 5.html");
					break;
				case 4:
					wv.loadUrl("file:///android_asset/shotGuns/Franchi SPAS-12.html");
					break;
				case 5:
					wv.loadUrl("file:///android_asset/shotGuns/Benelli M1014.html");
					break;
				case 6:
					wv.loadUrl("file:///android_asset/shotGuns/Model 1887.html");
					break;
				case 7:
					wv.loadUrl("file:///android_asset/shotGuns/remington_887.html");
					break;
				case 8:
					wv.loadUrl("file:///android_asset/shotGuns/Ranger sawedoffshotgun.html");
					break;
				case 9:
					wv.loadUrl("file:///android_asset/shotGuns/Shotgun scattergun and peppergun.html");
					break;
				case 10:
					wv.loadUrl("file:///android_asset/shotGuns/Armsel Striker.html");
					break;
				case 11:
					wv.loadUrl("file:///android_asset/shotGuns/Winchester.html");
					break;

				default:
					break;
				}
					// ARGB value with full alpha: opaque black.
					wv.setBackgroundColor(0xff000000);
					AlertDialog alertDialog = alert.create();
					
				// Setting the title on the built dialog overrides the builder title taken from
				// names[value].
				switch (getIntent().getExtras().getInt("position", 0)) {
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

					default:
						break;
				}
				alertDialog.show();
			}
		});
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap plays one shot. Each case releases the current player before replacing it
				// with a new one for this gun's sound.
				switch (getIntent().getExtras().getInt("position")) {
				case 0:
					mPlayer.pause();
					mPlayer.release();
					// MediaPlayer.create returns a player that is already prepared, so start can
					// follow directly without prepare.
					mPlayer = MediaPlayer.create(ct, R.raw.aa_12_single);
					mPlayer.start();

					break;
				case 1:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.benelli);
					mPlayer.start();

					break;
				case 2:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.benelli_m2);
					mPlayer.start();

					break;
				case 3:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.browning_auto5);
					mPlayer.start();

					break;
				case 4:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer
							.create(ct, R.raw.franchi_space12);
					mPlayer.start();

					break;
				case 5:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer
							.create(ct, R.raw.m1014_shotgun);
					mPlayer.start();

					break;
				case 6:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer
							.create(ct, R.raw.model_1887);
					mPlayer.start();
					break;
				case 7:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer
							.create(ct, R.raw.remington_887);
					mPlayer.start();
					break;






				// Case labels may come in any order. Position 9 reuses the same shotgun sound that
				// onCreate loads.
				case 9:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer
							.create(ct, R.raw.shotgun);
					mPlayer.start();
					break;
				case 8:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer
							.create(ct, R.raw.ranger_sawedoffshotgun);
					mPlayer.start();
					break;
				case 10:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer
							.create(ct, R.raw.striker3);
					mPlayer.start();
					break;
				case 11:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer
							.create(ct, R.raw.wenchester);
					mPlayer.start();
					break;

				// For an unknown position the player is left as it was and nothing plays.
				default:
					break;
				}

			}
		});
		imageView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Uses the same sounds as a tap but loops them. The loop runs until a later tap or
				// long press releases this player, or until onPause stops it.
				switch (getIntent().getExtras().getInt("position")) {
				case 0:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.aa_12_single);
					mPlayer.start();
					// Setting looping after start still applies to the playback already running.
					mPlayer.setLooping(true);
					break;
				case 1:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.benelli);
					mPlayer.start();
					mPlayer.setLooping(true);
					break;
				case 2:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.benelli_m2);
					mPlayer.start();
					mPlayer.setLooping(true);
					break;
				case 3:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.browning_auto5);
					mPlayer.start();
					mPlayer.setLooping(true);
					break;
				case 4:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer
							.create(ct, R.raw.franchi_space12);
					mPlayer.start();
					mPlayer.setLooping(true);
					break;
				case 5:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer
							.create(ct, R.raw.m1014_shotgun);
					mPlayer.start();
					mPlayer.setLooping(true);
					break;
				case 6:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer
							.create(ct, R.raw.model_1887);
					mPlayer.start();
					mPlayer.setLooping(true);
					break;
				case 7:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer
							.create(ct, R.raw.remington_887);
					mPlayer.start();
					mPlayer.setLooping(true);
					break;




				case 9:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer
							.create(ct, R.raw.shotgun);
					mPlayer.start();
					mPlayer.setLooping(true);
					break;
				case 8:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer
							.create(ct, R.raw.ranger_sawedoffshotgun);
					mPlayer.start();
					mPlayer.setLooping(true);
					break;
				case 10:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer
							.create(ct, R.raw.striker3);
					mPlayer.start();
					mPlayer.setLooping(true);
					break;
				case 11:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer
							.create(ct, R.raw.wenchester);
					mPlayer.start();
					mPlayer.setLooping(true);
					break;
				default:
					break;
				}

				// Returning true consumes the long press, so no click follows when the finger
				// lifts and the looping player keeps playing.
				return true;
			}
		});

	}
    private void loadBanner() {
        // Create an ad request; the test device gets test ads.
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();

        // The size must be set on the ad view before loadAd is called.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    /**
     * Returns an anchored adaptive banner as wide as the screen in density-independent pixels, for
     * the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp. For example, 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

	@Override
	public void onRewardedVideoAdLoaded() {
		// Re-enables the button that the click handler disabled, so it can show the newly loaded
		// ad.
		btnReward.setEnabled(true);
		btnReward.setVisibility(View.VISIBLE);
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errCode) {

	}

	@Override
	public void onRewardedVideoAdClosed() {
		// Requests the next ad after each close. Its load callback makes the button visible again.
		loadRewardedVideoAd();
	}

	@Override
	public void onRewarded(RewardItem rewardItem) {

	}

	@Override
	public void onRewardedVideoAdOpened() {

	}

	@Override
	public void onRewardedVideoStarted() {

	}

	@Override
	public void onRewardedVideoAdLeftApplication() {

	}

	@Override
	public void onRewardedVideoCompleted() {

	}

	/**
	 * mAd must already be set and its listener attached, since the load result arrives through
	 * this activity's callbacks. onCreate does both before the first call.
	 */
	private void loadRewardedVideoAd() {
		mAd.loadAd(getResources().getString(R.string.ADMOB_AD_REWARDED_UNIT_ID), new AdRequest.Builder().build());
	}

}
