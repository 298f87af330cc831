/*
 * Exercises the ads layer end to end under Robolectric. StubServerRule serves the ads config from
 * a local server and resets AdsMainActivity's static slots and flags, and most tests fetch the
 * config through the launcher before opening a screen. Results are read from stored preferences,
 * the static ad state, view visibility and the latest dialog. The main looper is advanced by hand
 * so that delayed tasks and network answers run.
 */
package app.ads;

import static app.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draledor.web.activity.MainActivity;
import com.draledor.web.activity.ThankYouActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.newAds2021.adsmodels.AdsDetails;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.adsmodels.ConstantAds;
import com.newAds2021.adsmodels.IhAdsDetail;
import com.newAds2021.adutils.AppOpenManager;
import com.webseries.review.ullu.web.series.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.StubServerRule;
import app.base.AdsApplication;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    private int nextSteps;
    /**
     * Counts how often the ads code runs the step that should follow an ad, so a test can tell
     * whether it ran before, at or after the ad closed.
     */
    private final Callable<Void> nextStep = () -> {
        nextSteps++;
        return null;
    };

    private static ThankYouActivity open() {
        // setup drives create, start and resume, so whatever the screen does on start has already
        // run when the test gets it.
        return Robolectric.buildActivity(ThankYouActivity.class).setup().get();
    }

    private static void idle(Duration duration) {
        // Advances the main looper's clock, running every task posted with a delay inside that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void fetchedConfigIsStoredAndInstalledStoreAppsAreLeftOut() {
        // An installed package whose id matches a store app in the config makes the fetch leave
        // that app out, leaving one in-house ad.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.seriesquiz";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        StubServerRule.fetchAdsConfig();

        AdsPrefernce prefs = new AdsPrefernce(RuntimeEnvironment.getApplication());
        // The config's count is stored and is also copied into the static counter.
        assertEquals(3, prefs.adCount());
        assertEquals(3, AdsMainActivity.adCounter);
        assertEquals("series-sheet-1", prefs.extrapara1());
        assertTrue(prefs.updateShowCancel_fb());
        List<String> titles = new ArrayList<>();
        for (IhAdsDetail ad : prefs.getInHouseAds()) {
            titles.add(ad.getTitle());
        }
        assertEquals(List.of("Episode Tracker"), titles);
    }

    @Test
    public void configWithoutAudienceNetworkSettingsStillStoresTheOthers() throws Exception {
        JsonObject config = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/data/ads-config.json")), StandardCharsets.UTF_8), JsonObject.class)
                .getAsJsonObject(ConstantAds.adUrlId);
        // Emptying FBAdsData gives a config with no such settings; the callback is called directly
        // with a null Call, so no request is made.
        config.add("FBAdsData", new JsonArray());
        ThankYouActivity activity = open();

        new AdsConfigCallback(activity).onResponse(null, Response.success(new Gson().fromJson(config, AdsDetails.class)));
        assertTrue(AdsMainActivity.adsFetched);
        assertEquals(3, activity.adsPrefs.adCount());
        assertTrue(activity.adsPrefs.isInHouseAdLoaded());
    }

    @Test
    public void failedFetchChangesNothing() {
        // No config entry exists under this id, so the fetch fails; the finally block restores the
        // id because it is static and later tests read it.
        ConstantAds.adUrlId = "unknown.app";
        try {
            ThankYouActivity activity = open();
            idle(Duration.ofSeconds(2));
            long end = System.currentTimeMillis() + 1000;
            // The answer comes from another thread, so the looper is idled repeatedly for a second
            // of real time rather than once.
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(AdsMainActivity.adsFetched);
            assertEquals(0, activity.adsPrefs.adCount());
            assertFalse(activity.adsPrefs.isInHouseAdLoaded());
        } finally {
            ConstantAds.adUrlId = "com.webseries.review.ullu.web.series";
        }
    }

    @Test
    public void onConnectedFetchesTheConfigWhenNoneWasFetched() {
        ThankYouActivity activity = open();
        // The rule reset adsFetched, so onConnected starts a fetch; idling 500 ms first runs any
        // delayed start of that fetch before the wait for its answer.
        activity.onConnected();
        idle(Duration.ofMillis(500));
        waitFor(() -> AdsMainActivity.adsFetched);
        assertEquals(3, activity.adsPrefs.adCount());
    }

    @Test
    public void bannerEndsInTheInHouseBannerAndTheSlotRotates() {
        StubServerRule.fetchAdsConfig();
        // Reset to 1 so the screen's own banner starts from a known slot.
        AdsMainActivity.bannerSlot = 1;
        com.draledor.web.activity.MainActivity activity = Robolectric.buildActivity(com.draledor.web.activity.MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_banner_ad).getVisibility());
        assertEquals("Episode Tracker", ((TextView) activity.findViewById(R.id.tv_banner_ad_title)).getText().toString());
        // Trace: the screen's banner moved the slot from 1 to 2, and the next two calls move it to
        // 3 and then wrap it back to 1.
        assertEquals(2, AdsMainActivity.bannerSlot);
        activity.showBannerAd(activity.findViewById(R.id.lay_banner));
        assertEquals(3, AdsMainActivity.bannerSlot);
        activity.showBannerAd(activity.findViewById(R.id.lay_banner));
        assertEquals(1, AdsMainActivity.bannerSlot);
    }

    @Test
    public void interstitialShowsOnTheCountedCallAndTheNextStepFollowsItsClose() {
        StubServerRule.fetchAdsConfig();
        ThankYouActivity activity = open();

        // With adCounter at the config's 3 this is a counted call: the in-house interstitial opens
        // and the next step waits.
        activity.showInterstitialAd(activity, nextStep);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        assertEquals("Episode Tracker", ((TextView) interstitial.findViewById(R.id.tv_inter_ad_title)).getText().toString());
        assertEquals(0, nextSteps);

        // One second of looper time passes before the close is clicked; closing runs the next step
        // exactly once.
        idle(Duration.ofSeconds(1));
        interstitial.findViewById(R.id.lay_close_ad).performClick();
        assertFalse(interstitial.isShowing());
        assertEquals(1, nextSteps);

        // The following call is not counted, so the next step runs at once without a dialog.
        activity.showInterstitialAd(activity, nextStep);
        assertEquals(2, nextSteps);
    }

    /** An AdMob interstitial whose show fails at once, inside the show call. */
    private static InterstitialAd failingToShow() {
        // Calls the failure callback synchronously inside show, so the ads code's failure path
        // runs before show returns.
        return new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void show(Activity activity) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(0, "Show failed."));
                }
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }
        };
    }

    @Test
    public void interstitialThatFailsToShowClearsOnlyItsSlotAndFallsBack() throws Exception {
        // Runs once with the loading flag off and once with it on; the second serveAdsSetting call
        // changes only that key.
        for (boolean loading : new boolean[]{false, true}) {
            server.serveAdsSetting("AdsData", "ShowLoading", loading);
            StubServerRule.fetchAdsConfig();
            ThankYouActivity activity = open();
            shadowOf(Looper.getMainLooper()).idle();
            for (int slot = 2; slot <= 3; slot++) {
                InterstitialAd first = failingToShow();
                // Every slot holds a failing ad and adCounter is 3, so the call is counted and
                // shows the ad of the chosen slot, 2 or 3.
                AdsMainActivity.adMobInterstitial1 = first;
                AdsMainActivity.adMobInterstitial2 = failingToShow();
                AdsMainActivity.adMobInterstitial3 = failingToShow();
                AdsMainActivity.interstitialSlot = slot;
                AdsMainActivity.adCounter = 3;

                activity.showInterstitialAd(activity, nextStep);
                idle(Duration.ofMillis(ConstantAds.AD_DELAY));
                // After AD_DELAY, slot 1 keeps its ad, only the failed slot is null, and the
                // in-house interstitial has opened as the fallback.
                assertSame(first, AdsMainActivity.adMobInterstitial1);
                assertNull(slot == 2 ? AdsMainActivity.adMobInterstitial2 : AdsMainActivity.adMobInterstitial3);
                Dialog inHouse = ShadowDialog.getLatestDialog();
                assertTrue(inHouse.isShowing());
                assertTrue(inHouse.findViewById(R.id.tv_inter_ad_title) != null);
                // Dismissed so the next round starts with no dialog open.
                inHouse.dismiss();
            }
        }
    }

    @Test
    public void destroyedScreenReleasesItsReceiverAndItsBannerToggle() throws Exception {
        // The name IhAdsDetail here selects the in-house ad array rather than a settings array,
        // making the first in-house ad a double banner.
        server.serveAdsSetting("IhAdsDetail", "showdouble", true);
        StubServerRule.fetchAdsConfig();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // A second double banner on the same layouts replaces the first one's toggle.
        activity.showInHouseBanner(() -> {
        });
        shadowOf(Looper.getMainLooper()).idle();
        View first = activity.findViewById(R.id.lay_first);
        int shown = first.getVisibility();
        // Three seconds of looper time flip the visibility of lay_first, which shows the toggle is
        // running.
        idle(Duration.ofSeconds(3));
        assertNotEquals(shown, first.getVisibility());

        controller.destroy();
        shown = first.getVisibility();
        // After destroy, six seconds bring no change, and the connectivity receiver is no longer
        // registered.
        idle(Duration.ofSeconds(6));
        assertEquals(shown, first.getVisibility());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.getBroadcastReceiver() == activity.connectivityReceiver));
    }

    @Test
    public void interstitialGoesThroughMaxWhenItsFlagIsOn() throws Exception {
        // With this flag on, the next step has already run once by the time the call returns,
        // without any looper idling.
        server.serveAdsSetting("FBAdsData", "Notification", true);
        StubServerRule.fetchAdsConfig();
        ThankYouActivity activity = open();

        activity.showInterstitialAd(activity, nextStep);
        assertEquals(1, nextSteps);
    }

    @Test
    public void serviceDialogShowsOnStartWhenItsCountHoldsTheCounter() throws Exception {
        StubServerRule.fetchAdsConfig();
        ThankYouActivity quiet = open();
        // With the served defaults, the service dialog stays closed on start.
        assertFalse(quiet.serviceDialog.isShowing());

        // Setting AppAdDialogCount to 13 and fetching again makes the next screen open the dialog
        // on start, showing the promo with the in-house ad's name.
        server.serveAdsSetting("AdsData", "AppAdDialogCount", 13);
        StubServerRule.fetchAdsConfig();
        ThankYouActivity activity = open();
        assertTrue(activity.serviceDialog.isShowing());
        assertEquals(View.VISIBLE, activity.serviceDialog.findViewById(R.id.lay_ads).getVisibility());
        assertEquals("Episode Tracker", ((TextView) activity.serviceDialog.findViewById(R.id.tv_app_name)).getText().toString());
    }

    @Test
    public void updateDialogShowsTheUpdateLayout() throws Exception {
        // Both flags are set in the served config, since serveAdsSetting keeps earlier changes.
        server.serveAdsSetting("AdsData", "IsUpdate", true);
        server.serveAdsSetting("AdsData", "IsAds", true);
        StubServerRule.fetchAdsConfig();
        ThankYouActivity activity = open();

        // With 0.9 the dialog shows the update layout and hides the promo.
        activity.showUpdateDialog("0.9");
        assertTrue(activity.serviceDialog.isShowing());
        assertEquals(View.VISIBLE, activity.serviceDialog.findViewById(R.id.lay_updateApp).getVisibility());
        assertEquals(View.GONE, activity.serviceDialog.findViewById(R.id.lay_ads).getVisibility());

        // The installed version is the latest: the promo shows, its download button labelled.
        activity.serviceDialog.dismiss();
        activity.showUpdateDialog("1.0");
        assertEquals(View.VISIBLE, activity.serviceDialog.findViewById(R.id.lay_ads).getVisibility());
        assertEquals("Install", ((TextView) activity.serviceDialog.findViewById(R.id.tv_app_download)).getText().toString());
        assertEquals("Cancel", ((TextView) activity.serviceDialog.findViewById(R.id.tv_app_cancel)).getText().toString());
    }

    @Test
    public void appOpenDismissalClearsTheAd() {
        // AdsApplication creates the manager the test drives; a do-nothing AppOpenAd fills its
        // slot, and the flag is set as it would be during a show.
        AppOpenManager manager = ((AdsApplication) RuntimeEnvironment.getApplication()).appOpenManager;
        manager.appOpenAd = new AppOpenAd() {
            @Override
            public void show(Activity activity) {
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }
        };
        AppOpenManager.isShowingAd = true;

        // Dismissal through AppOpenCallback empties the slot and clears the static flag, so the
        // next activity start fetches a new ad.
        new AppOpenCallback(manager).onAdDismissedFullScreenContent();
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }
}
