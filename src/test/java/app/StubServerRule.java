package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.draledor.web.activity.MainActivity;
import com.draledor.web.activity.WebViewActivity;
import com.draledor.web.model.GameModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.newAds2021.adsmodels.ConstantAds;
import com.webseries.review.ullu.web.series.R;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.AdsMainActivity;
import stubserver.StubServer;

/**
 * Starts the stand-in server for each test, points the app's two base URLs at it and puts the
 * ads layer's process-wide state back to a fresh start.
 */
public class StubServerRule extends ExternalResource {
    static {
        // Retrofit hands its callbacks to the main thread only on a device's VM, as the app expects.
        System.setProperty("java.vm.name", "Dalvik");
    }

    public StubServer server;
    private JsonObject adsConfigs;

    @Override
    protected void before() throws Throwable {
        serve(new File("stubs/data"));
        AdsMainActivity.adsFetched = false;
        AdsMainActivity.bannerSlot = 1;
        AdsMainActivity.nativeSlot = 1;
        AdsMainActivity.interstitialSlot = 1;
        AdsMainActivity.adCounter = 1;
        AdsMainActivity.maxInterstitial = null;
        AdsMainActivity.adMobInterstitial1 = AdsMainActivity.adMobInterstitial2 = AdsMainActivity.adMobInterstitial3 = null;
        AdsMainActivity.firstInterstitial = true;
        AdsMainActivity.firstInHouseBanner = true;
        AdsMainActivity.firstInHouseNative = true;
    }

    @Override
    protected void after() {
        server.stop();
    }

    private void serve(File dataDir) throws IOException {
        server = new StubServer(dataDir);
        MainActivity.sheetUrl = server.sheetUrl();
        ConstantAds.adsBaseUrl = server.adsUrl();
    }

    /**
     * Serves the ads config with one setting changed: settings is "AdsData" or "FBAdsData" for the
     * AdMob or Audience Network settings. Changes add up within a test.
     */
    public void serveAdsSetting(String settings, String key, Object value) throws IOException {
        if (adsConfigs == null) {
            adsConfigs = new Gson().fromJson(new String(Files.readAllBytes(new File("stubs/data/ads-config.json").toPath()), StandardCharsets.UTF_8), JsonObject.class);
        }
        adsConfigs.getAsJsonObject(ConstantAds.adUrlId).getAsJsonArray(settings).get(0).getAsJsonObject().add(key, new Gson().toJsonTree(value));
        File dataDir = Files.createTempDirectory("stub-data").toFile();
        Files.write(new File(dataDir, "ads-config.json").toPath(), adsConfigs.toString().getBytes(StandardCharsets.UTF_8));
        Files.copy(new File("stubs/data/sheets.json").toPath(), new File(dataDir, "sheets.json").toPath());
        server.stop();
        serve(dataDir);
    }

    /** Runs the main looper until the condition holds, as answers from other threads arrive. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, Duration.ZERO);
    }

    /** Like waitFor, moving the main looper's clock on by step each round, for delayed tasks. */
    public static void waitFor(BooleanSupplier condition, Duration step) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(step);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Installs a browser for web links, and no Chrome: launches pinned to Chrome then fail. */
    public static void installBrowserWithoutChrome() {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        packageManager.addIntentFilterForActivity(browser, filter);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** A tile of open_type "1" opens its link in any browser, others in WebViewActivity. */
    public static void assertOpensTile(GameModel tile, Intent started) {
        if (tile.getOpen_type().equals("1")) {
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertNull(started.getPackage());
            assertEquals(tile.getLink_url(), started.getDataString());
        } else {
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(tile.getLink_url(), started.getStringExtra("URL"));
        }
    }

    /** Starts the launcher that the manifest names and lets it fetch the ads config, as a first start does. */
    public static Activity fetchAdsConfig() {
        AdsMainActivity.adsFetched = false;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher;
        try {
            launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> AdsMainActivity.adsFetched);
        return launcher;
    }

    /** A first start: the launcher's grid shows after its 3 s wait, and its Skip opens the home screen. */
    public static MainActivity openHome() {
        Activity launcher = fetchAdsConfig();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        launcher.findViewById(R.id.tvskip).performClick();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        waitFor(() -> home.adapter != null);
        return home;
    }
}
