/*
 * Places and rotates ads from several networks inside an activity: Google Mobile Ads (AdMob)
 * banners, natives, interstitials, rewarded and app-open ads, Facebook Audience Network banners,
 * natives and interstitials, AppLovin MAX units, and in-house ads read from AdsPrefernce. Each
 * public show method reads a static slot counter that cycles 1, 2, 3, tries the source enabled for
 * that slot, and on a disabled pref, no network or a load error typically falls through to
 * Facebook, then MAX, then an in-house view. Loaded ads, slot counters and in-house rotation
 * indexes are static, so every instance of this activity and any subclass share them. Load methods
 * fill a slot only while it is null, and the native and Facebook interstitial show paths clear the
 * slot after use. onCreate must run first because it creates adsPrefs, registers the connectivity
 * receiver, schedules the getAds request and initializes both SDKs; onDestroy removes the receiver
 * and stops the banner toggle loop.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.newAds2021.adsmodels.API;
import com.newAds2021.adsmodels.AdsData;
import com.newAds2021.adsmodels.AdsDataFB;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.adsmodels.AppsDetails;
import com.newAds2021.adsmodels.ConstantAds;
import com.newAds2021.adsmodels.IhAdsDetail;
import com.newAds2021.nativeadtemplate.TemplateView;
import com.webseries.review.ullu.web.series.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import ads.callbacks.AdLoadedListener;
import ads.callbacks.AdStateCallback;
import ads.callbacks.InHouseInterstitialCallback;
import net.ixrino.ConnectivityReceiver;
import app.base.util.helpers.Helpers;

/**
 * Implements ConnectivityReceiver.ConnectivityListener so that onConnected can schedule the
 * ad-config request again when the network comes back; onDisconnected is empty, so losing the
 * network changes nothing already on screen.
 */
public class AdsMainActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener {

    /**
     * Set once in each onCreate from the installer package name. It is true only when the
     * installer is one of the two package names listed there, and false for a null installer.
     * Because the field is static, the most recently created instance decides its value for the
     * whole process.
     */
    public static boolean fromPlayStore;
    /**
     * Preloaded AdMob native ads for slots 1 to 3, shared by all instances. loadNativeAds starts a
     * request for a slot only while it is null, and showNativeAdBeta and the preloaded branch of
     * refreshNativeAd set the slot back to null after each pass, whether or not the ad was
     * actually placed.
     */
    public static NativeAd nativeAd1;
    public static NativeAd nativeAd2;
    public static NativeAd nativeAd3;
    /**
     * Read when the delayed requests scheduled in onCreate and onConnected fire, not when they are
     * scheduled; once it is true, neither of them sends another getAds request.
     */
    public static boolean adsFetched;
    /**
     * Rotation positions into the in-house ad list for interstitials, banners and natives. Each is
     * advanced only by its own show method, so the three kinds walk the same list independently of
     * one another.
     */
    public static int inHouseIndex;
    public static int inHouseBannerIndex;
    public static int inHouseNativeIndex;
    /**
     * Each flag is cleared by the first show of its kind; until then that show forces its index to
     * 0 instead of advancing it, so the list is walked 0, 1, 2 and so on from the start of the
     * process.
     */
    public static boolean firstInterstitial = true;
    public static boolean firstInHouseBanner = true;
    public static boolean firstInHouseNative = true;
    public static ArrayList<IhAdsDetail> inHouseAdsList;
    public static ArrayList<AppsDetails> appsList;
    /**
     * The three slot counters cycle 1, 2, 3 and choose which numbered ad unit and pref set is
     * tried next. adCounter starts at 1, grows by one for each showInterstitialAd call that
     * reaches a slot branch, and is also compared against appAdDialogCount() in onCreate.
     */
    public static int interstitialSlot = 1, bannerSlot = 1, nativeSlot = 1, adCounter = 1;
    /**
     * Loaded AdMob interstitials, one per slot; null means nothing is ready.
     * loadAdMobInterstitialN loads only while its field is null, and showInterstitialAd hands the
     * slot to the Facebook path when the field is null.
     */
    public static InterstitialAd adMobInterstitial1, adMobInterstitial2, adMobInterstitial3;
    /**
     * Facebook interstitials per slot. The field is assigned before its load finishes, so non-null
     * does not mean ready: showFbInterstitialN also checks isAdLoaded and isAdInvalidated, and
     * sets the field back to null after showing so the next loadFbInterstitialN call builds a
     * fresh ad.
     */
    public static com.facebook.ads.InterstitialAd fbInterstitial1, fbInterstitial2, fbInterstitial3;
    /**
     * AdMob rewarded ads per slot; loadRewardedAds requests a slot only while its field is still
     * null.
     */
    public static RewardedAd rewardedAd1;
    public static RewardedAd rewardedAd2;
    public static RewardedAd rewardedAd3;
    /**
     * Registered for CONNECTIVITY_ACTION in onCreate and unregistered in onDestroy.
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * the two calls have to stay paired one to one.
     */
    public ConnectivityReceiver connectivityReceiver;
    /** Runs the in-house banner's layout toggle; cleared when the activity is destroyed. */
    public final Handler bannerToggleHandler = new Handler();
    public ArrayList<IhAdsDetail> inHouseAds;
    public ArrayList<AdsDataFB> fbAds;
    /**
     * One dialog shared by the start-up promotion in onCreate and by showUpdateDialog. Both check
     * isShowing first and then reset its content view, so a dialog the user can see is never
     * rebuilt underneath them.
     */
    public Dialog serviceDialog;
    public ArrayList<AdsData> adsData;
    /**
     * Created in onCreate; almost every method here reads it, so none of them may be called before
     * onCreate has run on this instance.
     */
    public AdsPrefernce adsPrefs;
    /**
     * Retry counter shared by the MAX interstitial and MAX rewarded listeners. Each load failure
     * of either ad increments it, and a successful load of either resets it to 0, so one ad
     * loading also shortens the next backoff of the other.
     */
    public int maxRetryCount;
    /**
     * Static and created only by loadMaxInterstitial while isNotification_fb() is true.
     * showMaxInterstitial dereferences it under the same pref, so loadMaxInterstitial has to run
     * first in the process.
     */
    public static MaxInterstitialAd maxInterstitial;
    /**
     * Replaced on every MAX native request, so only the loader of the latest request is held.
     */
    public MaxNativeAdLoader maxNativeLoader;
    /**
     * The last MAX native ad delivered by any MAX native loader in this instance; it is destroyed
     * and replaced whenever a newer one arrives.
     */
    public MaxAd maxNativeAd;
    /**
     * Instance field set by loadMaxRewarded; showMaxRewarded reads it under the same
     * notShowCancel_fb() gate, so the load must come first on the same instance.
     */
    public MaxRewardedAd maxRewarded;
    /**
     * Built once per instance and reused by the three AdMob interstitial loads; every other AdMob
     * request in this class builds a fresh AdRequest.
     */
    public AdRequest adRequest = new AdRequest.Builder().build();

    /**
     * Fills one Facebook native ad into a new root inflated from native_ad_layout_fb and appends
     * it to adView. It is static and uses mainPage only as the Context; each caller invokes it
     * from its own onAdLoaded after checking the callback is for the ad it requested.
     */
    public static void inflateFbNativeAd(AdsMainActivity mainPage, com.facebook.ads.NativeAd ad, RelativeLayout adView) {
        // Unregister last ad
        ad.unregisterView();


        // This NativeAdLayout is never added to the view tree; it exists only because the
        // AdOptionsView constructor takes one.
        NativeAdLayout nativeAdLayout = new NativeAdLayout(mainPage);

        LayoutInflater inflater = LayoutInflater.from(mainPage);
        // Inflated with attachToRoot false so the returned view is the layout's own RelativeLayout
        // root, which is then added by hand. Nothing already inside adView is removed by this
        // method.
        RelativeLayout adRoot = (RelativeLayout) inflater.inflate(R.layout.native_ad_layout_fb, adView, false);
        adView.addView(adRoot);


        LinearLayout adChoicesContainer = adRoot.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(mainPage, ad, nativeAdLayout);
        // Cleared before adding, so the container ends up with exactly one AdOptionsView whatever
        // the layout file put there.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIconView = adRoot.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adRoot.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adRoot.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adRoot.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adRoot.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adRoot.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adRoot.findViewById(R.id.native_ad_call_to_action);

        // The custom button background is used only when a drawable id is configured, 0 never
        // being a valid resource id, and showRewardInter1() is on. A new AdsPrefernce is built
        // here because the method is static and cannot reach the adsPrefs field.
        if (ConstantAds.ad_bg_drawable != 0 && new AdsPrefernce(mainPage).showRewardInter1()) {
            nativeAdCallToAction.setBackgroundResource(ConstantAds.ad_bg_drawable);
        }

        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift for an
        // ad without a call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());


        // Create a list of clickable views
        ArrayList<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are registered as clickable; body text,
        // social context and the sponsored label do not open the ad.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        // Comes last so that the views are already filled and the earlier registration was dropped
        // by unregisterView at the top; it binds the root, media view, icon view and the clickable
        // list to this ad.
        ad.registerViewForInteraction(adRoot, nativeAdMedia, nativeAdIconView, clickableViews);
    }

    /**
     * Same steps as inflateFbNativeAd for a NativeBannerAd, using native_banner_ad_layout_fb,
     * whose root is a LinearLayout with an icon view and no media view. The root is appended to
     * adView without clearing it.
     */
    public static void inflateFbNativeBannerAd(AdsMainActivity mainPage, final NativeBannerAd ad, RelativeLayout adView) {
        // Unregister last ad
        ad.unregisterView();


        NativeAdLayout nativeAdLayout = new NativeAdLayout(mainPage);

        LayoutInflater inflater = LayoutInflater.from(mainPage);
        LinearLayout adRoot = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout_fb, adView, false);
        adView.addView(adRoot);
        RelativeLayout adChoicesContainer = adRoot.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(mainPage, ad, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adRoot.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adRoot.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adRoot.findViewById(R.id.native_ad_sponsored_label);

        MediaView nativeAdIconView = adRoot.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adRoot.findViewById(R.id.native_ad_call_to_action);
        // Same two conditions as the full native layout decide whether the call-to-action gets the
        // configured background.
        if (ConstantAds.ad_bg_drawable != 0 && new AdsPrefernce(mainPage).showRewardInter1()) {
            nativeAdCallToAction.setBackgroundResource(ConstantAds.ad_bg_drawable);
        }
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());


