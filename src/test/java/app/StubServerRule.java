package app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draledor.web.activity.MainActivity;
import com.newAds2021.adsmodels.ConstantAds;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.File;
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

    @Override
    protected void before() throws Throwable {
        server = new StubServer(new File("stubs/data"));
        MainActivity.sheetUrl = server.sheetUrl();
        ConstantAds.adsBaseUrl = server.adsUrl();
        AdsMainActivity.adsFetched = false;
        AdsMainActivity.bannerSlot = 1;
        AdsMainActivity.nativeSlot = 1;
        AdsMainActivity.interstitialSlot = 1;
        AdsMainActivity.adCounter = 1;
        AdsMainActivity.firstInterstitial = true;
        AdsMainActivity.firstInHouseBanner = true;
        AdsMainActivity.firstInHouseNative = true;
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as answers from other threads arrive. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app fetch its ads config from the server as a first start does. */
    public static void fetchAdsConfig() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> AdsMainActivity.adsFetched);
    }
}
