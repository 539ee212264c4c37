/*
 * Opens category and gun screens under Robolectric and drives their ad code directly. It checks
 * that banners and interstitials are set up, that back closes a screen when no interstitial has
 * loaded, that the reward button follows the video-loaded callback, and that the native ad mapping
 * on AssaultRifles fills or hides each view.
 */
package com.dortenex.softdrug.gunsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own ad code, run through the ads SDK stand-in, where no ad ever loads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Entry i is the reward button id on Screens.GUN_SCREENS[i], so the two arrays must share one
     * order; four of the eight entries are the pistol button id, which is the one GunScreen looks
     * up.
     */
    private static final int[] REWARD_BUTTONS = {R.id.btnrRewardAssaltRifles, R.id.btnrRewardPistol,
            R.id.btnrRewardPistol, R.id.btnrRewardMachineGuns, R.id.btnrRewardMachinePistols,
            R.id.btnrRewardPistol, R.id.btnrRewardShotguns, R.id.btnrRewardPistol};

    @Before
    public void setUp() {
        // Runs before every test, because each test opens gun screens whose onCreate creates and
        // starts a MediaPlayer.
        Screens.mediaInfo();
    }

    @Test
    public void everyScreenShowsItsBannerAndBackJustCloses() {
        Class<?>[] categories = {AssaultRiflesCategory.class, HandGunCategory.class,
                LaunchersCategory.class, MachineGunsCategory.class, MachinePistolsCategory.class,
                pistolsCategory.class, ShotGunsCategory.class, SnipperRiflesCategory.class};
        // Both groups go through one loop, since the category screens and the gun screens must
        // each put an AdView first in the container and create an interstitial.
        for (Class<?>[] screens : new Class<?>[][]{categories, Screens.GUN_SCREENS}) {
            for (Class<?> screenClass : screens) {
                Activity screen = Screens.open(screenClass, 0);
                FrameLayout container = screen.findViewById(R.id.ad_view_container);
                assertTrue(screenClass.getName(), container.getChildAt(0) instanceof AdView);
                assertNotNull(screenClass.getName(), Screens.field(screen, "mInterstitialAd"));

                // GunScreen calls super.onBackPressed before its interstitial check, so the screen
                // is finishing whether or not an ad shows; here none has loaded, so nothing is
                // shown.
                screen.onBackPressed();
                assertTrue(screenClass.getName(), screen.isFinishing());
            }
        }
    }

    @Test
    public void rewardButtonShowsOnlyWhileAVideoIsLoaded() {
        for (int i = 0; i < Screens.GUN_SCREENS.length; i++) {
            Activity screen = Screens.open(Screens.GUN_SCREENS[i], 0);
            ImageButton reward = screen.findViewById(REWARD_BUTTONS[i]);
            // The button is hidden from onCreate on; calling onRewardedVideoAdLoaded by hand then
            // takes the place of a finished load.
            assertEquals(View.GONE, reward.getVisibility());

            ((RewardedVideoAdListener) screen).onRewardedVideoAdLoaded();
            assertEquals(View.VISIBLE, reward.getVisibility());
            assertTrue(reward.isEnabled());

            // The click disables and hides the button first; mAd.isLoaded is false, so show is
            // skipped and the button stays hidden until the next load callback.
            reward.performClick();
            assertEquals(View.GONE, reward.getVisibility());
            assertFalse(reward.isEnabled());
        }
    }

    @Test
    public void nativeAdFillsTheLayout() {
        Drawable icon = new ColorDrawable(Color.RED);
        // Every asset is given, so each of the eight views should carry its value.
        UnifiedNativeAdView view = mapped(ad("Headline", "Body", "Install", icon, "Free", 4.5, "Store", "Advertiser"));

        assertEquals("Headline", text(view.getHeadlineView()));
        assertEquals("Body", text(view.getBodyView()));
        assertEquals("Install", ((Button) view.getCallToActionView()).getText().toString());
        assertEquals("Free", text(view.getPriceView()));
        assertEquals("Store", text(view.getStoreView()));
        assertEquals("Advertiser", text(view.getAdvertiserView()));
        // The rating arrives as a Double and is read back from the RatingBar as a float, hence the
        // 0.01 tolerance.
        assertEquals(4.5f, ((RatingBar) view.getStarRatingView()).getRating(), 0.01f);
        assertEquals(icon, ((ImageView) view.getIconView()).getDrawable());
        // The registered views must be the layout's own views found by id, not new views created
        // by the mapping.
        assertEquals(view.findViewById(R.id.ad_headline), view.getHeadlineView());
    }

    @Test
    public void nativeAdHidesTheViewsOfAbsentAssets() {
        // Only the headline is given; the other seven getters return null.
        UnifiedNativeAdView view = mapped(ad("Headline", null, null, null, null, null, null, null));

        assertEquals("Headline", text(view.getHeadlineView()));
        for (View absent : new View[]{view.getBodyView(), view.getCallToActionView(), view.getIconView(),
                view.getPriceView(), view.getStarRatingView(), view.getStoreView(), view.getAdvertiserView()}) {
            assertEquals(View.GONE, absent.getVisibility());
        }
        // The icon view is both hidden and left without a drawable.
        assertNull(((ImageView) view.getIconView()).getDrawable());
    }

    private static UnifiedNativeAdView mapped(UnifiedNativeAd ad) {
        // The mapping is an instance method of AssaultRifles, so an open screen supplies both the
        // method and the inflation context.
        AssaultRifles screen = (AssaultRifles) Screens.open(AssaultRifles.class, 0);
        // Inflated with no parent; the cast requires the root of ad_unified to be a
        // UnifiedNativeAdView.
        UnifiedNativeAdView view = (UnifiedNativeAdView) LayoutInflater.from(screen).inflate(R.layout.ad_unified, null);
        screen.mapUnifiedNativeAdToLayout(ad, view);
        return view;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static UnifiedNativeAd ad(String headline, String body, String callToAction, Drawable icon,
                                      String price, Double rating, String store, String advertiser) {
        return new UnifiedNativeAd() {
            public String getHeadline() { return headline; }
            public String getBody() { return body; }
            public String getCallToAction() { return callToAction; }
            public NativeAd.Image getIcon() {
                // A null drawable gives no image object at all, so the mapping sees the icon as
                // absent rather than as an image with nothing in it.
                return icon == null ? null : new NativeAd.Image() {
                    public Drawable getDrawable() { return icon; }
                };
            }
            public String getPrice() { return price; }
            // The rating is a boxed Double, so null can mean no rating.
            public Double getStarRating() { return rating; }
            public String getStore() { return store; }
            public String getAdvertiser() { return advertiser; }
        };
    }
}