        // Create a list of clickable views
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        // The three-argument overload registers with the icon view only, which matches a layout
        // that has no media view.
        ad.registerViewForInteraction(adRoot, nativeAdIconView, clickableViews);
    }

    //**************************************Load AdMob Ads**************************************
    public void loadNativeAds() {

        // Preloading happens only when showRewardInter3() is false, the mode in which
        // showNativeAdBeta and refreshNativeAd consume nativeAd1 to nativeAd3. When it is true
        // those methods load live ads and nothing is preloaded here.
        if (!adsPrefs.showRewardInter3()) {

            // Each slot checks the network, its own showNativeN() pref and its null field
            // separately, so a disabled or filled slot does not stop the others; with all three
            // enabled and empty, three requests start one after another without waiting.
            if (isNetworkAvailable(AdsMainActivity.this)) {
                if (adsPrefs.showNative1())
                    if (nativeAd1 == null) {
                        // The builder is built here and the AdLoader is handed to
                        // Helpers.loadAdLoader. The listeners store the result in the
                        // static slot field.
                        Helpers.loadAdLoader(new AdLoader.Builder(AdsMainActivity.this, adsPrefs.gNative1())

                                .forNativeAd(new PrimaryNativeAdListener(this))
                                .withAdListener(new PrimaryNativeFailListener(this))
                                .build());
                    }
            }

            // Slot 2 repeats the slot 1 checks with showNative2() and gNative2(); a nativeAd2 that
            // is already held is kept, not replaced.
            if (isNetworkAvailable(AdsMainActivity.this)) {
                if (adsPrefs.showNative2())
                    if (nativeAd2 == null) {
                        Helpers.loadAdLoader(new AdLoader.Builder(AdsMainActivity.this, adsPrefs.gNative2())

                                .forNativeAd(new SecondaryNativeAdListener(this))
                                .withAdListener(new SecondaryNativeFailListener(this))
                                .build());
                    }
            }

            // Slot 3 follows the same rule with showNative3() and gNative3().
            if (isNetworkAvailable(AdsMainActivity.this)) {
                if (adsPrefs.showNative3())
                    if (nativeAd3 == null) {
                        Helpers.loadAdLoader(new AdLoader.Builder(AdsMainActivity.this, adsPrefs.gNative3())
                                .forNativeAd(new TertiaryNativeAdListener(this))
                                .withAdListener(new TertiaryNativeFailListener(this))
                                .build());
                    }
            }
        }
    }

    /**
     * Same per-slot pattern as loadNativeAds for AdMob rewarded ads, but without the
     * showRewardInter3() gate: a slot loads only when the network is up, its showRewardedN() pref
     * is on and its field is null.
     */
    public void loadRewardedAds() {
        if (isNetworkAvailable(AdsMainActivity.this)) {

            if (adsPrefs.showRewarded1())
                if (rewardedAd1 == null) {
                    // A fresh request for each load; the adRequest field is left to the
                    // interstitial loaders.
                    AdRequest adRequest = new AdRequest.Builder().build();

                    RewardedAd.load(AdsMainActivity.this, adsPrefs.gRewarded1(), adRequest,
                            new PrimaryRewardedLoadCallback(this));
                }
        }

        if (isNetworkAvailable(AdsMainActivity.this)) {

            if (adsPrefs.showRewarded2()) {
                if (rewardedAd2 == null) {
                    AdRequest adRequest = new AdRequest.Builder().build();

                    RewardedAd.load(AdsMainActivity.this, adsPrefs.gRewarded2(), adRequest,
                            new SecondaryRewardedLoadCallback(this));
                }
            }
        }

        if (isNetworkAvailable(AdsMainActivity.this)) {

            if (adsPrefs.showRewarded3())
                if (rewardedAd3 == null) {
                    AdRequest adRequest = new AdRequest.Builder().build();

                    RewardedAd.load(AdsMainActivity.this, adsPrefs.gRewarded3(), adRequest,
                            new TertiaryRewardedLoadCallback(this));
                }
        }
    }

    /**
     * Loads an AdMob adaptive banner for the current bannerSlot into banner_adView, with no
     * fallback to another network, and then advances bannerSlot.
     */
    public void loadAdMobBanner() {

        // Each slot uses its own showBannerN() pref and unit id. When the pref is off or the
        // network is down nothing is requested for this call, but the slot still advances at the
        // end.
        if (bannerSlot == 1) {
            if (isNetworkAvailable(AdsMainActivity.this)) {
                if (adsPrefs.showBanner1()) {
                    final LinearLayout adContainer = findViewById(R.id.banner_adView);
                    AdView adView = new AdView(AdsMainActivity.this);

                    adView.setAdUnitId(adsPrefs.gBanner1());
                    // Hides the in-house banner layout that showInHouseBanner makes visible, so
                    // the in-house and network banners are not shown together, then replaces any
                    // earlier banner in the container.
                    hideBannerContainer();
                    adContainer.removeAllViews();
                    adContainer.addView(adView);

                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The adaptive size comes from the screen width in dp and has to be set before
                    // loadAd is called.
                    adView.setAdSize(getAdaptiveBannerSize());

                    adView.loadAd(adRequest);

                    // Called on the main thread, the load result is delivered only after this
                    // method returns, so attaching the listener right after loadAd still catches
                    // it.
                    adView.setAdListener(new AdmobBannerListener(this, adView));
                }
            }
        } else if (bannerSlot == 2) {
            if (isNetworkAvailable(AdsMainActivity.this)) {
                if (adsPrefs.showBanner2()) {
                    final LinearLayout adContainer = findViewById(R.id.banner_adView);
                    AdView adView = new AdView(AdsMainActivity.this);

                    adView.setAdUnitId(adsPrefs.gBanner2());
                    hideBannerContainer();
                    adContainer.removeAllViews();
                    adContainer.addView(adView);

                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdSize(getAdaptiveBannerSize());

                    adView.loadAd(adRequest);

                    adView.setAdListener(new AdmobBannerListenerSecondary(this, adView));
                }
            }
        } else if (bannerSlot == 3) {
            if (isNetworkAvailable(AdsMainActivity.this)) {
                if (adsPrefs.showBanner3()) {
                    final LinearLayout adContainer = findViewById(R.id.banner_adView);
                    AdView adView = new AdView(AdsMainActivity.this);

                    adView.setAdUnitId(adsPrefs.gBanner3());
                    hideBannerContainer();
                    adContainer.removeAllViews();
                    adContainer.addView(adView);

                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdSize(getAdaptiveBannerSize());

                    adView.loadAd(adRequest);

                    adView.setAdListener(new AdmobBannerListenerTertiary(this, adView));
                }
            }
        }
        // Runs on every call, loaded or not, so consecutive calls use slots 1, 2, 3, 1 whatever
        // happened to the earlier ones. The same counter is shared with showBannerAd and
        // showLargeBannerAd.
        advanceBannerSlot();
    }

    /**
     * Fills the in-house banner views that are already part of the activity layout with the next
     * entry of the in-house list and calls listener.onAdLoaded when all views and click listeners
     * are set. Nothing happens when the list is not loaded or is empty.
     */
    public void showInHouseBanner(final AdLoadedListener listener) {

        try {

            if (adsPrefs.isInHouseAdLoaded()) {
                ArrayList<IhAdsDetail> inHouseAds = adsPrefs.getInHouseAds();
                if (inHouseAds.size() != 0) {
                    int inHouseSize = inHouseAds.size();
                    // Worked example with three ads: the first call sets index 0 and clears
                    // firstInHouseBanner, later calls give 1, 2, then 0 again. If the list shrank
                    // since the previous call, an index whose next value reaches the new size also
                    // wraps to 0, so indexing stays inside the list.
                    if (!firstInHouseBanner) {
                        if (inHouseBannerIndex + 1 >= inHouseSize) {
                            inHouseBannerIndex = 0;
                        } else {
                            inHouseBannerIndex = inHouseBannerIndex + 1;
                        }
                    } else {
                        inHouseBannerIndex = 0;
                        firstInHouseBanner = false;
                    }
                    int adIndex = inHouseBannerIndex;

                    // All these views are looked up in the activity's own layout, so the layout
                    // must contain the in-house banner ids or the calls below throw
                    // NullPointerException.
                    final ImageView banner_info = findViewById(R.id.iv_banner_info);
                    final ImageView close_btn = findViewById(R.id.iv_close_ad_banner);
                    final ImageView app_icon = findViewById(R.id.iv_ad_icon_banner);
                    final TextView ad_title_main = findViewById(R.id.tv_banner_ad_title);
                    final TextView ad_subtitle_main = findViewById(R.id.tv_banner_ad_subtitle);
                    final RatingBar ad_stars = findViewById(R.id.iv_banner_star_rating);
                    final TextView ad_reviews = findViewById(R.id.tv_banner_review_count);
                    final TextView ad_install_btn = findViewById(R.id.tv_install_btn_banner);
                    final TextView extraText = findViewById(R.id.tv_banner_extra_text);

                    final RelativeLayout firstLayout = findViewById(R.id.lay_first);
                    final RelativeLayout secondLayout = findViewById(R.id.lay_second);
                    final RelativeLayout ad_layout = findViewById(R.id.lay_banner_ad);
                    // The layout is made visible before the rating is parsed, so a
                    // NumberFormatException leaves it visible with only the fields set so far and
                    // skips listener.onAdLoaded.
                    ad_layout.setVisibility(View.VISIBLE);

                    // detail is captured by the click listeners below, so each listener keeps the
                    // entry it was built for even after the index moves on.
                    final IhAdsDetail detail = inHouseAds.get(adIndex);

                    // Glide rejects a load for a destroyed activity, so the icon load is skipped
                    // in that state while the text fields are still filled.
                    if (!isFinishing() && !isDestroyed()) {
                        Glide.with(this).load(detail.getIcon()).into(app_icon);
                    }
                    ad_title_main.setText(detail.getTitle());
                    ad_subtitle_main.setText(detail.getSubtitle());
                    ad_install_btn.setText(detail.getButtontext());

                    if (detail.getShowrating()) {
                        ad_stars.setVisibility(View.VISIBLE);
                        // getRatingcount() must be a float string such as 4.5; anything else
                        // throws NumberFormatException, which the catch at the end of the method
                        // absorbs.
                        ad_stars.setRating(Float.parseFloat(detail.getRatingcount()));
                    } else {
                        ad_stars.setVisibility(View.GONE);
                    }
                    if (detail.getShowreview()) {
                        ad_reviews.setVisibility(View.VISIBLE);
                        // Shown as the count inside padded parentheses: a count of 1200 is
                        // displayed as two spaces, then ( 1200 ).
                        ad_reviews.setText("  ( " + detail.getReviewcount() + " )");
                    } else {
                        ad_reviews.setVisibility(View.GONE);
                    }
                    extraText.setText(detail.getExtratext());

                    if (detail.getShowdouble()) {
                        // Alternate the two banner layouts every 3 seconds
                        final Handler handler = bannerToggleHandler;
                        // The first toggle runs immediately through post. The runnable then
                        // reposts itself every 3000 ms until the activity is destroyed. A new call
                        // with getShowdouble() true replaces the running loop.
                        handler.removeCallbacksAndMessages(null);
                        // post runs the first toggle on the next main-loop turn, so the layouts
                        // change immediately after this method returns rather than 3000 ms later.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Each run flips which layout is visible; starting with
                                // firstLayout visible the sequence is second, first, second and so
                                // on.
                                if (firstLayout.getVisibility() == View.VISIBLE) {
                                    firstLayout.setVisibility(View.GONE);
                                    secondLayout.setVisibility(View.VISIBLE);
                                } else {
                                    firstLayout.setVisibility(View.VISIBLE);
                                    secondLayout.setVisibility(View.GONE);
                                }
                                // The runnable posts itself again on the shared handler, which is
                                // how onDestroy and the removeCallbacksAndMessages call above can
                                // stop it.
                                handler.postDelayed(this, 3000);
                            }
                        });
                    } else {
                        firstLayout.setVisibility(View.VISIBLE);
                        secondLayout.setVisibility(View.GONE);
                    }

                    // Selecting the TextViews is what lets marquee ellipsizing scroll, since a
                    // marquee only runs on a selected or focused view.
                    ad_title_main.setSelected(true);
                    ad_subtitle_main.setSelected(true);
                    extraText.setSelected(true);

                    // The info icon opens the privacy dialog; a new dialog is built for every tap.
                    banner_info.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPrivacyDialog();
                        }
                    });


                    // The click picks its target from getOpenin(): playstore opens the link with a
                    // plain ACTION_VIEW, customtab opens it in a custom tab and returns early, and
                    // any other value falls back to ACTION_VIEW as well.
                    ad_install_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Activity activity;
                            Intent intent;
                            // equals is called on getOpenin(), so an entry without this value
                            // throws NullPointerException inside the click handler.
                            if (detail.getOpenin().equals("playstore")) {
                                activity = AdsMainActivity.this;
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(detail.getApplink()));
                            } else {
                                if (detail.getOpenin().equals("customtab")) {
                                    try {
                                        Intent customTabIntent = new Intent(Intent.ACTION_VIEW);
                                        // A freshly built intent carries no extras, so this test
                                        // always passes. The session extra with a null binder is
                                        // what the custom tabs protocol reads as a custom tab
                                        // request when no session is bound.
                                        if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                            Bundle extras = new Bundle();
                                            BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                                            customTabIntent.putExtras(extras);
                                        }
                                        customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                        customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                                        CustomTabsIntent customTabsLauncher = new CustomTabsIntent(customTabIntent, null);
                                        // Pinning the package sends the tab to com.android.chrome;
                                        // if that package cannot handle it, launchUrl throws
                                        // ActivityNotFoundException and the catch repeats the
                                        // launch with the same extras and no package, leaving the
                                        // choice to the system.
                                        customTabsLauncher.intent.setPackage("com.android.chrome");
                                        customTabsLauncher.launchUrl(view.getContext(), Uri.parse(detail.getApplink()));
                                        return;
                                    } catch (ActivityNotFoundException exception) {
                                        // Fallback intent built the same way, except that
                                        // Helpers.putSessionBinder is used for the session extra
                                        // and no package is set.
                                        Intent customTabIntent = new Intent(Intent.ACTION_VIEW);
                                        if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                            Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, customTabIntent);
                                        }
                                        customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                        customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                                        new CustomTabsIntent(customTabIntent, null).launchUrl(view.getContext(), Uri.parse(detail.getApplink()));
                                        return;
                                    }
                                }
                                Uri uri = Uri.parse(detail.getApplink());
                                intent = new Intent(Intent.ACTION_VIEW, uri);
                                activity = AdsMainActivity.this;
                            }
                            // Both the playstore branch and the final fallback end here, and the
                            // intent is always started from this activity.
                            activity.startActivity(intent);
                        }
                    });

                    // Reached only after every view is filled and both click listeners are set;
                    // the NumberFormatException path never gets here.
                    listener.onAdLoaded();
                }
            }
        } catch (NumberFormatException exception) {
            // Only a bad rating string is caught; any other runtime exception reaches the caller.
            exception.printStackTrace();
        }
    }

    //********************************** Facebook Code Start **********************************

    public void MGLOnClick(View v) {
        // Opens adsPrefs.adBannerUrl_fb() in a custom tab by sending the intent straight to
        // ContextCompat.startActivity, with the custom tabs extras added by hand instead of using
        // CustomTabsIntent.
        try {

            Intent customTabsSession = new Intent(Intent.ACTION_VIEW);

            if (!customTabsSession.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle extras = new Bundle();
                BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                customTabsSession.putExtras(extras);
            }
            customTabsSession.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            customTabsSession.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            // The package restriction makes startActivity throw ActivityNotFoundException when
            // com.android.chrome is missing, which moves control to the catch.
            customTabsSession.setPackage("com.android.chrome");
            customTabsSession.setData(Uri.parse(adsPrefs.adBannerUrl_fb()));
            ContextCompat.startActivity(this, customTabsSession, null);

        } catch (ActivityNotFoundException exception) {
            // Same intent without setPackage, so any app that handles ACTION_VIEW for the URL may
            // open it; an exception from this second attempt is not caught here.
            Intent customTabsSession = new Intent(Intent.ACTION_VIEW);

            if (!customTabsSession.hasExtra("android.support.customtabs.extra.SESSION")) {
                Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, customTabsSession);
            }
            customTabsSession.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            customTabsSession.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            customTabsSession.setData(Uri.parse(adsPrefs.adBannerUrl_fb()));
            ContextCompat.startActivity(this, customTabsSession, null);

        }
    }

    /**
     * Shows the next in-house interstitial as a full-screen dialog on mainActivity. The result
     * goes to callback. onShown means the dialog is up, and onContinue follows later when
     * the user closes it. onContinue alone means nothing was shown and the caller should continue
     * right away. Every path, including the NumberFormatException catch, ends in one of these
     * calls, so the caller is never left waiting without a show.
     */
    public void showInHouseInterstitial(final Activity mainActivity, final InHouseInterstitialCallback callback) {

        // Only NumberFormatException is caught, so the onContinue guarantee in the javadoc covers
        // a bad rating string, not other exceptions.
        try {

            // Checks that the in-house list has been loaded before reading it; the list itself may
            // still be empty, which the next test handles.
            if (adsPrefs.isInHouseAdLoaded()) {
                ArrayList<IhAdsDetail> inHouseAds = adsPrefs.getInHouseAds();
                if (inHouseAds.size() != 0) {
                    int inHouseSize = inHouseAds.size();
                    // Uses inHouseIndex and firstInterstitial, which no other show method touches,
                    // so interstitial rotation is independent of banner and native rotation; with
                    // two ads the calls show index 0, 1, 0, 1.
                    if (!firstInterstitial) {
                        if (inHouseIndex + 1 >= inHouseSize) {
                            inHouseIndex = 0;
                        } else {
                            inHouseIndex = inHouseIndex + 1;
                        }
                    } else {
                        inHouseIndex = 0;
                        firstInterstitial = false;
                    }
                    final int adIndex = inHouseIndex;

                    // Full-screen and not cancelable, so the back key cannot close it. The close
                    // layout is the only way out, and that is what triggers callback.onContinue.
                    final Dialog dialog = new Dialog(mainActivity);
                    // FEATURE_NO_TITLE has to be requested before setContentView, otherwise
                    // requestWindowFeature throws because content was already added.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //for hidding title
                    dialog.setContentView(R.layout.ad_interstitial);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
                    // MATCH_PARENT on both axes after the content view is set is what makes the
                    // dialog cover the whole screen.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); //for fullscreen
                    Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.InterstitialAdAnimation;
                    dialog.setCancelable(false);//for back key off

                    ImageView close_btn = dialog.findViewById(R.id.iv_close_ad);
                    final LinearLayout close_lay = dialog.findViewById(R.id.lay_close_ad);
                    final ImageView app_icon_main = dialog.findViewById(R.id.iv_ad_icon);
                    final RatingBar ad_stars = dialog.findViewById(R.id.iv_inter_star_rating);
                    final TextView ad_title_main = dialog.findViewById(R.id.tv_inter_ad_title);
                    final TextView ad_subtitle_main = dialog.findViewById(R.id.tv_inter_ad_subtitle);
                    final TextView ad_reviews = dialog.findViewById(R.id.tv_inter_review_count);
                    final ImageView main_banner = dialog.findViewById(R.id.iv_inter_main_banner);
                    final TextView ad_desc_title = dialog.findViewById(R.id.tv_inter_ad_desc);
                    final TextView ad_desc_text = dialog.findViewById(R.id.tv_inter_ad_sub_desc);
                    ImageView banner_info = dialog.findViewById(R.id.iv_inter_info);
                    TextView ad_install_btn = dialog.findViewById(R.id.tv_install_btn_inter);

                    // detail is captured by the click listeners, so the dialog keeps the entry it
                    // was built for even if another interstitial advances the index meanwhile.
                    final IhAdsDetail detail = inHouseAds.get(adIndex);
                    // Image loads are skipped for a finishing or destroyed caller; the dialog
                    // itself is not shown in that state either, further down.
                    if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                        Glide.with(mainActivity).load(detail.getIcon()).into(app_icon_main);
                        Glide.with(mainActivity).load(detail.getBigimage()).into(main_banner);
                    }
                    ad_title_main.setText(detail.getTitle());
                    ad_subtitle_main.setText(detail.getSubtitle());
                    ad_install_btn.setText(detail.getButtontext());

                    // Same float-parse rule as the banner. A bad rating throws before the dialog
                    // is shown, and the catch then calls onContinue.
                    if (detail.getShowrating()) {
                        ad_stars.setVisibility(View.VISIBLE);
                        ad_stars.setRating(Float.parseFloat(detail.getRatingcount()));
                    } else {
                        ad_stars.setVisibility(View.GONE);
                    }
                    if (detail.getShowreview()) {
                        ad_reviews.setVisibility(View.VISIBLE);
                        ad_reviews.setText("  ( " + detail.getReviewcount() + " )");
                    } else {
                        ad_reviews.setVisibility(View.GONE);
                    }

                    // The description fields are filled without checks; empty strings simply leave
                    // them blank.
                    ad_desc_title.setText(detail.getDesc_title());
                    ad_desc_text.setText(detail.getDesc_text());

                    // The close layout appears after 1000 ms. Until then the dialog has no visible
                    // way out, since it is not cancelable and the close layout is its only exit.
                    runDelayed(1000, new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            close_lay.setVisibility(View.VISIBLE);
                            return null;
                        }
                    });
                    close_lay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog is dismissed before onContinue, so the caller's next
                            // step runs with the dialog already gone.
                            dialog.dismiss();
                            callback.onContinue();
                        }
                    });
                    // The info icon opens the privacy dialog on top of this dialog without closing
                    // it.
                    banner_info.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPrivacyDialog();
                        }
                    });

                    // Same three-way choice on getOpenin() as the banner; the custom-tab branches
                    // launch from mainActivity, while the playstore and default branches start the
                    // intent from this activity.
                    ad_install_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Activity activity;
                            Intent intent;
                            if (detail.getOpenin().equals("playstore")) {
                                activity = AdsMainActivity.this;
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(detail.getApplink()));
                            } else {
                                if (detail.getOpenin().equals("customtab")) {
                                    try {
                                        Intent customTabIntent = new Intent(Intent.ACTION_VIEW);
                                        if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                            Bundle extras = new Bundle();
                                            BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                                            customTabIntent.putExtras(extras);
                                        }
                                        customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                        customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                                        CustomTabsIntent customTabsLauncher = new CustomTabsIntent(customTabIntent, null);
                                        customTabsLauncher.intent.setPackage("com.android.chrome");
                                        customTabsLauncher.launchUrl(mainActivity, Uri.parse(detail.getApplink()));
                                        return;
                                    } catch (ActivityNotFoundException exception) {
                                        Intent customTabIntent = new Intent(Intent.ACTION_VIEW);
                                        if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                            Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, customTabIntent);
                                        }
                                        customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                        customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                                        new CustomTabsIntent(customTabIntent, null).launchUrl(mainActivity, Uri.parse(detail.getApplink()));
                                        return;
                                    }
                                }
                                Uri uri = Uri.parse(detail.getApplink());
                                intent = new Intent(Intent.ACTION_VIEW, uri);
                                activity = AdsMainActivity.this;
                            }
                            activity.startActivity(intent);
                        }
                    });


                    // For a store link the package id is cut out of the link and, when that app is
                    // already installed, the dialog is skipped with onContinue, so an installed
                    // app is not advertised. Other link types are shown whenever the caller is
                    // still alive.
                    if (detail.getOpenin().equals("playstore")) {
                        // applink must contain id= followed by the package name, because
                        // extractPackageId indexes the piece after the first id=.
                        String pkgName = extractPackageId(detail.getApplink());

                        boolean isAppInstalled = isPackageInstalled(pkgName);
                        if (!isAppInstalled) {
                            if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {

                                // show() is called before onShown, so the caller is told
                                // only once the dialog is actually on screen.
                                dialog.show();
                                callback.onShown();

                            } else {
                                // The caller is finishing or destroyed, so nothing is shown and
                                // the caller continues at once.
                                callback.onContinue();
                            }
                        } else {
                            // The advertised app is already installed: nothing is shown and the
                            // caller continues at once.
                            callback.onContinue();
                        }
                    } else {
                        if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                            dialog.show();
                            callback.onShown();
                        } else {
                            callback.onContinue();
                        }

                    }
                } else {
                    // The in-house list is loaded but empty.
                    callback.onContinue();
                }
            } else {
                // The in-house list has not been loaded yet.
                callback.onContinue();
            }
        } catch (NumberFormatException exception) {
            // Rating parse failure. The dialog was never shown, so onContinue releases the
            // caller.
            exception.printStackTrace();
            callback.onContinue();
        }
    }

    /**
     * Same two-step launch as the banner-url click handler, for adsPrefs.adIconUrl_fb(): first
     * pinned to com.android.chrome, then, on ActivityNotFoundException, the same intent without a
     * package.
     */
    public void PredChampOnClick(View v) {
        try {

            Intent customTabsSession = new Intent(Intent.ACTION_VIEW);

            if (!customTabsSession.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle extras = new Bundle();
                BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                customTabsSession.putExtras(extras);
            }
            customTabsSession.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            customTabsSession.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            customTabsSession.setPackage("com.android.chrome");
            customTabsSession.setData(Uri.parse(adsPrefs.adIconUrl_fb()));
            ContextCompat.startActivity(this, customTabsSession, null);

        } catch (ActivityNotFoundException exception) {
            Intent customTabsSession = new Intent(Intent.ACTION_VIEW);

            if (!customTabsSession.hasExtra("android.support.customtabs.extra.SESSION")) {
                Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, customTabsSession);
            }
            customTabsSession.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            customTabsSession.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            customTabsSession.setData(Uri.parse(adsPrefs.adIconUrl_fb()));
            ContextCompat.startActivity(this, customTabsSession, null);

        }
    }

    /**
     * Same two-step launch for adsPrefs.adAppUrl_fb(); an exception from the second attempt is not
     * caught here either.
     */
    public void QurekaOnClick(View v) {
        try {

            Intent customTabsSession = new Intent(Intent.ACTION_VIEW);

            if (!customTabsSession.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle extras = new Bundle();
                BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                customTabsSession.putExtras(extras);
            }
            customTabsSession.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            customTabsSession.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            customTabsSession.setPackage("com.android.chrome");
            customTabsSession.setData(Uri.parse(adsPrefs.adAppUrl_fb()));
            ContextCompat.startActivity(this, customTabsSession, null);

        } catch (ActivityNotFoundException exception) {
            Intent customTabsSession = new Intent(Intent.ACTION_VIEW);

            if (!customTabsSession.hasExtra("android.support.customtabs.extra.SESSION")) {
                Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, customTabsSession);
            }
            customTabsSession.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            customTabsSession.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            customTabsSession.setData(Uri.parse(adsPrefs.adAppUrl_fb()));
            ContextCompat.startActivity(this, customTabsSession, null);

        }
    }

    /**
     * Runs callable either directly or around an interstitial, depending on the frequency counter,
     * the current slot and which ad is ready. The AdMob ad of the slot is preferred; when it is
     * null the Facebook path for the same slot takes over and brings its own MAX and in-house
     * fallbacks. callable is run exactly once on each path visible here, either directly or by the
     * code it is handed to.
     */
    public void showInterstitialAd(final Activity myActivity, final Callable<Void> callable) {
        if (interstitialSlot == 1) {
            // adCount() is the divisor and must not be 0. Example with adCount 2, where the slot
            // advances every call: call 1 (slot 1, counter 1) runs callable directly, call 2 (slot
            // 2, counter 2) shows an ad, call 3 (slot 3, counter 3) skips, and call 4 (slot 1,
            // counter 4) shows again.
            if (adCounter % adsPrefs.adCount() == 0 && isNetworkAvailable(AdsMainActivity.this) && adsPrefs.showInter1()) {
                if (adMobInterstitial1 != null) {

                    // With showloading() on, the progress UI appears for ConstantAds.AD_DELAY ms
                    // and the show happens in the task passed to showProgressThen; otherwise the
                    // dismiss callback is attached and the ad is shown at once. Either way
                    // callable is handed over rather than run here.
                    if (adsPrefs.showloading()) {
                        showProgressThen(myActivity, ConstantAds.AD_DELAY, ConstantAds.AD_MESSAGE, new InterstitialShowTask(this, myActivity, callable));
                    } else {
                        // The callback is attached before show so that the dismissal event, where
                        // callable is handed on, cannot be missed.
                        adMobInterstitial1.setFullScreenContentCallback(new InterstitialDismissCallback(this, callable, myActivity));
                        adMobInterstitial1.show(myActivity);
                    }

                } else {

                    // No AdMob ad for slot 1: the Facebook interstitial path for slot 1 decides
                    // what is shown and is responsible for running callable.
                    showFbInterstitial1(myActivity, callable);

                }
            } else {
                // Not this call's turn, offline, or the slot is disabled: the caller continues
                // without an ad, and a failure in callable is only printed.
                try {
                    callable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Incremented after the decision, so the counter value tested in this call is the one
            // from before the increment.
            adCounter++;
        } else if (interstitialSlot == 2) {
            // Slot 2 uses the same rules with showInter2(), adMobInterstitial2 and
            // showFbInterstitial2.
            if (adCounter % adsPrefs.adCount() == 0 && isNetworkAvailable(AdsMainActivity.this) && adsPrefs.showInter2()) {
                if (adMobInterstitial2 != null) {

                    if (adsPrefs.showloading()) {
                        showProgressThen(myActivity, ConstantAds.AD_DELAY, ConstantAds.AD_MESSAGE, new InterstitialShowTaskSecondary(this, myActivity, callable));
                    } else {
                        adMobInterstitial2.setFullScreenContentCallback(new InterstitialDismissCallbackSecondary(this, callable, myActivity));
                        adMobInterstitial2.show(myActivity);
                    }

                } else {

                    showFbInterstitial2(myActivity, callable);

                }
            } else {
                try {
                    callable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            adCounter++;
        } else if (interstitialSlot == 3) {
            // Slot 3 uses the same rules with showInter3(), adMobInterstitial3 and
            // showFbInterstitial3.
            if (adCounter % adsPrefs.adCount() == 0 && isNetworkAvailable(AdsMainActivity.this) && adsPrefs.showInter3()) {
                if (adMobInterstitial3 != null) {

                    if (adsPrefs.showloading()) {
                        showProgressThen(myActivity, ConstantAds.AD_DELAY, ConstantAds.AD_MESSAGE, new InterstitialShowTaskTertiary(this, myActivity, callable));
                    } else {
                        adMobInterstitial3.setFullScreenContentCallback(new InterstitialDismissCallbackTertiary(this, callable, myActivity));
                        adMobInterstitial3.show(myActivity);
                    }

                } else {

                    showFbInterstitial3(myActivity, callable);

                }
            } else {
                try {
                    callable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            adCounter++;
        } else {
            // Reached only when interstitialSlot holds a value outside 1 to 3; callable runs and
            // adCounter is left unchanged.
            try {
                callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With adCount 3 and all three AdMob slots enabled, the slot moves only when the
        // incremented counter is a multiple of 3. Trace from slot 1, counter 1: calls 1 and 2 skip
        // and the counter reaches 3, so the slot becomes 2; call 3 shows slot 2; calls 4 and 5
        // skip and move to slot 3; call 6 shows slot 3.
        if (adsPrefs.adCount() == 3 && adsPrefs.showInter1() && adsPrefs.showInter2() && adsPrefs.showInter3()) {
            if (adCounter % adsPrefs.adCount() == 0) {
                if (interstitialSlot == 3) {
                    interstitialSlot = 1;
                } else {
                    interstitialSlot = interstitialSlot + 1;
                }
            }
        } else {
            if (interstitialSlot == 3) {
                interstitialSlot = 1;
            } else {
                interstitialSlot = interstitialSlot + 1;
            }
        }
    }

    /**
     * Loads a native ad for the current nativeSlot into my_template without a caller view to show
     * or hide, then advances nativeSlot. showRewardInter3() on selects live AdMob loading; off
     * selects the preloaded nativeAdN.
     */
    public void refreshNativeAd() {
        if (adsPrefs.showRewardInter3()) {
            // Live mode: with the network up and showNativeN() on, an AdMob request goes to
            // Helpers.loadAdLoader. With that pref off, or with no network at all, the Facebook
            // loader for the slot runs if showNativeN_fb() is on, so the Facebook request is
            // attempted even while offline.
            if (nativeSlot == 1) {
                if (isNetworkAvailable(AdsMainActivity.this)) {
                    if (adsPrefs.showNative1()) {
                        Helpers.loadAdLoader(new AdLoader.Builder(AdsMainActivity.this, adsPrefs.gNative1())
                                .forNativeAd(new HostNativeAdLoadListener(this))
                                .withAdListener(new TemplateFailListener(this))
                                .build());
                    } else {
                        if (adsPrefs.showNative1_fb()) {
                            // The template's declared type picks the Facebook format:
                            // small_template gets the native banner loader, any other type the
                            // full native loader.
                            TemplateView template = findViewById(R.id.my_template);
                            if (template.getTemplateTypeName().equals("small_template")) {
                                loadFbNativeBanner1();
                            } else {
                                loadFbNativeAd1();
                            }
                        }
                    }
                } else {
                    if (adsPrefs.showNative1_fb()) {
                        TemplateView template = findViewById(R.id.my_template);
                        if (template.getTemplateTypeName().equals("small_template")) {
                            loadFbNativeBanner1();
                        } else {
                            loadFbNativeAd1();
                        }
                    }
                }
            } else if (nativeSlot == 2) {
                // Slot 2 repeats slot 1 with the showNative2 prefs, the slot 2 listeners and
                // loadFbNativeBanner2 or loadFbNativeAd2.
                if (isNetworkAvailable(AdsMainActivity.this)) {
                    if (adsPrefs.showNative2()) {
                        Helpers.loadAdLoader(new AdLoader.Builder(AdsMainActivity.this, adsPrefs.gNative2())
                                .forNativeAd(new HostNativeAdLoadListenerSecondary(this))
                                .withAdListener(new TemplateFailListenerSecondary(this))
                                .build());
                    } else {
                        if (adsPrefs.showNative2_fb()) {
                            TemplateView template = findViewById(R.id.my_template);
                            if (template.getTemplateTypeName().equals("small_template")) {
                                loadFbNativeBanner2();
                            } else {
                                loadFbNativeAd2();
                            }
                        }
                    }
                } else {
                    if (adsPrefs.showNative2_fb()) {
                        TemplateView template = findViewById(R.id.my_template);
                        if (template.getTemplateTypeName().equals("small_template")) {
                            loadFbNativeBanner2();
                        } else {
                            loadFbNativeAd2();
                        }
                    }
                }
            } else if (nativeSlot == 3) {
                // Slot 3 repeats the same pattern with the slot 3 prefs, listeners and Facebook
                // loaders.
                if (isNetworkAvailable(AdsMainActivity.this)) {
                    if (adsPrefs.showNative3()) {
                        Helpers.loadAdLoader(new AdLoader.Builder(AdsMainActivity.this, adsPrefs.gNative3())
                                .forNativeAd(new HostNativeAdLoadListenerTertiary(this))
                                .withAdListener(new TemplateFailListenerTertiary(this))
                                .build());
                    } else {
                        if (adsPrefs.showNative3_fb()) {
                            TemplateView template = findViewById(R.id.my_template);
                            if (template.getTemplateTypeName().equals("small_template")) {
                                loadFbNativeBanner3();
                            } else {
                                loadFbNativeAd3();
                            }
                        }
                    }
                } else {
                    if (adsPrefs.showNative3_fb()) {
                        TemplateView template = findViewById(R.id.my_template);
                        if (template.getTemplateTypeName().equals("small_template")) {
                            loadFbNativeBanner3();
                        } else {
                            loadFbNativeAd3();
                        }
                    }
                }
            }
        } else {
            // Preloaded path. The stored ad is shown only if it exists and the network is up.
            // Otherwise the boolean result of Helpers.applyTemplateVisibility picks the
            // native banner loader over the full native loader.
            if (nativeSlot == 1) {
                // All three conditions are needed: a preloaded ad is used only while online and
                // while showNative1() is still on; otherwise the template is hidden by the helper
                // and a Facebook loader runs instead.
                if (isNetworkAvailable(AdsMainActivity.this) && adsPrefs.showNative1() && nativeAd1 != null) {
                    // Hides the in-house native card so it does not sit beside the AdMob template.
                    hideNativeContainer1();
                    TemplateView template = findViewById(R.id.my_template);
                    template.setVisibility(View.VISIBLE);
                    template.setNativeAd(nativeAd1);
                } else if (Helpers.applyTemplateVisibility(findViewById(R.id.my_template), View.GONE, "small_template")) {
                    loadFbNativeBanner1();
                } else {
                    loadFbNativeAd1();
                }
                // Cleared even when the ad was not used because of the network or the pref, so the
                // next loadNativeAds call requests a fresh one for this slot.
                nativeAd1 = null;
            } else if (nativeSlot == 2) {
                if (isNetworkAvailable(AdsMainActivity.this) && adsPrefs.showNative2() && nativeAd2 != null) {
                    hideNativeContainer1();
                    TemplateView template = findViewById(R.id.my_template);
                    template.setVisibility(View.VISIBLE);
                    template.setNativeAd(nativeAd2);
                } else if (Helpers.applyTemplateVisibility(findViewById(R.id.my_template), View.GONE, "small_template")) {
                    loadFbNativeBanner2();
                } else {
                    loadFbNativeAd2();
                }
                // Same one-use rule for slot 2.
                nativeAd2 = null;
            } else if (nativeSlot == 3) {
                if (isNetworkAvailable(AdsMainActivity.this) && adsPrefs.showNative3() && nativeAd3 != null) {
                    hideNativeContainer1();
                    TemplateView template = findViewById(R.id.my_template);
                    template.setVisibility(View.VISIBLE);
                    template.setNativeAd(nativeAd3);
                } else if (Helpers.applyTemplateVisibility(findViewById(R.id.my_template), View.GONE, "small_template")) {
                    loadFbNativeBanner3();
                } else {
                    loadFbNativeAd3();
                }
                // Same one-use rule for slot 3.
                nativeAd3 = null;
            }
        }
        // Advances on every call in both modes; refreshNativeAd and showNativeAd share this one 1,
        // 2, 3 cycle.
        advanceNativeSlot();
    }

    /**
     * Opens url in a custom tab pinned to com.android.chrome and, when that package is missing,
     * retries with the same intent minus the package so any app handling ACTION_VIEW can take it.
     */
    public void openCustomTab(String url) {
        try {

            Intent customTabsSession = new Intent(Intent.ACTION_VIEW);

            if (!customTabsSession.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle extras = new Bundle();
                BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                customTabsSession.putExtras(extras);
            }
            customTabsSession.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            customTabsSession.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            customTabsSession.setPackage("com.android.chrome");
            customTabsSession.setData(Uri.parse(url));
            // ContextCompat.startActivity with null options behaves like a plain startActivity
            // call and throws ActivityNotFoundException when no app matches.
            ContextCompat.startActivity(this, customTabsSession, null);

        } catch (ActivityNotFoundException exception) {
            Intent customTabsSession = new Intent(Intent.ACTION_VIEW);

            if (!customTabsSession.hasExtra("android.support.customtabs.extra.SESSION")) {
                Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, customTabsSession);
            }
            customTabsSession.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            customTabsSession.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            customTabsSession.setData(Uri.parse(url));
            ContextCompat.startActivity(this, customTabsSession, null);

        }
    }

    //**************************************Load FB Ads*****************************************

    public final void showInHouseNative(Boolean isBig, final CardView cardView) {
        // The card is emptied and refilled with a fresh ad_native layout before the list is
        // checked, so an empty list still leaves an inflated but unfilled layout in cardView.
        LayoutInflater inflater = LayoutInflater.from(this);
        final RelativeLayout adView = (RelativeLayout) inflater.inflate(R.layout.ad_native, cardView, false);
        cardView.removeAllViews();
        cardView.addView(adView);

        // isInHouseAdLoaded() is not checked here; showInHouseNativeCard performs that check
        // before calling this method.
        ArrayList<IhAdsDetail> inHouseAds = adsPrefs.getInHouseAds();


        try {

            if (inHouseAds.size() != 0) {

                int inHouseSize = inHouseAds.size();
                // Third independent rotation, over inHouseNativeIndex and firstInHouseNative; with
                // four ads the calls give 0, 1, 2, 3, 0.
                if (!firstInHouseNative) {
                    if (inHouseNativeIndex + 1 >= inHouseSize) {
                        inHouseNativeIndex = 0;
                    } else {
                        inHouseNativeIndex = inHouseNativeIndex + 1;
                    }
                } else {
                    inHouseNativeIndex = 0;
                    firstInHouseNative = false;
                }

                int adIndex = inHouseNativeIndex;
                ImageView ad_privacy = adView.findViewById(R.id.iv_native_info);
                ImageView app_icon = adView.findViewById(R.id.iv_ad_icon_native);
                ImageView ad_banner = adView.findViewById(R.id.iv_native_main_banner);
                TextView ad_title = adView.findViewById(R.id.tv_native_ad_title);
                TextView ad_subtitle = adView.findViewById(R.id.tv_native_ad_subtitle);
                RatingBar ad_stars = adView.findViewById(R.id.native_ad_rating);
                TextView ad_reviews = adView.findViewById(R.id.tv_native_review_count);
                TextView ad_install_btn = adView.findViewById(R.id.btn_ad_install_native);
                TextView extraText = adView.findViewById(R.id.tv_native_extra_text);

                RelativeLayout ad_layout = adView.findViewById(R.id.lay_native_ad);

                RelativeLayout bottomView = adView.findViewById(R.id.bottom_view);

                ad_layout.setVisibility(View.VISIBLE);

                final IhAdsDetail detail = inHouseAds.get(adIndex);
                // With isBig true the main banner image is hidden, otherwise it is shown and
                // loaded; none of this happens for a finishing or destroyed activity.
                if (!isFinishing() && !isDestroyed()) {
                    Glide.with(AdsMainActivity.this).load(detail.getIcon()).into(app_icon);

                    // isBig true hides the main banner image, and false shows and loads it. The
                    // image loads are skipped entirely for a finishing or destroyed activity.
                    if (isBig) {
                        ad_banner.setVisibility(View.GONE);
                    } else {
                        ad_banner.setVisibility(View.VISIBLE);
                        Glide.with(AdsMainActivity.this).load(detail.getBigimage()).into(ad_banner);
                    }

                }
                ad_title.setText(detail.getTitle());
                ad_subtitle.setText(detail.getSubtitle());
                ad_install_btn.setText(detail.getButtontext());
                // 0 means no custom drawable is configured, so the layout's own button background
                // stays.
                int adBgDrawable = ConstantAds.ad_bg_drawable;
                if (adBgDrawable != 0) {
                    ad_install_btn.setBackgroundResource(adBgDrawable);
                }

                // A non-numeric rating throws NumberFormatException here, leaving the remaining
                // fields and the click listeners unset.
                if (detail.getShowrating()) {
                    ad_stars.setVisibility(View.VISIBLE);
                    ad_stars.setRating(Float.parseFloat(detail.getRatingcount()));
                } else {
                    ad_stars.setVisibility(View.GONE);
                }
                if (detail.getShowreview()) {
                    ad_reviews.setVisibility(View.VISIBLE);
                    ad_reviews.setText("  ( " + detail.getReviewcount() + " )");
                } else {
                    ad_reviews.setVisibility(View.GONE);
                }

                extraText.setText(detail.getExtratext());

                // Selecting the TextViews lets their marquee text scroll.
                ad_title.setSelected(true);
                ad_subtitle.setSelected(true);
                extraText.setSelected(true);

                ad_privacy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPrivacyDialog();
                    }
                });

                // Same playstore, customtab and default handling as the in-house banner's install
                // button, launched from the clicked view's context for custom tabs.
                ad_install_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Activity activity;
                        Intent intent;
                        if (detail.getOpenin().equals("playstore")) {
                            activity = AdsMainActivity.this;
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(detail.getApplink()));
                        } else {
                            if (detail.getOpenin().equals("customtab")) {
                                try {
                                    Intent customTabIntent = new Intent(Intent.ACTION_VIEW);
                                    if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                        Bundle extras = new Bundle();
                                        BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                                        customTabIntent.putExtras(extras);
                                    }
                                    customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                    customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                                    CustomTabsIntent customTabsLauncher = new CustomTabsIntent(customTabIntent, null);
                                    customTabsLauncher.intent.setPackage("com.android.chrome");
                                    customTabsLauncher.launchUrl(view.getContext(), Uri.parse(detail.getApplink()));
                                    return;
                                } catch (ActivityNotFoundException exception) {
                                    Intent customTabIntent = new Intent(Intent.ACTION_VIEW);
                                    if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                        Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, customTabIntent);
                                    }
                                    customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                    customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                                    new CustomTabsIntent(customTabIntent, null).launchUrl(view.getContext(), Uri.parse(detail.getApplink()));
                                    return;
                                }
                            }
                            Uri uri = Uri.parse(detail.getApplink());
                            intent = new Intent(Intent.ACTION_VIEW, uri);
                            activity = AdsMainActivity.this;
                        }
                        activity.startActivity(intent);
                    }
                });
                // Applied after the listeners and, like the button drawable, skipped when the
                // configured id is 0; a rating parse failure ends the method before this, so the
                // default background stays.
                int nativeAdBg = ConstantAds.native_ad_bg;
                if (nativeAdBg != 0) {
                    ad_layout.setBackgroundResource(nativeAdBg);
                }
            }
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before everything below, since the receiver callback, the dialog check and the
        // delayed fetch all read adsPrefs.
        adsPrefs = new AdsPrefernce(this);
        // A receiver owned by this instance; the same object is registered below and unregistered
        // in onDestroy.
        ConnectivityReceiver receiver = new ConnectivityReceiver();
        connectivityReceiver = receiver;
        // Adds this activity as a listener before the first notifyState call.
        receiver.listeners.add(this);
        receiver.notifyState(this);
        serviceDialog = new Dialog(this);
        // The receiver is registered after the listener was added and notifyState was called, so
        // onConnected can schedule the config request again later.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Only the two package names listed here count as a store install.
        ArrayList<String> validInstallers = new ArrayList<>(Arrays.asList(new String[]{"com.android.vending",
                "com.google.android.feedback"}));
        // getInstallerPackageName returns null when no installer is recorded, for example after an
        // adb install, which makes fromPlayStore false.
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        fromPlayStore = installerPackageName != null && validInstallers.contains(installerPackageName);
        // The config request waits 2000 ms and is skipped if adsFetched is already true by then.
        // onConnected schedules the same request with a 500 ms delay, so both may fire when the
        // connection comes up during start-up.
        runDelayed(2000, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (!adsFetched) {
                    API.apiInterface().getAds(ConstantAds.adUrlId).enqueue(new AdsConfigCallback(AdsMainActivity.this));
                }
                return null;
            }
        });
        // The check compares decimal strings, not numbers: with appAdDialogCount() 135 and
        // adCounter 3 the dialog is built, with adCounter 2 it is not, and a count of 0 turns it
        // off. adCounter is static, so its value depends on earlier showInterstitialAd calls in
        // the process.
        if (adsPrefs.appAdDialogCount() != 0 && String.valueOf(adsPrefs.appAdDialogCount()).contains(String.valueOf(adCounter))
                && !serviceDialog.isShowing()) {
            // Not cancelable, so the back key does not close the dialog; only its buttons can.
            serviceDialog.setCancelable(false);
            serviceDialog.setContentView(R.layout.dialog_service);
            // requireNonNull turns a missing window into an immediate NullPointerException at this
            // point.
            Objects.requireNonNull(serviceDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

            LinearLayout updateLyt = serviceDialog.findViewById(R.id.lay_updateApp);
            LinearLayout messageLyt = serviceDialog.findViewById(R.id.lay_message);
            LinearLayout adsLyt = serviceDialog.findViewById(R.id.lay_ads);
            ImageView adsImg = serviceDialog.findViewById(R.id.iv_ad_icon_title);
            TextView dialog_title = serviceDialog.findViewById(R.id.tv_dialog_title);
            TextView ad_message = serviceDialog.findViewById(R.id.tv_ad_message);
            ImageView main_banner = serviceDialog.findViewById(R.id.iv_ad_banner);
            ImageView app_icon = serviceDialog.findViewById(R.id.iv_app_icon);
            TextView ad_app_name = serviceDialog.findViewById(R.id.tv_app_name);
            TextView ad_app_desc = serviceDialog.findViewById(R.id.tv_app_shortdesc);
            TextView ad_dowload_btn = serviceDialog.findViewById(R.id.tv_app_download);
            TextView ad_cancel_btn = serviceDialog.findViewById(R.id.tv_app_cancel);
            // Only the ads section of dialog_service is used at start-up; the update and message
            // sections stay hidden.
            adsImg.setVisibility(View.VISIBLE);
            updateLyt.setVisibility(View.GONE);
            messageLyt.setVisibility(View.GONE);
            adsLyt.setVisibility(View.VISIBLE);
            dialog_title.setText(adsPrefs.adDialogTitle());
            ad_dowload_btn.setText(adsPrefs.adButtonText());
            // With adShowCancel() off the cancel button is hidden, leaving the download button as
            // the only control on a non-cancelable dialog.
            if (adsPrefs.adShowCancel()) {
                ad_cancel_btn.setVisibility(View.VISIBLE);
            } else {
                ad_cancel_btn.setVisibility(View.GONE);
            }
            ad_message.setText(adsPrefs.adMessage());
            if (!isFinishing() && !isDestroyed()) {
                Glide.with(this).load(adsPrefs.adBannerUrl()).into(main_banner);
                Glide.with(this).load(adsPrefs.adIconUrl()).into(app_icon);
            }
            ad_app_name.setText(adsPrefs.adAppName());
            ad_app_desc.setText(adsPrefs.adShortDesc());
            ad_dowload_btn.setOnClickListener(new AdDialogDownloadClickListener(this));
            ad_cancel_btn.setOnClickListener(new ClickDismissListener(this));
            // The dialog is shown unless adAppUrl() contains the store host string and the app it
            // names is already installed. For such a link the package is cut from the text after
            // id= up to the next &, so a store link must contain id=.
            if (!adsPrefs.adAppUrl().contains("play.google.com") || !isPackageInstalled(adsPrefs.adAppUrl().split("id=")[1].split("&")[0].toString())) {
                serviceDialog.show();
            }
        }
        // Both SDK initializations start after the dialog setup and leave their completion
        // callbacks empty; nothing in this method waits for them.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The mediation provider is set on the SDK instance before initializeSdk is called.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(connectivityReceiver);
        // Removes the self-reposting toggle runnable, which holds the banner layouts and would
        // otherwise keep posting every 3000 ms.
        bannerToggleHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Requests AdMob app-open ads for units 2 and 3 independently, each only when the network is
     * up and its showAppopenN() pref is on; the callbacks receive the activity.
     */
    public void loadAppOpenAds() {
        if (isNetworkAvailable(AdsMainActivity.this) && adsPrefs.showAppopen2()) {
            AppOpenAd.load(this, adsPrefs.gAppopen2(), new AdRequest.Builder().build(), 1, new AppOpenAdLoadCallback(this));
        }
        if (isNetworkAvailable(AdsMainActivity.this) && adsPrefs.showAppopen3()) {
            AppOpenAd.load(this, adsPrefs.gAppopen3(), new AdRequest.Builder().build(), 1, new AppOpenAdRetryCallback(this));
        }
    }

    /**
     * Shows a standard adaptive banner for the current bannerSlot, making view visible when a
     * source is tried. The order per slot is AdMob, then loadFbBannerN, which moves on to MAX and
     * then the in-house banner. bannerSlot advances at the end whatever the result.
     */
    public void showBannerAd(final View view) {

        if (bannerSlot == 1) {
            if (isNetworkAvailable(AdsMainActivity.this)) {
                if (adsPrefs.showBanner1()) {
                    // view is made visible before the request so its space is in place while the
                    // banner loads.
                    view.setVisibility(View.VISIBLE);
                    final LinearLayout adContainer = findViewById(R.id.banner_adView);
                    AdView adView = new AdView(AdsMainActivity.this);

                    adView.setAdUnitId(adsPrefs.gBanner1());
                    // Hides the in-house banner layout and replaces any earlier banner in the
                    // container before the new AdView goes in.
                    hideBannerContainer();
                    adContainer.removeAllViews();
                    adContainer.addView(adView);

                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdSize(getAdaptiveBannerSize());
                    adView.loadAd(adRequest);

                    // The failure listener receives both the AdView and the caller's view.
                    adView.setAdListener(new BannerFailureListener(this, adView, view));
                } else {
                    // AdMob slot disabled: the Facebook banner for the same slot is tried next.
                    loadFbBanner1(view);
                }
            } else {
                // Offline: the Facebook banner for the slot is still called, and it sends the
                // request on to showMAXBanner when it also finds no network.
                loadFbBanner1(view);
            }
        } else if (bannerSlot == 2) {
            // Slot 2 repeats the same order with showBanner2(), gBanner2() and loadFbBanner2.
            if (isNetworkAvailable(AdsMainActivity.this)) {
                if (adsPrefs.showBanner2()) {
                    view.setVisibility(View.VISIBLE);
                    final LinearLayout adContainer2 = findViewById(R.id.banner_adView);
                    AdView adView2 = new AdView(AdsMainActivity.this);

                    adView2.setAdUnitId(adsPrefs.gBanner2());
                    hideBannerContainer();
                    adContainer2.removeAllViews();
                    adContainer2.addView(adView2);

                    AdRequest adRequest2 = new AdRequest.Builder().build();
                    adView2.setAdSize(getAdaptiveBannerSize());
                    adView2.loadAd(adRequest2);

                    adView2.setAdListener(new BannerFailureListenerSecondary(this, adView2, view));
                } else {
                    loadFbBanner2(view);
                }
            } else {
                loadFbBanner2(view);
            }
        } else if (bannerSlot == 3) {
            // Slot 3 repeats the same order with showBanner3(), gBanner3() and loadFbBanner3.
            if (isNetworkAvailable(AdsMainActivity.this)) {
                if (adsPrefs.showBanner3()) {
                    view.setVisibility(View.VISIBLE);
                    final LinearLayout adContainer3 = findViewById(R.id.banner_adView);
                    AdView adView3 = new AdView(AdsMainActivity.this);
                    adView3.setAdUnitId(adsPrefs.gBanner3());
                    hideBannerContainer();
                    adContainer3.removeAllViews();
                    adContainer3.addView(adView3);

                    AdRequest adRequest3 = new AdRequest.Builder().build();
                    adView3.setAdSize(getAdaptiveBannerSize());
                    adView3.loadAd(adRequest3);
                    adView3.setAdListener(new BannerFailureListenerTertiary(this, adView3, view));
                } else {
                    loadFbBanner3(view);
                }
            } else {
                loadFbBanner3(view);
            }
        }
        // Advances on every call, shared with loadAdMobBanner and showLargeBannerAd.
        advanceBannerSlot();
    }

    /**
     * Same slot order as showBannerAd with a fixed AdSize.LARGE_BANNER on AdMob and a 90-high
     * Facebook banner as the fallback. The large Facebook fallback hides view when its pref is off
     * or offline, and on a Facebook error it goes straight to the in-house banner, with no MAX
     * step.
     */
    public void showLargeBannerAd(final View view) {

        if (bannerSlot == 1) {
            if (isNetworkAvailable(AdsMainActivity.this)) {
                if (adsPrefs.showBanner1()) {
                    view.setVisibility(View.VISIBLE);
                    final LinearLayout adContainer = findViewById(R.id.banner_adView);
                    AdView adView = new AdView(AdsMainActivity.this);

                    adView.setAdUnitId(adsPrefs.gBanner1());
                    hideBannerContainer();
                    adContainer.removeAllViews();
                    adContainer.addView(adView);

                    AdRequest adRequest = new AdRequest.Builder().build();
                    // A fixed size rather than the adaptive one, so the height does not depend on
                    // the screen width.
                    adView.setAdSize(AdSize.LARGE_BANNER);
                    adView.loadAd(adRequest);

                    adView.setAdListener(new LargeBannerListener(this, adView, view));
                } else {
                    loadFbBanner1Large(view);
                }
            } else {
                loadFbBanner1Large(view);
            }
        } else if (bannerSlot == 2) {
            if (isNetworkAvailable(AdsMainActivity.this)) {
                if (adsPrefs.showBanner2()) {
                    view.setVisibility(View.VISIBLE);
                    final LinearLayout adContainer2 = findViewById(R.id.banner_adView);
                    AdView adView2 = new AdView(AdsMainActivity.this);

                    adView2.setAdUnitId(adsPrefs.gBanner2());
                    hideBannerContainer();
                    adContainer2.removeAllViews();
                    adContainer2.addView(adView2);

                    AdRequest adRequest2 = new AdRequest.Builder().build();
                    adView2.setAdSize(AdSize.LARGE_BANNER);
                    adView2.loadAd(adRequest2);

                    adView2.setAdListener(new LargeBannerListenerSecondary(this, adView2, view));

                } else {
                    loadFbBanner2Large(view);
                }
            } else {
                loadFbBanner2Large(view);
            }
        } else if (bannerSlot == 3) {
            if (isNetworkAvailable(AdsMainActivity.this)) {
                if (adsPrefs.showBanner3()) {
                    view.setVisibility(View.VISIBLE);
                    final LinearLayout adContainer3 = findViewById(R.id.banner_adView);
                    AdView adView3 = new AdView(AdsMainActivity.this);
                    adView3.setAdUnitId(adsPrefs.gBanner3());
                    hideBannerContainer();
                    adContainer3.removeAllViews();
                    adContainer3.addView(adView3);

                    AdRequest adRequest3 = new AdRequest.Builder().build();
                    adView3.setAdSize(AdSize.LARGE_BANNER);
                    adView3.loadAd(adRequest3);

                    adView3.setAdListener(new LargeBannerListenerTertiary(this, adView3, view));

                } else {
                    loadFbBanner3Large(view);
                }
            } else {
                loadFbBanner3Large(view);
            }
        }
        // Advances on every call, like the standard banner path.
        advanceBannerSlot();
    }

    /**
     * Shows a native ad for the current nativeSlot in my_template, with view as the outer
     * container, then advances nativeSlot. With showRewardInter3() on it loads live; otherwise
     * showNativeAdBeta uses the preloaded ads.
     */
    public void showNativeAd(final View view) {
        if (adsPrefs.showRewardInter3()) {
            if (nativeSlot == 1) {
                if (isNetworkAvailable(AdsMainActivity.this)) {
                    if (adsPrefs.showNative1()) {
                        // view is shown before the request; the display and template listeners
                        // both receive view.
                        view.setVisibility(View.VISIBLE);
                        Helpers.loadAdLoader(new AdLoader.Builder(AdsMainActivity.this, adsPrefs.gNative1())
                                .forNativeAd(new NativeAdDisplayListener(this, view))
                                .withAdListener(new AdmobTemplateListener(this, view))
                                .build());
                    } else {
                        if (adsPrefs.showNative1_fb()) {
                            TemplateView template = findViewById(R.id.my_template);
                            // The template's declared type picks the Facebook format:
                            // small_template gets a native banner, anything else a full native ad.
                            if (template.getTemplateTypeName().equals("small_template")) {
                                showFbNativeBanner1(view);
                            } else {
                                showFbNativeAd1(view);
                            }
                        } else {
                            // Neither AdMob nor Facebook is enabled for this slot, so the
                            // container is hidden and nothing is requested.
                            view.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // Offline: the Facebook native is still attempted when its pref is on,
                    // otherwise view is hidden.
                    if (adsPrefs.showNative1_fb()) {
                        TemplateView template = findViewById(R.id.my_template);
                        if (template.getTemplateTypeName().equals("small_template")) {
                            showFbNativeBanner1(view);
                        } else {
                            showFbNativeAd1(view);
                        }
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            } else if (nativeSlot == 2) {
                // Slot 2 repeats the same choices with the slot 2 prefs and methods.
                if (isNetworkAvailable(AdsMainActivity.this)) {
                    if (adsPrefs.showNative2()) {
                        view.setVisibility(View.VISIBLE);
                        Helpers.loadAdLoader(new AdLoader.Builder(AdsMainActivity.this, adsPrefs.gNative2())
                                .forNativeAd(new NativeAdDisplayListenerSecondary(this, view))
                                .withAdListener(new AdmobTemplateListenerSecondary(this, view))
                                .build());
                    } else {
                        if (adsPrefs.showNative2_fb()) {
                            TemplateView template = findViewById(R.id.my_template);
                            if (template.getTemplateTypeName().equals("small_template")) {
                                showFbNativeBanner2(view);
                            } else {
                                showFbNativeAd2(view);
                            }
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (adsPrefs.showNative2_fb()) {
                        TemplateView template = findViewById(R.id.my_template);
                        if (template.getTemplateTypeName().equals("small_template")) {
                            showFbNativeBanner2(view);
                        } else {
                            showFbNativeAd2(view);
                        }
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            } else if (nativeSlot == 3) {
                // Slot 3 repeats the same choices with the slot 3 prefs and methods.
                if (isNetworkAvailable(AdsMainActivity.this)) {
                    if (adsPrefs.showNative3()) {
                        view.setVisibility(View.VISIBLE);
                        Helpers.loadAdLoader(new AdLoader.Builder(AdsMainActivity.this, adsPrefs.gNative3())
                                .forNativeAd(new NativeAdDisplayListenerTertiary(this, view))
                                .withAdListener(new AdmobTemplateListenerTertiary(this, view))
                                .build());
                    } else {
                        if (adsPrefs.showNative3_fb()) {
                            TemplateView template = findViewById(R.id.my_template);
                            if (template.getTemplateTypeName().equals("small_template")) {
                                showFbNativeBanner3(view);
                            } else {
                                showFbNativeAd3(view);
                            }
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (adsPrefs.showNative3_fb()) {
                        TemplateView template = findViewById(R.id.my_template);
                        if (template.getTemplateTypeName().equals("small_template")) {
                            showFbNativeBanner3(view);
                        } else {
                            showFbNativeAd3(view);
                        }
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Preloaded mode; showNativeAdBeta does not advance nativeSlot itself, so the advance
            // below covers both modes.
            showNativeAdBeta(view);
        }
        advanceNativeSlot();
    }

    public void showNativeAdBeta(final View view) {
        // Places the preloaded nativeAdN when online, showNativeN() is on and the ad exists.
        // Without an ad, the Facebook format follows the boolean returned by
        // Helpers.applyTemplateVisibility; with showNativeN() off, the slot's Facebook native is
        // picked by template type, or view is hidden when that is off too.
        if (nativeSlot == 1) {
            if (isNetworkAvailable(AdsMainActivity.this)) {
                if (adsPrefs.showNative1()) {
                    view.setVisibility(View.VISIBLE);
                    // Hides the in-house native card so it does not sit beside the AdMob template.
                    if (nativeAd1 != null) {
                        hideNativeContainer1();
                        TemplateView template = findViewById(R.id.my_template);
                        template.setVisibility(View.VISIBLE);
                        template.setNativeAd(nativeAd1);
                    } else {
                        TemplateView template = findViewById(R.id.my_template);
                        if (!Helpers.applyTemplateVisibility(template, View.GONE, "small_template")) {
                            showFbNativeAd1(view);
                        } else {
                            showFbNativeBanner1(view);
                        }
                    }
                } else {
                    if (adsPrefs.showNative1_fb()) {
                        TemplateView template = findViewById(R.id.my_template);
                        if (template.getTemplateTypeName().equals("small_template")) {
                            showFbNativeBanner1(view);
                        } else {
                            showFbNativeAd1(view);
                        }
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            } else {
                if (adsPrefs.showNative1_fb()) {
                    TemplateView template = findViewById(R.id.my_template);
                    if (template.getTemplateTypeName().equals("small_template")) {
                        showFbNativeBanner1(view);
                    } else {
                        showFbNativeAd1(view);
                    }
                } else {
                    view.setVisibility(View.GONE);
                }
            }
            // Cleared after every pass through slot 1, so the preloaded ad is used once and
            // loadNativeAds may fetch a new one.
            nativeAd1 = null;
        } else if (nativeSlot == 2) {
            if (isNetworkAvailable(AdsMainActivity.this)) {
                if (adsPrefs.showNative2()) {
                    view.setVisibility(View.VISIBLE);
                    if (nativeAd2 != null) {
                        hideNativeContainer1();
                        TemplateView template = findViewById(R.id.my_template);
                        template.setVisibility(View.VISIBLE);
                        template.setNativeAd(nativeAd2);
                    } else {
                        TemplateView template = findViewById(R.id.my_template);
                        if (Helpers.applyTemplateVisibility(template, View.GONE, "small_template")) {
                            showFbNativeBanner1(view);
                        } else {
                            showFbNativeAd1(view);
                        }
                    }
                } else {
                    if (adsPrefs.showNative2_fb()) {
                        TemplateView template = findViewById(R.id.my_template);
                        if (template.getTemplateTypeName().equals("small_template")) {
                            showFbNativeBanner2(view);
                        } else {
                            showFbNativeAd2(view);
                        }
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            } else {
                if (adsPrefs.showNative2_fb()) {
                    TemplateView template = findViewById(R.id.my_template);
                    if (template.getTemplateTypeName().equals("small_template")) {
                        showFbNativeBanner2(view);
                    } else {
                        showFbNativeAd2(view);
                    }
                } else {
                    view.setVisibility(View.GONE);
                }
            }
            // Same one-use rule for slot 2.
            nativeAd2 = null;
        } else if (nativeSlot == 3) {
            if (isNetworkAvailable(AdsMainActivity.this)) {
                if (adsPrefs.showNative3()) {
                    view.setVisibility(View.VISIBLE);
                    if (nativeAd3 != null) {

                        hideNativeContainer1();
                        TemplateView template = findViewById(R.id.my_template);
                        template.setVisibility(View.VISIBLE);
                        template.setNativeAd(nativeAd3);
                    } else {
                        TemplateView template = findViewById(R.id.my_template);
                        if (Helpers.applyTemplateVisibility(template, View.GONE, "small_template")) {
                            showFbNativeBanner1(view);
                        } else {
                            showFbNativeAd1(view);
                        }
                    }
                } else {
                    if (adsPrefs.showNative3_fb()) {
                        TemplateView template = findViewById(R.id.my_template);
                        if (template.getTemplateTypeName().equals("small_template")) {
                            showFbNativeBanner3(view);
                        } else {
                            showFbNativeAd3(view);
                        }
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            } else {
                if (adsPrefs.showNative3_fb()) {
                    TemplateView template = findViewById(R.id.my_template);
                    if (template.getTemplateTypeName().equals("small_template")) {
                        showFbNativeBanner3(view);
                    } else {
                        showFbNativeAd3(view);
                    }
                } else {
                    view.setVisibility(View.GONE);
                }
            }
            // Same one-use rule for slot 3.
            nativeAd3 = null;
        }
    }

    /**
     * Only the active network counts: no active network gives false, and a network that exists but
     * is still connecting also gives false because isConnected is checked. The call needs the
     * ACCESS_NETWORK_STATE permission, without which getActiveNetworkInfo throws
     * SecurityException.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    //**************************************Load AppLovin Ads**************************************
    public void loadMaxRewarded() {
        // Only when notShowCancel_fb() is on; the unit id comes from notDialogTitle_fb(). The
        // listener loads again after the ad is hidden or fails to display, so one ad is kept ready
        // for showMaxRewarded.
        if (adsPrefs.notShowCancel_fb()) {
            maxRewarded = MaxRewardedAd.getInstance(adsPrefs.notDialogTitle_fb(), this);
            maxRewarded.setListener(new MaxRewardedAdListener() {
                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    maxRewarded.loadAd();
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    maxRewarded.loadAd();
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // Retry with exponentially higher delays up to a maximum delay of 64 seconds
                    AdsMainActivity.this.maxRetryCount++;
                    // The backoff in seconds is 2 to the power of the retry count with the
                    // exponent capped at 6: the first failure waits 2000 ms, the third 8000 ms,
                    // the fifth 32000 ms.
                    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, maxRetryCount)));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            maxRewarded.loadAd();
                        }
                    }, delayMillis);
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    // Resets the counter shared with the MAX interstitial, so the next failure of
                    // either ad restarts the backoff at 2 seconds.
                    AdsMainActivity.this.maxRetryCount = 0;
                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {

                }

                @Override
                public void onRewardedVideoStarted(MaxAd ad) {

                }

                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {

                }
            });
            // First load of the rewarded ad; later loads come from the listener.
            maxRewarded.loadAd();
        }
    }

    /**
     * Shows serviceDialog in one of three modes chosen from adsPrefs: an update prompt, the ads
     * promotion, or a notification message. The method does nothing while the dialog is already
     * showing, and appVersion must not be null because equals is called on it.
     */
    public void showUpdateDialog(String appVersion) {
        if (!serviceDialog.isShowing()) {
            serviceDialog.setCancelable(false);
            // The content view is set again on each call, so the views found below are fresh and
            // listeners from an earlier call are discarded.
            serviceDialog.setContentView(R.layout.dialog_service);
            Objects.requireNonNull(serviceDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

            final LinearLayout updateLyt = serviceDialog.findViewById(R.id.lay_updateApp);
            final LinearLayout messageLyt = serviceDialog.findViewById(R.id.lay_message);
            final LinearLayout adsLyt = serviceDialog.findViewById(R.id.lay_ads);

            final ImageView adsImg = serviceDialog.findViewById(R.id.iv_ad_icon_title);
            final TextView dialog_title = serviceDialog.findViewById(R.id.tv_dialog_title);

            final TextView updateTitleText = serviceDialog.findViewById(R.id.tv_updatetitle);
            final TextView versionNameText = serviceDialog.findViewById(R.id.tv_versionName);
            final TextView updateMessageText = serviceDialog.findViewById(R.id.tv_updatemessage);
            TextView updateButton = serviceDialog.findViewById(R.id.tv_updatebutton);
            TextView cancleButton = serviceDialog.findViewById(R.id.tv_canclebutton);

            TextView message = serviceDialog.findViewById(R.id.tv_message);
            TextView notCancel = serviceDialog.findViewById(R.id.tv_not_cancel_button);

            TextView ad_message = serviceDialog.findViewById(R.id.tv_ad_message);
            final ImageView main_banner = serviceDialog.findViewById(R.id.iv_ad_banner);
            final ImageView app_icon = serviceDialog.findViewById(R.id.iv_app_icon);
            TextView ad_app_name = serviceDialog.findViewById(R.id.tv_app_name);
            TextView ad_app_desc = serviceDialog.findViewById(R.id.tv_app_shortdesc);
            TextView ad_dowload_btn = serviceDialog.findViewById(R.id.tv_app_download);
            TextView ad_cancel_btn = serviceDialog.findViewById(R.id.tv_app_cancel);

            // Update mode applies only when isUpdate() is on and appVersion differs from
            // updateVersionName(); an equal version falls through to the same ads-or-notification
            // choice as the non-update branch below.
            if (adsPrefs.isUpdate()) {
                //*********************************** Checking app version ***********************************
                if (!appVersion.equals(adsPrefs.updateVersionName())) {
                    adsImg.setVisibility(View.GONE);
                    messageLyt.setVisibility(View.GONE);
                    adsLyt.setVisibility(View.GONE);
                    updateLyt.setVisibility(View.VISIBLE);
                    dialog_title.setText(adsPrefs.updateDialogTitle());
                    updateTitleText.setText(adsPrefs.updateTitle());
                    versionNameText.setText(adsPrefs.updateVersionName());
                    updateMessageText.setText(adsPrefs.updateMessage());
                    // With the cancel button hidden the non-cancelable dialog has no close
                    // control; the update button opens updateAppUrl() and leaves the dialog in
                    // place.
                    if (adsPrefs.updateShowCancel()) {
                        cancleButton.setVisibility(View.VISIBLE);
                    } else {
                        cancleButton.setVisibility(View.GONE);
                    }
                    updateButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent pro = new Intent(Intent.ACTION_VIEW, Uri.parse(adsPrefs.updateAppUrl()));
                            startActivity(pro);
                        }
                    });
                    cancleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            serviceDialog.dismiss();
                        }
                    });
                } else if (!adsPrefs.isNotification()) {
                    // Ads mode is turned off: the method returns before show(), leaving the
                    // content set but the dialog hidden.
                    if (!adsPrefs.isAds()) {
                        return;
                    }
                    adsImg.setVisibility(View.VISIBLE);
                    updateLyt.setVisibility(View.GONE);
                    messageLyt.setVisibility(View.GONE);
                    adsLyt.setVisibility(View.VISIBLE);

                    dialog_title.setText(adsPrefs.adDialogTitle());

                    ad_dowload_btn.setText(adsPrefs.adButtonText());
                    if (adsPrefs.adShowCancel()) {
                        ad_cancel_btn.setVisibility(View.VISIBLE);
                    } else {
                        ad_cancel_btn.setVisibility(View.GONE);
                    }
                    ad_message.setText(adsPrefs.adMessage());
                    if (!isFinishing() && !isDestroyed()) {
                        Glide.with(AdsMainActivity.this)
                                .load(adsPrefs.adBannerUrl()).into(main_banner);
                        Glide.with(AdsMainActivity.this)
                                .load(adsPrefs.adIconUrl()).into(app_icon);
                    }
                    ad_app_name.setText(adsPrefs.adAppName());
                    ad_app_desc.setText(adsPrefs.adShortDesc());
                    ad_dowload_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(adsPrefs.adAppUrl()));
                            startActivity(i);
                        }
                    });
                    ad_cancel_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            serviceDialog.dismiss();
                        }
                    });
                    // A store link to an app that is already installed returns before show(); any
                    // other link reaches show() below. The package name is the text between id=
                    // and the next &.
                    if (adsPrefs.adAppUrl().contains("play.google.com")
                            && isPackageInstalled(adsPrefs.adAppUrl().split("id=")[1].split("&")[0].toString())) {
                        return;
                    }
                } else {
                    // Notification mode: only the message section is shown, with its cancel button
                    // controlled by notShowCancel().
                    adsLyt.setVisibility(View.GONE);
                    updateLyt.setVisibility(View.GONE);
                    messageLyt.setVisibility(View.VISIBLE);
                    dialog_title.setText(adsPrefs.notDialogTitle());
                    adsImg.setVisibility(View.GONE);

                    message.setText(adsPrefs.notMessage());
                    if (adsPrefs.notShowCancel()) {
                        notCancel.setVisibility(View.VISIBLE);
                    } else {
                        notCancel.setVisibility(View.GONE);
                    }

                    notCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            serviceDialog.dismiss();
                        }
                    });
                }
            } else if (!adsPrefs.isNotification()) {
                // Same ads-mode rules as inside the update branch, reached when isUpdate() is off.
                if (!adsPrefs.isAds()) {
                    return;
                }
                adsImg.setVisibility(View.VISIBLE);
                updateLyt.setVisibility(View.GONE);
                messageLyt.setVisibility(View.GONE);
                adsLyt.setVisibility(View.VISIBLE);

                dialog_title.setText(adsPrefs.adDialogTitle());

                ad_dowload_btn.setText(adsPrefs.adButtonText());
                if (adsPrefs.adShowCancel()) {
                    ad_cancel_btn.setVisibility(View.VISIBLE);
                } else {
                    ad_cancel_btn.setVisibility(View.GONE);
                }
                ad_message.setText(adsPrefs.adMessage());
                if (!isFinishing() && !isDestroyed()) {
                    Glide.with(AdsMainActivity.this)
                            .load(adsPrefs.adBannerUrl()).into(main_banner);
                    Glide.with(AdsMainActivity.this)
                            .load(adsPrefs.adIconUrl()).into(app_icon);
                }
                ad_app_name.setText(adsPrefs.adAppName());
                ad_app_desc.setText(adsPrefs.adShortDesc());
                ad_dowload_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(adsPrefs.adAppUrl()));
                        startActivity(i);
                    }
                });
                ad_cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        serviceDialog.dismiss();
                    }
                });
                if (adsPrefs.adAppUrl().contains("play.google.com")
                        && isPackageInstalled(adsPrefs.adAppUrl().split("id=")[1].split("&")[0].toString())) {
                    return;
                }
            } else {
                // Same notification-mode layout as inside the update branch.
                adsLyt.setVisibility(View.GONE);
                updateLyt.setVisibility(View.GONE);
                messageLyt.setVisibility(View.VISIBLE);
                dialog_title.setText(adsPrefs.notDialogTitle());
                adsImg.setVisibility(View.GONE);

                message.setText(adsPrefs.notMessage());
                if (adsPrefs.notShowCancel()) {
                    notCancel.setVisibility(View.VISIBLE);
                } else {
                    notCancel.setVisibility(View.GONE);
                }

                notCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        serviceDialog.dismiss();
                    }
                });
            }
            // Reached by update mode, notification mode and ads mode when none of the early
            // returns fired.
            serviceDialog.show();
        }
    }

    /**
     * Cycles 1, 2, 3, 1; any value other than 3 is incremented, so slot values stay within 1 to 3
     * when they start there.
     */
    public void advanceBannerSlot() {
        if (bannerSlot == 3) {
            bannerSlot = 1;
        } else {
            bannerSlot = bannerSlot + 1;
        }
    }

    /**
     * Same cycle for nativeSlot, shared by showNativeAd and refreshNativeAd.
     */
    public void advanceNativeSlot() {
        if (nativeSlot == 3) {
            nativeSlot = 1;
        } else {
            nativeSlot = nativeSlot + 1;
        }
    }

    /**
     * Shows the ads_privacy_dialog layout; it is not cancelable, so the OK button is the only way
     * to close it, and every call builds a new dialog.
     */
    public void showPrivacyDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.ads_privacy_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);//for back key off

        TextView ok_btn = dialog.findViewById(R.id.tv_ok_btn_ad_privacy);

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Loads a 50-high Facebook banner for slot 1 into banner_adView. A disabled pref or no network
     * goes to showMAXBanner; a load error goes to MAX when isUpdate_fb() is on, or to the in-house
     * banner otherwise.
     */
    public void loadFbBanner1(final View view) {
        if (isNetworkAvailable(AdsMainActivity.this)) {
            if (adsPrefs.showBanner1_fb()) {
                view.setVisibility(View.VISIBLE);

                final AdListener listener = new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {


                        // The error fallback repeats the MAX-or-in-house choice, so a Facebook
                        // failure never ends with an empty slot while either is enabled.
                        if (adsPrefs.isUpdate_fb()) {
                            showMAXBanner(view);
                        } else {
                            showInHouseBanner(new AdLoadedListener() {
                                @Override
                                public void onAdLoaded() {
                                    view.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // On success the in-house banner layout is hidden and the caller's view
                        // shown.
                        hideBannerContainer();
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(AdsMainActivity.this, adsPrefs.gBanner1_fb(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                final LinearLayout adContainer1 = findViewById(R.id.banner_adView);
                adContainer1.addView(adView);

                adView.loadAd(adView.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());

                hideBannerContainer();
                adContainer1.removeAllViews();
                adContainer1.addView(adView);
            } else {
                // Facebook disabled for slot 1: MAX decides, and hides view when it is off as
                // well.
                showMAXBanner(view);

            }
        } else {
            showMAXBanner(view);
        }
    }

    /**
     * Slot 2 version of loadFbBanner1 with the same fallback order, using showBanner2_fb() and
     * gBanner2_fb().
     */
    public void loadFbBanner2(final View view) {
        if (isNetworkAvailable(AdsMainActivity.this)) {
            if (adsPrefs.showBanner2_fb()) {
                view.setVisibility(View.VISIBLE);

                final AdListener listener = new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        if (adsPrefs.isUpdate_fb()) {
                            showMAXBanner(view);
                        } else {
                            showInHouseBanner(new AdLoadedListener() {
                                @Override
                                public void onAdLoaded() {
                                    view.setVisibility(View.VISIBLE);
                                }
                            });

                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        hideBannerContainer();
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(AdsMainActivity.this, adsPrefs.gBanner2_fb(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                final LinearLayout adContainer1 = findViewById(R.id.banner_adView);
                adContainer1.addView(adView);

                adView.loadAd(adView.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());

                hideBannerContainer();
                adContainer1.removeAllViews();
                adContainer1.addView(adView);

            } else {

                showMAXBanner(view);

            }
        } else {


            showMAXBanner(view);

        }
    }

    /**
     * Slot 3 version of loadFbBanner1 with the same fallback order, using showBanner3_fb() and
     * gBanner3_fb().
     */
    public void loadFbBanner3(final View view) {
        if (isNetworkAvailable(AdsMainActivity.this)) {
            if (adsPrefs.showBanner3_fb()) {
                view.setVisibility(View.VISIBLE);
                final AdListener listener = new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        if (adsPrefs.isUpdate_fb()) {
                            showMAXBanner(view);
                        } else {
                            showInHouseBanner(new AdLoadedListener() {
                                @Override
                                public void onAdLoaded() {
                                    view.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        hideBannerContainer();
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(AdsMainActivity.this, adsPrefs.gBanner3_fb(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                final LinearLayout adContainer1 = findViewById(R.id.banner_adView);
                adContainer1.addView(adView);

                adView.loadAd(adView.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());

                hideBannerContainer();
                adContainer1.removeAllViews();
                adContainer1.addView(adView);

            } else {

                showMAXBanner(view);

            }
        } else {
            showMAXBanner(view);

        }
    }

    /**
     * Full-screen WebView interstitial whose page URL comes from notMessage_fb(); value is the
     * countdown length in ms before it can be closed. callable runs when the user closes it, or at
     * once when adButtonText_fb() is not exactly 1.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void showCustomInterstitial(Activity myActivity, int value, final Callable<Void> callable) {

        // Built on myActivity rather than this activity, so the dialog belongs to the caller's
        // window.
        final Dialog dialog = new Dialog(myActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //for hidding title
        dialog.setContentView(R.layout.custom_inter);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); //for fullscreen
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.InterstitialAdAnimation;
        // Not cancelable, so the back key cannot close it; only the countdown text and the close
        // icon can, once enabled.
        dialog.setCancelable(false);//for back key off

        WebView web = dialog.findViewById(R.id.interWebview);
        web.setWebViewClient(new LinkOpeningWebViewClient());
        // JavaScript is turned on for the loaded page, and link handling is left to
        // LinkOpeningWebViewClient.
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl(adsPrefs.notMessage_fb());

        final TextView remaining_time = dialog.findViewById(R.id.txt_skip_ad);
        ImageView ad_privacy = dialog.findViewById(R.id.iv_inter_info);
        final ImageView close_btn = dialog.findViewById(R.id.iv_close_ad);
        ad_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPrivacyDialog();
            }
        });

        // After 1000 ms the countdown text appears but stays disabled, so it cannot close the
        // dialog until onFinish enables it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                remaining_time.setVisibility(View.VISIBLE);
                remaining_time.setClickable(false);
                remaining_time.setEnabled(false);

            }
        }, 1000);

        // Ticks every 1000 ms, and the seconds shown come from integer division, so 4600 ms
        // remaining is displayed as 4.
        new CountDownTimer(value, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                remaining_time.setText(" Skip Ad in " + millisUntilFinished / 1000 + " sec ");

            }

            @Override
            public void onFinish() {
                // Only after the full value has elapsed do the text and the close icon become
                // usable.
                remaining_time.setText(" Close Ad ");
                close_btn.setVisibility(View.VISIBLE);
                remaining_time.setClickable(true);
                remaining_time.setEnabled(true);
            }

        }.start();

        // Both exits dismiss the dialog before running callable, so the caller's next step starts
        // with the dialog gone.
        remaining_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();
                    callable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();
                    callable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (!dialog.isShowing()) {
            // The dialog is shown only when adButtonText_fb() equals exactly 1; any other value
            // runs callable right away.
            if (adsPrefs.adButtonText_fb().equals("1")) {
                dialog.show();
            } else {
                try {
                    callable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    //*************************************Some Extra methods***************************************

    public void showInHouseNativeCard(final Boolean isBig, final CardView cardView, final AdStateCallback callback) {
        try {
            if (adsPrefs.isInHouseAdLoaded()) {
                if (adsPrefs.getInHouseAds().size() != 0) {
                    cardView.setVisibility(View.VISIBLE);
                    showInHouseNative(isBig, cardView);
                    callback.onAdLoaded();
                    // The white backgrounds are set after onAdLoaded. getColor can throw
                    // Resources.NotFoundException, in which case the catch hides the card and
                    // calls onAdClosed after onAdLoaded already ran.
                    cardView.setCardBackgroundColor(getResources().getColor(R.color.white));
                    cardView.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    cardView.setVisibility(View.GONE);
                    callback.onAdClosed();
                }
            } else {
                cardView.setVisibility(View.GONE);
                callback.onAdClosed();
            }

        } catch (Resources.NotFoundException exception) {
            exception.printStackTrace();
            cardView.setVisibility(View.GONE);
            callback.onAdClosed();
        }
    }

    /**
     * Slot 1 interstitial path after AdMob. A loaded and still valid Facebook ad runs callable and
     * is then shown; otherwise MAX handles it when isNotification_fb() is on, else the in-house
     * dialog.
     */
    public void showFbInterstitial1(Activity activity, final Callable<Void> callable) {

        if (adsPrefs.showInter1_fb()) {
            // All three checks are needed: the field is set before loading completes, and a loaded
            // ad can later be invalidated.
            if (fbInterstitial1 != null && fbInterstitial1.isAdLoaded() && !fbInterstitial1.isAdInvalidated()) {
                try {
                    // callable runs before show, so the caller's next step is already under way
                    // when the ad opens on top of it; the ad is not awaited.
                    callable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fbInterstitial1.show();
                // Nulling the field lets loadFbInterstitial1 build a new ad; the ad's dismiss
                // listener calls loadFbInterstitial1, which then passes its null check.
                fbInterstitial1 = null;
            } else {
                if (adsPrefs.isNotification_fb()) {
                    showMaxInterstitial(callable);
                } else {
                    // callable is handed to the in-house callback and runs only from onContinue.
                    showInHouseInterstitial(activity, new InHouseInterstitialCallback() {
                        @Override
                        public void onContinue() {
                            try {
                                callable.call();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Left empty because the in-house dialog's close button later calls
                        // onContinue, and that is where callable runs. Putting callable here as
                        // well would run it twice.
                        @Override
                        public void onShown() {

                        }
                    });
                }
            }
        } else {
            // With showInter1_fb() off, slot 1 still tries MAX or the in-house dialog, while slots
            // 2 and 3 run callable directly in this case.
            if (adsPrefs.isNotification_fb()) {
                showMaxInterstitial(callable);
            } else {
                showInHouseInterstitial(activity, new InHouseInterstitialCallback() {
                    @Override
                    public void onContinue() {
                        try {
                            callable.call();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onShown() {

                    }
                });
            }
        }
    }

    /**
     * Slot 2 counterpart of showFbInterstitial1, except that a disabled showInter2_fb() runs
     * callable directly without a MAX or in-house attempt.
     */
    public void showFbInterstitial2(Activity activity, final Callable<Void> callable) {
        if (adsPrefs.showInter2_fb()) {
            if (fbInterstitial2 != null && fbInterstitial2.isAdLoaded() && !fbInterstitial2.isAdInvalidated()) {
                try {
                    callable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fbInterstitial2.show();
                fbInterstitial2 = null;
            } else {
                if (adsPrefs.isNotification_fb()) {
                    showMaxInterstitial(callable);
                } else {
                    showInHouseInterstitial(activity, new InHouseInterstitialCallback() {
                        @Override
                        public void onContinue() {
                            try {
                                callable.call();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onShown() {

                        }
                    });
                }
            }
        } else {
            try {
                callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Slot 3 counterpart with the same rule as slot 2 when showInter3_fb() is off.
     */
    public void showFbInterstitial3(Activity activity, final Callable<Void> callable) {
        if (adsPrefs.showInter3_fb()) {
            if (fbInterstitial3 != null && fbInterstitial3.isAdLoaded() && !fbInterstitial3.isAdInvalidated()) {
                try {
                    callable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fbInterstitial3.show();
                fbInterstitial3 = null;
            } else {
                if (adsPrefs.isNotification_fb()) {
                    showMaxInterstitial(callable);
                } else {
                    showInHouseInterstitial(activity, new InHouseInterstitialCallback() {
                        @Override
                        public void onContinue() {
                            try {
                                callable.call();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onShown() {

                        }
                    });
                }
            }
        } else {
            try {
                callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Large, 90-high Facebook banner for slot 1. With the pref off or no network it hides view,
     * and a load error shows the in-house banner; MAX is not tried on either path.
     */
    public void loadFbBanner1Large(final View view) {
        if (isNetworkAvailable(AdsMainActivity.this)) {
            if (adsPrefs.showBanner1_fb()) {
                view.setVisibility(View.VISIBLE);

                final AdListener listener = new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The in-house banner reports back through the listener, which makes the
                        // caller's view visible.
                        showInHouseBanner(new AdLoadedListener() {
                            @Override
                            public void onAdLoaded() {
                                view.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        hideBannerContainer();
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(AdsMainActivity.this, adsPrefs.gBanner1_fb(), com.facebook.ads.AdSize.BANNER_HEIGHT_90);
                final LinearLayout adContainer1 = findViewById(R.id.banner_adView);
                adContainer1.addView(adView);

                adView.loadAd(adView.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());

                hideBannerContainer();
                adContainer1.removeAllViews();
                adContainer1.addView(adView);

            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Slot 2 version of loadFbBanner1Large using showBanner2_fb() and gBanner2_fb().
     */
    public void loadFbBanner2Large(final View view) {
        if (isNetworkAvailable(AdsMainActivity.this)) {
            if (adsPrefs.showBanner2_fb()) {
                view.setVisibility(View.VISIBLE);

                final AdListener listener = new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        showInHouseBanner(new AdLoadedListener() {
                            @Override
                            public void onAdLoaded() {
                                view.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        hideBannerContainer();
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                com.facebook.ads.AdView adView2 = new com.facebook.ads.AdView(AdsMainActivity.this, adsPrefs.gBanner2_fb(), com.facebook.ads.AdSize.BANNER_HEIGHT_90);
                final LinearLayout adContainer2 = findViewById(R.id.banner_adView);
                adContainer2.addView(adView2);

                adView2.loadAd(adView2.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
                hideBannerContainer();
                adContainer2.removeAllViews();
                adContainer2.addView(adView2);

            } else {
                view.setVisibility(View.GONE);
            }
        } else {

            view.setVisibility(View.GONE);
        }
    }

    /**
     * Slot 3 version of loadFbBanner1Large using showBanner3_fb() and gBanner3_fb().
     */
    public void loadFbBanner3Large(final View view) {
        if (isNetworkAvailable(AdsMainActivity.this)) {
            if (adsPrefs.showBanner3_fb()) {
                view.setVisibility(View.VISIBLE);
                final AdListener listener = new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        showInHouseBanner(new AdLoadedListener() {
                            @Override
                            public void onAdLoaded() {
                                view.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        hideBannerContainer();
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                com.facebook.ads.AdView adView3 = new com.facebook.ads.AdView(AdsMainActivity.this, adsPrefs.gBanner3_fb(), com.facebook.ads.AdSize.BANNER_HEIGHT_90);
                final LinearLayout adContainer3 = findViewById(R.id.banner_adView);
                adContainer3.addView(adView3);

                adView3.loadAd(adView3.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());

                hideBannerContainer();
                adContainer3.removeAllViews();
                adContainer3.addView(adView3);

            } else {
                view.setVisibility(View.GONE);
            }
        } else {


            view.setVisibility(View.GONE);

        }
    }

    /**
     * Loads a MAX native into main_container when isAds_fb() is on, using unit adShortDesc_fb().
     * On a load failure, or when the pref is off, the in-house native goes into cardView with its
     * main image shown, and view follows the callback.
     */
    public void loadMaxNativeBanner1(final RelativeLayout main_container, final CardView cardView, final View view) {
        if (adsPrefs.isAds_fb()) {
            main_container.setVisibility(View.VISIBLE);
            maxNativeLoader = new MaxNativeAdLoader(adsPrefs.adShortDesc_fb(), AdsMainActivity.this);
            maxNativeLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                    // The previously held ad is destroyed before the field is overwritten, so the
                    // older ad is released.
                    if (maxNativeAd != null) {
                        maxNativeLoader.destroy(maxNativeAd);
                    }
                    maxNativeAd = ad;
                    // The container is emptied first, so it holds only the newest ad view.
                    main_container.removeAllViews();
                    main_container.addView(nativeAdView);
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    showInHouseNativeCard(false, cardView, new AdStateCallback() {
                        @Override
                        public void onAdLoaded() {
                            view.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAdClosed() {
                            view.setVisibility(View.GONE);
                        }
                    });
                }

            });
            maxNativeLoader.loadAd();
        } else {
            showInHouseNativeCard(false, cardView, new AdStateCallback() {
                @Override
                public void onAdLoaded() {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClosed() {
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Small variant gated by adShowCancel_fb() with unit adMessage_fb(). Its in-house fallback
     * passes isBig true, which hides the main image, and a load failure also hides main_container.
     */
    public void loadMaxNativeBanner2(final RelativeLayout main_container, final CardView cardView, final View view) {
        if (adsPrefs.adShowCancel_fb()) {
            main_container.setVisibility(View.VISIBLE);
            maxNativeLoader = new MaxNativeAdLoader(adsPrefs.adMessage_fb(), AdsMainActivity.this);
            maxNativeLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                    if (maxNativeAd != null) {
                        maxNativeLoader.destroy(maxNativeAd);
                    }
                    maxNativeAd = ad;
                    main_container.removeAllViews();
                    main_container.addView(nativeAdView);
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    main_container.setVisibility(View.GONE);
                    showInHouseNativeCard(true, cardView, new AdStateCallback() {
                        @Override
                        public void onAdClosed() {
                            Log.e("showNativeBanner1", "onAdShowFailed");
                            view.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdLoaded() {
                            Log.e("showNativeBanner1", "OnAdLoaded");
                            view.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
            maxNativeLoader.loadAd();
        } else {
            showInHouseNativeCard(true, cardView, new AdStateCallback() {
                @Override
                public void onAdClosed() {
                    Log.e("showNativeBanner1", "onAdShowFailed");
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    Log.e("showNativeBanner1", "OnAdLoaded");
                    view.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * MAX banner for banner_adView when isUpdate_fb() is on, unit adDialogTitle_fb(), full width
     * and the banner_height dimension in pixels. On failure the view is destroyed and the in-house
     * banner is shown; with the pref off nothing happens.
     */
    public void loadMaxBanner() {
        if (adsPrefs.isUpdate_fb()) {
            final LinearLayout adContainer1 = findViewById(R.id.banner_adView);
            final MaxAdView adView = new MaxAdView(adsPrefs.adDialogTitle_fb(), AdsMainActivity.this);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);
            adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // On success the in-house banner layout is hidden and the MAX banner and its
                    // container shown.
                    hideBannerContainer();
                    adView.setVisibility(View.VISIBLE);
                    adContainer1.setVisibility(View.VISIBLE);
                    // Auto refresh starts only after a successful load and is stopped on failure.
                    adView.startAutoRefresh();
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // The failed view is destroyed and hidden before the in-house banner takes the
                    // place.
                    adView.destroy();
                    adView.setVisibility(View.GONE);
                    adContainer1.setVisibility(View.GONE);
                    adView.stopAutoRefresh();
                    showInHouseBanner(new AdLoadedListener() {
                        @Override
                        public void onAdLoaded() {
                        }
                    });
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }

                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }

            });
            // Any earlier banner in the container is replaced before the MAX view is added and
            // loaded.
            adContainer1.removeAllViews();
            adContainer1.addView(adView);
            adView.loadAd();

        }
    }

    /**
     * Shows the MAX interstitial when it is ready and runs callable right after showAd, without
     * waiting for it to close; when not ready, or with the pref off, callable runs directly. An
     * exception from showAd is printed and callable is skipped.
     */
    public void showMaxInterstitial(Callable<Void> callable) {
        if (adsPrefs.isNotification_fb()) {
            // isReady is read outside the try, so maxInterstitial must already exist from
            // loadMaxInterstitial.
            boolean ready = maxInterstitial.isReady();
            try {
                if (ready) {
                    maxInterstitial.showAd();
                    try {
                        callable.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConnected() {
        runDelayed(500, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Checked when the delayed call fires, so a config that arrived in the meantime
                // suppresses the request.
                if (!adsFetched) {
                    API.apiInterface().getAds(ConstantAds.adUrlId).enqueue(new AdsConfigCallback(AdsMainActivity.this));
                }
                return null;
            }
        });
    }

    /**
     * Fills the MAX_native_ad_layout frame with a MAX native when isAds_fb() is on. On failure the
     * frame is hidden and the in-house native goes into native_ad_container with its main image
     * and empty callbacks; nothing happens when the pref is off.
     */
    public void loadMaxNativeAdLayout() {
        if (adsPrefs.isAds_fb()) {
            final FrameLayout main_container = findViewById(R.id.MAX_native_ad_layout);
            main_container.setBackgroundColor(getResources().getColor(R.color.white));
            main_container.setVisibility(View.VISIBLE);
            maxNativeLoader = new MaxNativeAdLoader(adsPrefs.adShortDesc_fb(), AdsMainActivity.this);
            maxNativeLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                    if (maxNativeAd != null) {
                        maxNativeLoader.destroy(maxNativeAd);
                    }
                    maxNativeAd = ad;
                    main_container.removeAllViews();
                    main_container.addView(nativeAdView);
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    // The frame is hidden so the in-house card shows on its own.
                    main_container.setVisibility(View.GONE);
                    CardView cardView = findViewById(R.id.native_ad_container);
                    showInHouseNativeCard(false, cardView, new AdStateCallback() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdClosed() {

                        }
                    });
                }
            });
            maxNativeLoader.loadAd();
        }
    }

    /**
     * Losing the network is ignored; ads already placed stay as they are.
     */
    @Override
    public void onDisconnected() {
    }

    /**
     * Same shape as showMaxInterstitial for the rewarded unit: callable runs right after showAd, a
     * not-ready ad falls through to the final callable call, and an exception from showAd is
     * printed and returns without running callable.
     */
    public void showMaxRewarded(Callable<Void> callable) {
        if (adsPrefs.notShowCancel_fb()) {
            // isReady is read outside the try, so maxRewarded must already be set by
            // loadMaxRewarded on this instance.
            boolean ready = maxRewarded.isReady();
            try {
                if (ready) {
                    maxRewarded.showAd();
                    try {
                        callable.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            callable.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Small MAX native into MAX_native_small_ad_layout when adShowCancel_fb() is on, unit
     * adMessage_fb(). On failure the frame is hidden and the in-house native goes into
     * native_ad_container without its main image.
     */
    public void loadMaxSmallNativeAd() {
        if (adsPrefs.adShowCancel_fb()) {
            final FrameLayout main_container = findViewById(R.id.MAX_native_small_ad_layout);
            main_container.setBackgroundColor(getResources().getColor(R.color.white));
            main_container.setVisibility(View.VISIBLE);
            maxNativeLoader = new MaxNativeAdLoader(adsPrefs.adMessage_fb(), AdsMainActivity.this);
            maxNativeLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                    if (maxNativeAd != null) {
                        maxNativeLoader.destroy(maxNativeAd);
                    }
                    maxNativeAd = ad;
                    main_container.removeAllViews();
                    main_container.addView(nativeAdView);
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    main_container.setVisibility(View.GONE);
                    CardView cardView = findViewById(R.id.native_ad_container);
                    showInHouseNativeCard(true, cardView, new AdStateCallback() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdClosed() {

                        }
                    });
                }
            });
            maxNativeLoader.loadAd();


        }
    }

    /**
     * Loads the slot 1 Facebook native into _lay_native without a caller view. On error the MAX
     * native layout is tried when isAds_fb() is on, otherwise the in-house card with empty
     * callbacks.
     */
    public void loadFbNativeAd1() {
        if (adsPrefs.showNative1_fb()) {
            final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(AdsMainActivity.this, adsPrefs.gNative1_fb());
            final NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load

                    if (adsPrefs.isAds_fb()) {
                        loadMaxNativeAdLayout();
                    } else {
                        CardView cardView = findViewById(R.id.native_ad_container);
                        showInHouseNativeCard(false, cardView, new AdStateCallback() {
                            @Override
                            public void onAdLoaded() {

                            }

                            @Override
                            public void onAdClosed() {

                            }
                        });
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores callbacks for any Ad other than the one created here.
                    if (nativeAd != ad) {
                        return;
                    }
                    // Hides the in-house card before the Facebook ad is placed into _lay_native.
                    hideNativeContainer1();
                    RelativeLayout _lay_native = findViewById(R.id._lay_native);
                    // Inflate Native Ad into Container
                    inflateFbNativeAd(AdsMainActivity.this, nativeAd, _lay_native);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }

    /**
     * Version that also drives view: view is shown before loading; on error MAX or the in-house
     * card takes over, with view following the in-house callback; with the pref off
     * showMAXNativeAd decides and hides view when MAX is off too.
     */
    public void showFbNativeAd1(final View view) {
        if (adsPrefs.showNative1_fb()) {
            view.setVisibility(View.VISIBLE);
            final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(AdsMainActivity.this, adsPrefs.gNative1_fb());

            final NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load

                    if (adsPrefs.isAds_fb()) {
                        showMAXNativeAd(view);
                    } else {
                        CardView cardView = findViewById(R.id.native_ad_container);
                        showInHouseNativeCard(false, cardView, new AdStateCallback() {
                            @Override
                            public void onAdLoaded() {
                                view.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdClosed() {
                                view.setVisibility(View.GONE);
                            }
                        });
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores callbacks for any Ad other than the one created here.
                    if (nativeAd != ad) {
                        return;
                    }

                    hideNativeContainer1();
                    view.setVisibility(View.VISIBLE);
                    RelativeLayout _lay_native = findViewById(R.id._lay_native);
                    inflateFbNativeAd(AdsMainActivity.this, nativeAd, _lay_native);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };


            // Request an ad

            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            showMAXNativeAd(view);
        }
    }

    /**
     * Card version for caller-supplied views. On success the in-house cardView is hidden and the
     * ad fills _lay_native; on error loadMaxNativeBanner1 continues with the same three views;
     * with the pref off mainView is hidden.
     */
    public void loadFbNativeCard1(final View mainView, final RelativeLayout _lay_native, final CardView cardView) {
        if (adsPrefs.showNative1_fb()) {
            mainView.setVisibility(View.VISIBLE);
            _lay_native.setVisibility(View.VISIBLE);
            final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(AdsMainActivity.this, adsPrefs.gNative1_fb());

            final NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    loadMaxNativeBanner1(_lay_native, cardView, mainView);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeAd != ad) {
                        return;
                    }
                    // The in-house card is hidden and both caller views shown before inflation, so
                    // the ad appears in place of the card.
                    cardView.setVisibility(View.GONE);
                    mainView.setVisibility(View.VISIBLE);
                    _lay_native.setVisibility(View.VISIBLE);
                    inflateFbNativeAd(AdsMainActivity.this, nativeAd, _lay_native);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            mainView.setVisibility(View.GONE);
        }
    }

    /**
     * Converts the display width from pixels to dp and asks AdMob for the portrait anchored
     * adaptive banner size at that width.
     */
    public final AdSize getAdaptiveBannerSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The int cast truncates: 1080 px at density 2.75 gives 392.7, so the width passed on is
        // 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(AdsMainActivity.this, adWidth);
    }

    /**
     * Slot 2 version of loadFbNativeAd1, using showNative2_fb() and gNative2_fb() with the same
     * MAX-or-in-house error fallback.
     */
    public void loadFbNativeAd2() {
        if (adsPrefs.showNative2_fb()) {
            final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(AdsMainActivity.this, adsPrefs.gNative2_fb());

            final NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    if (adsPrefs.isAds_fb()) {
                        loadMaxNativeAdLayout();
                    } else {
                        CardView cardView = findViewById(R.id.native_ad_container);
                        showInHouseNativeCard(false, cardView, new AdStateCallback() {
                            @Override
                            public void onAdLoaded() {

                            }

                            @Override
                            public void onAdClosed() {

                            }
                        });
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeAd != ad) {
                        return;
                    }
                    hideNativeContainer1();
                    RelativeLayout _lay_native = findViewById(R.id._lay_native);
                    // Inflate Native Ad into Container
                    inflateFbNativeAd(AdsMainActivity.this, nativeAd, _lay_native);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }

    /**
     * Returns the text between the first id= and the next &, or to the end of the string; for
     * details?id=pkg.name&hl=en it returns pkg.name. Input without id= splits into a single piece,
     * so split[1] throws ArrayIndexOutOfBoundsException.
     */
    public String extractPackageId(String url) {
        String[] split = url.split("id=");
        return split[1].split("&")[0].toString();
    }

    /**
     * Slot 2 version of showFbNativeAd1 with the same view handling and fallbacks.
     */
    public void showFbNativeAd2(final View view) {
        if (adsPrefs.showNative2_fb()) {
            view.setVisibility(View.VISIBLE);
            final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(AdsMainActivity.this, adsPrefs.gNative2_fb());

            final NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    if (adsPrefs.isAds_fb()) {
                        showMAXNativeAd(view);
                    } else {
                        CardView cardView = findViewById(R.id.native_ad_container);
                        showInHouseNativeCard(false, cardView, new AdStateCallback() {
                            @Override
                            public void onAdLoaded() {
                                view.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdClosed() {
                                view.setVisibility(View.GONE);
                            }
                        });
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeAd != ad) {
                        return;
                    }
                    hideNativeContainer1();
                    view.setVisibility(View.VISIBLE);
                    RelativeLayout _lay_native = findViewById(R.id._lay_native);
                    inflateFbNativeAd(AdsMainActivity.this, nativeAd, _lay_native);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };


            // Request an ad

            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            showMAXNativeAd(view);
        }
    }

    /**
     * Hides lay_banner_ad, the in-house banner layout that showInHouseBanner fills; the network
     * banner paths call it so the two do not overlap.
     */
    public void hideBannerContainer() {
        final RelativeLayout ad_layout = findViewById(R.id.lay_banner_ad);
        ad_layout.setVisibility(View.GONE);
    }

    /**
     * Slot 2 version of loadFbNativeCard1; its error path also goes to loadMaxNativeBanner1.
     */
    public void loadFbNativeCard2(final View mainView, final RelativeLayout _lay_native, final CardView cardView) {
        if (adsPrefs.showNative2_fb()) {
            mainView.setVisibility(View.VISIBLE);
            _lay_native.setVisibility(View.VISIBLE);
            final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(AdsMainActivity.this, adsPrefs.gNative2_fb());

            final NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    loadMaxNativeBanner1(_lay_native, cardView, mainView);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeAd != ad) {
                        return;
                    }

                    cardView.setVisibility(View.GONE);
                    mainView.setVisibility(View.VISIBLE);
                    _lay_native.setVisibility(View.VISIBLE);
                    inflateFbNativeAd(AdsMainActivity.this, nativeAd, _lay_native);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            mainView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides native_ad_container, the card the in-house native fallbacks fill, whenever a network
     * native takes its place.
     */
    public void hideNativeContainer1() {
        final CardView cardView = findViewById(R.id.native_ad_container);
        cardView.setVisibility(View.GONE);
    }

    /**
     * Slot 3 version of loadFbNativeAd1, using showNative3_fb() and gNative3_fb().
     */
    public void loadFbNativeAd3() {
        if (adsPrefs.showNative3_fb()) {
            final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(AdsMainActivity.this, adsPrefs.gNative3_fb());

            final NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    if (adsPrefs.isAds_fb()) {
                        loadMaxNativeAdLayout();
                    } else {
                        CardView cardView = findViewById(R.id.native_ad_container);
                        showInHouseNativeCard(false, cardView, new AdStateCallback() {
                            @Override
                            public void onAdLoaded() {

                            }

                            @Override
                            public void onAdClosed() {

                            }
                        });
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeAd != ad) {
                        return;
                    }

                    hideNativeContainer1();
                    RelativeLayout _lay_native = findViewById(R.id._lay_native);
                    // Inflate Native Ad into Container
                    inflateFbNativeAd(AdsMainActivity.this, nativeAd, _lay_native);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }

    /**
     * Hides the second in-house card when showNativeAd2Extra places an AdMob ad in my_template2.
     */
    public void hideNativeContainer2() {
        final CardView cardView = findViewById(R.id.native_ad_container2);
        cardView.setVisibility(View.GONE);
    }

    /**
     * Slot 3 version of showFbNativeAd1 with the same view handling and fallbacks.
     */
    public void showFbNativeAd3(final View view) {
        if (adsPrefs.showNative3_fb()) {
            view.setVisibility(View.VISIBLE);
            final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(AdsMainActivity.this, adsPrefs.gNative3_fb());

            final NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    if (adsPrefs.isAds_fb()) {
                        showMAXNativeAd(view);
                    } else {
                        CardView cardView = findViewById(R.id.native_ad_container);
                        showInHouseNativeCard(false, cardView, new AdStateCallback() {
                            @Override
                            public void onAdLoaded() {
                                view.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdClosed() {
                                view.setVisibility(View.GONE);
                            }
                        });
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeAd != ad) {
                        return;
                    }

                    hideNativeContainer1();
                    view.setVisibility(View.VISIBLE);
                    RelativeLayout _lay_native = findViewById(R.id._lay_native);
                    inflateFbNativeAd(AdsMainActivity.this, nativeAd, _lay_native);

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };


            // Request an ad

            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            showMAXNativeAd(view);
        }
    }

    /**
     * Hides the third in-house card when showNativeAd3Extra places an AdMob ad in my_template3.
     */
    public void hideNativeContainer3() {
        final CardView cardView = findViewById(R.id.native_ad_container3);
        cardView.setVisibility(View.GONE);
    }

    /**
     * Slot 3 version of loadFbNativeCard1 with the same fallback to loadMaxNativeBanner1.
     */
    public void loadFbNativeCard3(final View mainView, final RelativeLayout _lay_native, final CardView cardView) {
        if (adsPrefs.showNative3_fb()) {
            mainView.setVisibility(View.VISIBLE);
            _lay_native.setVisibility(View.VISIBLE);
            final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(AdsMainActivity.this, adsPrefs.gNative3_fb());

            final NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    loadMaxNativeBanner1(_lay_native, cardView, mainView);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeAd != ad) {
                        return;
                    }
                    cardView.setVisibility(View.GONE);
                    mainView.setVisibility(View.VISIBLE);
                    _lay_native.setVisibility(View.VISIBLE);
                    inflateFbNativeAd(AdsMainActivity.this, nativeAd, _lay_native);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            mainView.setVisibility(View.GONE);
        }
    }

    /**
     * Same as loadFbNativeAd3 but looks its views up in dialog, so the dialog's content view must
     * already be set; an error goes straight to the in-house card inside the dialog, with no MAX
     * step.
     */
    public void loadFbNativeInDialog(final Dialog dialog) {
        if (adsPrefs.showNative3_fb()) {
            final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(AdsMainActivity.this, adsPrefs.gNative3_fb());

            final NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    CardView cardView = dialog.findViewById(R.id.native_ad_container);
                    showInHouseNativeCard(false, cardView, new AdStateCallback() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdClosed() {

                        }
                    });
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeAd != ad) {
                        return;
                    } else {
                        // Ad confirmed: the dialog's in-house card is hidden and the ad fills the
                        // dialog's _lay_native.
                        CardView cardView = dialog.findViewById(R.id.native_ad_container);
                        cardView.setVisibility(View.GONE);
                        RelativeLayout _lay_native = dialog.findViewById(R.id._lay_native);
                        // Inflate Native Ad into Container
                        inflateFbNativeAd(AdsMainActivity.this, nativeAd, _lay_native);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and on
     * newer Android versions also for one not visible to this app under package visibility rules;
     * either case returns false.
     */
    public boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            // The flag only asks for extra data; any successful lookup counts as installed.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Facebook native banner for slot 1, gated by showAppopen1_fb() with unit gAppopen1_fb(). On
     * error the small MAX native is tried when adShowCancel_fb() is on, otherwise the in-house
     * card without its main image.
     */
    public void loadFbNativeBanner1() {
        if (adsPrefs.showAppopen1_fb()) {
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(AdsMainActivity.this, adsPrefs.gAppopen1_fb());

            final NativeAdListener adListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    if (adsPrefs.adShowCancel_fb()) {
                        loadMaxSmallNativeAd();
                    } else {
                        CardView cardView = findViewById(R.id.native_ad_container);
                        showInHouseNativeCard(true, cardView, new AdStateCallback() {
                            @Override
                            public void onAdLoaded() {

                            }

                            @Override
                            public void onAdClosed() {

                            }
                        });
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores callbacks for any Ad other than the one created here.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    } else {
                        hideNativeContainer1();
                        RelativeLayout _lay_native = findViewById(R.id._lay_native);
                        inflateFbNativeBannerAd(AdsMainActivity.this, nativeBannerAd, _lay_native);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad for banner native ad
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }

    /**
     * View-driving version of loadFbNativeBanner1: adView is shown before loading, the error path
     * uses showMAXSmallNativeAd or the in-house card, and with the pref off showMAXSmallNativeAd
     * decides.
     */
    public void showFbNativeBanner1(final View adView) {
        if (adsPrefs.showAppopen1_fb()) {
            adView.setVisibility(View.VISIBLE);
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(AdsMainActivity.this, adsPrefs.gAppopen1_fb());

            final NativeAdListener adListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    if (adsPrefs.adShowCancel_fb()) {
                        showMAXSmallNativeAd(adView);
                    } else {
                        CardView cardView = findViewById(R.id.native_ad_container);
                        showInHouseNativeCard(true, cardView, new AdStateCallback() {
                            @Override
                            public void onAdLoaded() {
                                adView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdClosed() {
                                adView.setVisibility(View.GONE);
                            }
                        });
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    } else {
                        hideNativeContainer1();
                        adView.setVisibility(View.VISIBLE);
                        RelativeLayout _lay_native = findViewById(R.id._lay_native);
                        inflateFbNativeBannerAd(AdsMainActivity.this, nativeBannerAd, _lay_native);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad for banner native ad
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            showMAXSmallNativeAd(adView);
        }
    }

    /**
     * Card version of the slot 1 native banner; the error path continues with
     * loadMaxNativeBanner2, the small MAX native, using the same three views.
     */
    public void loadFbNativeBannerCard1(final View mainView, final RelativeLayout _lay_native, final CardView cardView) {
        if (adsPrefs.showAppopen1_fb()) {
            mainView.setVisibility(View.VISIBLE);
            _lay_native.setVisibility(View.VISIBLE);
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(AdsMainActivity.this, adsPrefs.gAppopen1_fb());

            final NativeAdListener adListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("showNativeBanner1", "onError");
                    // Native ad failed to load
                    loadMaxNativeBanner2(_lay_native, cardView, mainView);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    } else {
                        cardView.setVisibility(View.GONE);
                        mainView.setVisibility(View.VISIBLE);
                        _lay_native.setVisibility(View.VISIBLE);
                        inflateFbNativeBannerAd(AdsMainActivity.this, nativeBannerAd, _lay_native);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad for banner native ad
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            mainView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a slot 1 AdMob interstitial load when online, showInter1() is on and nothing is held;
     * the result lands in the static field that showInterstitialAd reads.
     */
    public void loadAdMobInterstitial1() {
        if (isNetworkAvailable(AdsMainActivity.this)) {
            if (adsPrefs.showInter1() && adMobInterstitial1 == null) {
                // MobileAds.initialize is called again before each load, with an empty completion
                // callback; the load does not wait for it.
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                // Reuses the instance's shared adRequest.
                InterstitialAd.load(AdsMainActivity.this, adsPrefs.gInter1(), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        adMobInterstitial1 = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves the slot null, so the next call starts a new
                        // request.
                        adMobInterstitial1 = null;
                    }
                });
            }
        }
    }

    /**
     * Slot 2 native banner, same as loadFbNativeBanner1 with showAppopen2_fb() and gAppopen2_fb().
     */
    public void loadFbNativeBanner2() {
        if (adsPrefs.showAppopen2_fb()) {
            final NativeBannerAd nativeBannerAd2 = new NativeBannerAd(AdsMainActivity.this, adsPrefs.gAppopen2_fb());

            final NativeAdListener adListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    if (adsPrefs.adShowCancel_fb()) {
                        loadMaxSmallNativeAd();
                    } else {
                        CardView cardView = findViewById(R.id.native_ad_container);
                        showInHouseNativeCard(true, cardView, new AdStateCallback() {
                            @Override
                            public void onAdLoaded() {

                            }

                            @Override
                            public void onAdClosed() {

                            }
                        });
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeBannerAd2 == null || nativeBannerAd2 != ad) {
                        return;
                    } else {
                        // Inflate Native Banner Ad into Container
                        hideNativeContainer1();
                        RelativeLayout _lay_native = findViewById(R.id._lay_native);
                        inflateFbNativeBannerAd(AdsMainActivity.this, nativeBannerAd2, _lay_native);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad for banner native ad
            nativeBannerAd2.loadAd(nativeBannerAd2.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }

    public void loadFbInterstitial1() {
        // Logs the pref and the unit id on every call, before the network check.
        Log.e("ndads", String.valueOf(adsPrefs.showInter1_fb()));
        Log.e("ndads", adsPrefs.gInter1_fb());
        if (isNetworkAvailable(AdsMainActivity.this)) {
            // Creates the ad only when none is held; since the field is set at once, a second call
            // during loading does nothing.
            if (adsPrefs.showInter1_fb() && fbInterstitial1 == null) {
                fbInterstitial1 = new com.facebook.ads.InterstitialAd(this, adsPrefs.gInter1_fb());

                // Create listeners for the Interstitial Ad
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Load a new interstitial
                        loadFbInterstitial1();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // An error drops the ad so the next call can create a new one.
                        fbInterstitial1 = null;
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                // Loading starts here; readiness is checked later through isAdLoaded in
                // showFbInterstitial1.
                fbInterstitial1.loadAd(
                        fbInterstitial1.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            }
        }
    }

    /**
     * Slot 2 version of showFbNativeBanner1 with the same fallbacks.
     */
    public void showFbNativeBanner2(final View adView) {
        if (adsPrefs.showAppopen2_fb()) {
            adView.setVisibility(View.VISIBLE);
            final NativeBannerAd nativeBannerAd2 = new NativeBannerAd(AdsMainActivity.this, adsPrefs.gAppopen2_fb());

            final NativeAdListener adListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    if (adsPrefs.adShowCancel_fb()) {
                        showMAXSmallNativeAd(adView);
                    } else {
                        CardView cardView = findViewById(R.id.native_ad_container);
                        showInHouseNativeCard(true, cardView, new AdStateCallback() {
                            @Override
                            public void onAdLoaded() {
                                adView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdClosed() {
                                adView.setVisibility(View.GONE);
                            }
                        });
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeBannerAd2 == null || nativeBannerAd2 != ad) {
                        return;
                    } else {
                        // Inflate Native Banner Ad into Container
                        hideNativeContainer1();
                        adView.setVisibility(View.VISIBLE);
                        RelativeLayout _lay_native = findViewById(R.id._lay_native);
                        inflateFbNativeBannerAd(AdsMainActivity.this, nativeBannerAd2, _lay_native);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad for banner native ad
            nativeBannerAd2.loadAd(nativeBannerAd2.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            showMAXSmallNativeAd(adView);
        }
    }

    /**
     * Same as loadMaxBanner but also drives view: view is shown when isUpdate_fb() is on and
     * hidden otherwise. The standard Facebook banner fallbacks end here before the in-house step.
     */
    public void showMAXBanner(final View view) {
        if (adsPrefs.isUpdate_fb()) {
            final LinearLayout adContainer1 = findViewById(R.id.banner_adView);
            view.setVisibility(View.VISIBLE);
            final MaxAdView adView = new MaxAdView(adsPrefs.adDialogTitle_fb(), AdsMainActivity.this);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);
            adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    hideBannerContainer();
                    adView.setVisibility(View.VISIBLE);
                    adContainer1.setVisibility(View.VISIBLE);
                    adView.startAutoRefresh();
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // The failed view is destroyed and hidden before the in-house banner takes
                    // over.
                    adView.destroy();
                    adView.setVisibility(View.GONE);
                    adContainer1.setVisibility(View.GONE);
                    adView.stopAutoRefresh();
                    showInHouseBanner(new AdLoadedListener() {
                        @Override
                        public void onAdLoaded() {
                        }
                    });
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }

                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }

            });
            adContainer1.removeAllViews();
            adContainer1.addView(adView);
            adView.loadAd();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * MAX native into MAX_native_ad_layout when isAds_fb() is on; on failure the frame is hidden
     * and the in-house card is shown with its main image. With the pref off view is hidden.
     */
    public void showMAXNativeAd(View view) {
        if (adsPrefs.isAds_fb()) {
            view.setVisibility(View.VISIBLE);
            final FrameLayout main_container = findViewById(R.id.MAX_native_ad_layout);
            main_container.setBackgroundColor(getResources().getColor(R.color.white));
            main_container.setVisibility(View.VISIBLE);
            maxNativeLoader = new MaxNativeAdLoader(adsPrefs.adShortDesc_fb(), AdsMainActivity.this);
            maxNativeLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    main_container.setVisibility(View.GONE);
                    CardView cardView = findViewById(R.id.native_ad_container);
                    showInHouseNativeCard(false, cardView, new AdStateCallback() {
                        @Override
                        public void onAdClosed() {

                        }

                        @Override
                        public void onAdLoaded() {

                        }
                    });
                }

                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                    if (maxNativeAd != null) {
                        maxNativeLoader.destroy(maxNativeAd);
                    }
                    maxNativeAd = ad;
                    main_container.removeAllViews();
                    main_container.addView(nativeAdView);
                }
            });
            maxNativeLoader.loadAd();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Small MAX native into MAX_native_small_ad_layout when adShowCancel_fb() is on; on failure
     * the in-house card without its main image is shown. With the pref off view is hidden.
     */
    public void showMAXSmallNativeAd(View view) {
        if (adsPrefs.adShowCancel_fb()) {
            view.setVisibility(View.VISIBLE);
            final FrameLayout main_container = findViewById(R.id.MAX_native_small_ad_layout);
            main_container.setBackgroundColor(getResources().getColor(R.color.white));
            main_container.setVisibility(View.VISIBLE);
            maxNativeLoader = new MaxNativeAdLoader(adsPrefs.adMessage_fb(), AdsMainActivity.this);
            maxNativeLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    main_container.setVisibility(View.GONE);
                    CardView cardView = findViewById(R.id.native_ad_container);
                    showInHouseNativeCard(true, cardView, new AdStateCallback() {
                        @Override
                        public void onAdClosed() {

                        }

                        @Override
                        public void onAdLoaded() {

                        }
                    });
                }

                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                    if (maxNativeAd != null) {
                        maxNativeLoader.destroy(maxNativeAd);
                    }
                    maxNativeAd = ad;
                    main_container.removeAllViews();
                    main_container.addView(nativeAdView);
                }
            });
            maxNativeLoader.loadAd();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Second native placement in my_template2 and native_ad_container2: AdMob slot 2 first, then
     * on failure a Facebook format chosen by the boolean from Helpers.applyTemplateVisibility.
     * nativeSlot is not read or advanced here.
     */
    public void showNativeAd2Extra(final View view) {
        if (isNetworkAvailable(AdsMainActivity.this) && adsPrefs.showNative2()) {
            view.setVisibility(View.VISIBLE);
            Helpers.loadAdLoader(new AdLoader.Builder(AdsMainActivity.this, adsPrefs.gNative2())
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // Hides the second in-house card before the AdMob ad fills
                            // my_template2.
                            hideNativeContainer2();
                            view.setVisibility(View.VISIBLE);
                            TemplateView template = findViewById(R.id.my_template2);
                            template.setVisibility(View.VISIBLE);
                            template.setNativeAd(nativeAd);
                        }
                    })
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // The helper's result picks the Facebook native banner over the full
                            // native; the failure path leaves view as it is.
                            if (Helpers.applyTemplateVisibility(findViewById(R.id.my_template2), View.GONE, "small_template")) {
                                if (adsPrefs.showAppopen2_fb()) {
                                    NativeBannerAd nativeBannerAd = new NativeBannerAd(AdsMainActivity.this, adsPrefs.gAppopen2_fb());
                                    FbNativeBannerAdListener adListener = new FbNativeBannerAdListener(AdsMainActivity.this, nativeBannerAd);
                                    nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(adListener).build());
                                }
                            } else {
                                if (adsPrefs.showNative2_fb()) {
                                    com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(AdsMainActivity.this, adsPrefs.gNative2_fb());
                                    FbNativeAdListener adListener = new FbNativeAdListener(AdsMainActivity.this, nativeAd);
                                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
                                }
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            view.setVisibility(View.VISIBLE);
                        }
                    })
                    .build());
        } else {
            // Offline or AdMob slot 2 off: the placement is hidden and no Facebook attempt is
            // made.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Third placement in my_template3. Unlike showNativeAd2Extra, its failure path also shows or
     * hides view depending on whether the chosen Facebook unit is enabled.
     */
    public void showNativeAd3Extra(final View view) {
        if (isNetworkAvailable(AdsMainActivity.this) && adsPrefs.showNative3()) {
            view.setVisibility(View.VISIBLE);
            Helpers.loadAdLoader(new AdLoader.Builder(AdsMainActivity.this, adsPrefs.gNative3())
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            hideNativeContainer3();
                            view.setVisibility(View.VISIBLE);
                            TemplateView template = findViewById(R.id.my_template3);
                            template.setVisibility(View.VISIBLE);
                            template.setNativeAd(nativeAd);
                        }
                    })
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            if (Helpers.applyTemplateVisibility(findViewById(R.id.my_template3), View.GONE, "small_template")) {
                                if (adsPrefs.showAppopen3_fb()) {
                                    view.setVisibility(View.VISIBLE);
                                    NativeBannerAd nativeBannerAd = new NativeBannerAd(AdsMainActivity.this, adsPrefs.gAppopen3_fb());
                                    FbNativeBannerViewListener adListener = new FbNativeBannerViewListener(AdsMainActivity.this, view, nativeBannerAd);
                                    nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(adListener).build());
                                } else {
                                    view.setVisibility(View.GONE);
                                }
                            } else {
                                if (adsPrefs.showNative3_fb()) {
                                    view.setVisibility(View.VISIBLE);
                                    com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(AdsMainActivity.this, adsPrefs.gNative3_fb());
                                    FbNativeAdViewListener adListener = new FbNativeAdViewListener(AdsMainActivity.this, view, nativeAd);
                                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
                                } else {
                                    view.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            view.setVisibility(View.VISIBLE);
                        }
                    })
                    .build());
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Slot 2 counterpart of loadAdMobInterstitial1, using showInter2() and gInter2().
     */
    public void loadAdMobInterstitial2() {
        if (isNetworkAvailable(AdsMainActivity.this)) {
            if (adsPrefs.showInter2() && adMobInterstitial2 == null) {
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                InterstitialAd.load(AdsMainActivity.this, adsPrefs.gInter2(), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        adMobInterstitial2 = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        adMobInterstitial2 = null;
                    }
                });
            }
        }
    }

    /**
     * Card version of the slot 2 native banner; the error path continues with
     * loadMaxNativeBanner2.
     */
    public void loadFbNativeBannerCard2(final View mainView, final RelativeLayout _lay_native, final CardView cardView) {
        if (adsPrefs.showAppopen2_fb()) {
            mainView.setVisibility(View.VISIBLE);
            _lay_native.setVisibility(View.VISIBLE);
            final NativeBannerAd nativeBannerAd2 = new NativeBannerAd(AdsMainActivity.this, adsPrefs.gAppopen2_fb());

            final NativeAdListener adListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("showNativeBanner2", "onError");
                    // Native ad failed to load
                    loadMaxNativeBanner2(_lay_native, cardView, mainView);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeBannerAd2 == null || nativeBannerAd2 != ad) {
                        return;
                    } else {
                        cardView.setVisibility(View.GONE);
                        // Inflate Native Banner Ad into Container
                        mainView.setVisibility(View.VISIBLE);
                        _lay_native.setVisibility(View.VISIBLE);
                        inflateFbNativeBannerAd(AdsMainActivity.this, nativeBannerAd2, _lay_native);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad for banner native ad
            nativeBannerAd2.loadAd(nativeBannerAd2.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            mainView.setVisibility(View.GONE);
        }
    }

    /**
     * Slot 2 counterpart of loadFbInterstitial1, without the log lines.
     */
    public void loadFbInterstitial2() {
        if (isNetworkAvailable(AdsMainActivity.this)) {
            if (adsPrefs.showInter2_fb() && fbInterstitial2 == null) {
                fbInterstitial2 = new com.facebook.ads.InterstitialAd(this, adsPrefs.gInter2_fb());

                // Create listeners for the Interstitial Ad
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Load a new interstitial
                        loadFbInterstitial2();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        fbInterstitial2 = null;
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                fbInterstitial2.loadAd(
                        fbInterstitial2.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            }
        }
    }

    /**
     * Slot 3 native banner, same as loadFbNativeBanner1 with showAppopen3_fb() and gAppopen3_fb().
     */
    public void loadFbNativeBanner3() {
        if (adsPrefs.showAppopen3_fb()) {
            final NativeBannerAd nativeBannerAd3 = new NativeBannerAd(AdsMainActivity.this, adsPrefs.gAppopen3_fb());

            final NativeAdListener adListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    if (adsPrefs.adShowCancel_fb()) {
                        loadMaxSmallNativeAd();
                    } else {
                        CardView cardView = findViewById(R.id.native_ad_container);
                        showInHouseNativeCard(true, cardView, new AdStateCallback() {
                            @Override
                            public void onAdLoaded() {

                            }

                            @Override
                            public void onAdClosed() {

                            }
                        });
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeBannerAd3 == null || nativeBannerAd3 != ad) {
                        return;
                    } else {
                        // Inflate Native Banner Ad into Container
                        hideNativeContainer1();
                        RelativeLayout _lay_native = findViewById(R.id._lay_native);
                        inflateFbNativeBannerAd(AdsMainActivity.this, nativeBannerAd3, _lay_native);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad for banner native ad
            nativeBannerAd3.loadAd(nativeBannerAd3.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }

    /**
     * Slot 3 counterpart of loadAdMobInterstitial1, using showInter3() and gInter3().
     */
    public void loadAdMobInterstitial3() {
        if (isNetworkAvailable(AdsMainActivity.this)) {
            if (adsPrefs.showInter3()) {
                if (adMobInterstitial3 == null) {
                    MobileAds.initialize(this, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    InterstitialAd.load(AdsMainActivity.this, adsPrefs.gInter3(), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            adMobInterstitial3 = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            adMobInterstitial3 = null;
                        }
                    });
                }
            }
        }
    }

    /**
     * Slot 3 version of showFbNativeBanner1 with the same fallbacks.
     */
    public void showFbNativeBanner3(final View adView) {
        if (adsPrefs.showAppopen3_fb()) {
            adView.setVisibility(View.VISIBLE);
            final NativeBannerAd nativeBannerAd3 = new NativeBannerAd(AdsMainActivity.this, adsPrefs.gAppopen3_fb());

            final NativeAdListener adListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    if (adsPrefs.adShowCancel_fb()) {
                        showMAXSmallNativeAd(adView);
                    } else {
                        CardView cardView = findViewById(R.id.native_ad_container);
                        showInHouseNativeCard(true, cardView, new AdStateCallback() {
                            @Override
                            public void onAdLoaded() {
                                adView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdClosed() {
                                adView.setVisibility(View.GONE);
                            }
                        });
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeBannerAd3 == null || nativeBannerAd3 != ad) {
                        return;
                    } else {
                        // Inflate Native Banner Ad into Container
                        hideNativeContainer1();
                        adView.setVisibility(View.VISIBLE);
                        RelativeLayout _lay_native = findViewById(R.id._lay_native);
                        inflateFbNativeBannerAd(AdsMainActivity.this, nativeBannerAd3, _lay_native);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad for banner native ad
            nativeBannerAd3.loadAd(nativeBannerAd3.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            showMAXSmallNativeAd(adView);
        }
    }

    /**
     * Slot 3 counterpart of loadFbInterstitial1, without the log lines.
     */
    public void loadFbInterstitial3() {
        if (isNetworkAvailable(AdsMainActivity.this)) {
            if (adsPrefs.showInter3_fb() && fbInterstitial3 == null) {
                fbInterstitial3 = new com.facebook.ads.InterstitialAd(this, adsPrefs.gInter3_fb());

                // Create listeners for the Interstitial Ad
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Load a new interstitial
                        loadFbInterstitial3();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        fbInterstitial3 = null;
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                fbInterstitial3.loadAd(
                        fbInterstitial3.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            }
        }
    }

    /**
     * Card version of the slot 3 native banner; the error path continues with
     * loadMaxNativeBanner2.
     */
    public void loadFbNativeBannerCard3(final View mainView, final RelativeLayout _lay_native, final CardView cardView) {
        if (adsPrefs.showAppopen3_fb()) {
            mainView.setVisibility(View.VISIBLE);
            _lay_native.setVisibility(View.VISIBLE);
            final NativeBannerAd nativeBannerAd3 = new NativeBannerAd(AdsMainActivity.this, adsPrefs.gAppopen3_fb());

            final NativeAdListener adListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("showNativeBanner3", "onError");
                    // Native ad failed to load
                    loadMaxNativeBanner2(_lay_native, cardView, mainView);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeBannerAd3 == null || nativeBannerAd3 != ad) {
                        return;
                    } else {
                        cardView.setVisibility(View.GONE);
                        mainView.setVisibility(View.VISIBLE);
                        _lay_native.setVisibility(View.VISIBLE);
                        inflateFbNativeBannerAd(AdsMainActivity.this, nativeBannerAd3, _lay_native);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad for banner native ad
            nativeBannerAd3.loadAd(nativeBannerAd3.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            mainView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts all three AdMob interstitial loads, each checking its own pref and whether its slot is
     * already held, and the MAX interstitial that showMaxInterstitial needs.
     */
    public void loadAllInterstitials() {
        loadAdMobInterstitial1();
        loadAdMobInterstitial2();
        loadAdMobInterstitial3();
        loadMaxInterstitial();
    }

    /**
     * Slot 3 native banner placed inside dialog; an error goes straight to the in-house card in
     * the dialog, without its main image.
     */
    public void loadFbNativeBanner3InDialog(final Dialog dialog) {
        if (adsPrefs.showAppopen3_fb()) {
            final NativeBannerAd nativeBannerAd3 = new NativeBannerAd(AdsMainActivity.this, adsPrefs.gAppopen3_fb());

            final NativeAdListener adListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    CardView cardView = dialog.findViewById(R.id.native_ad_container);
                    showInHouseNativeCard(true, cardView, new AdStateCallback() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdClosed() {

                        }
                    });
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeBannerAd3 == null || nativeBannerAd3 != ad) {
                        return;
                    } else {
                        // Inflate Native Banner Ad into Container
                        CardView cardView = dialog.findViewById(R.id.native_ad_container);
                        cardView.setVisibility(View.GONE);
                        RelativeLayout _lay_native = dialog.findViewById(R.id._lay_native);
                        inflateFbNativeBannerAd(AdsMainActivity.this, nativeBannerAd3, _lay_native);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad for banner native ad
            nativeBannerAd3.loadAd(nativeBannerAd3.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }

    /**
     * Starts the three Facebook interstitial loads; each skips itself when its pref is off, the
     * network is down or its slot is already held.
     */
    public void loadAllFbInterstitials() {
        loadFbInterstitial1();
        loadFbInterstitial2();
        loadFbInterstitial3();
    }

    /**
     * Runs callable after mills ms on the Looper of the calling thread; exceptions from callable
     * are printed, not rethrown.
     */
    public void runDelayed(int mills, final Callable<Void> runnable) {
        // The no-argument Handler binds to the current thread's Looper, so this must be called
        // from a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, mills);
    }

    /**
     * Creates the static MAX interstitial for unit adAppName_fb() when isNotification_fb() is on,
     * then loads it. The listener loads again after each hide or display failure and retries
     * failed loads with the shared exponential backoff.
     */
    public void loadMaxInterstitial() {
        if (adsPrefs.isNotification_fb()) {
            // A new MaxInterstitialAd replaces any earlier one on each call.
            maxInterstitial = new MaxInterstitialAd(adsPrefs.adAppName_fb(), this);
            maxInterstitial.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // Resets the counter shared with the MAX rewarded listener.
                    AdsMainActivity.this.maxRetryCount = 0;
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    maxInterstitial.loadAd();
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // Retry with exponentially higher delays up to a maximum delay of 64 seconds
                    AdsMainActivity.this.maxRetryCount++;
                    // Same backoff as the rewarded ad: 2 to the power of the retry count in
                    // seconds, with the exponent capped at 6, so the second failure waits 4000 ms.
                    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, maxRetryCount)));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            maxInterstitial.loadAd();
                        }
                    }, delayMillis);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // A failed display loads a new ad so one is ready for the next
                    // showMaxInterstitial call.
                    maxInterstitial.loadAd();
                }
            });

            // Load the first ad
            maxInterstitial.loadAd();
        }
    }

    /**
     * Shows the progress UI from ConstantAds with message, then after delayMillis dismisses it and
     * runs callable on the calling thread's Looper; exceptions from callable are printed.
     */
    public void showProgressThen(final Activity context, int delayMillis, String message, final Callable<Void> callable) {
        ConstantAds.showProgress(context, message);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Dismissal comes before callable, so the progress UI is gone before the
                // interstitial task starts.
                ConstantAds.dismisProgress(context);
                try {
                    callable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, delayMillis);
    }
}
