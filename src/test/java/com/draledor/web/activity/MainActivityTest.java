/*
 * Tests MainActivity, the home screen: its promo tiles and rows, a category list built from the
 * loaded data, offline behaviour, the back button, and an optional interstitial shown before a
 * category opens. StubServerRule.openHome returns a loaded home screen. Tests that need other
 * settings serve them first and only then open home, so the screen loads with those settings.
 */
package com.draledor.web.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.webseries.review.ullu.web.series.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void showsPromoTilesAndEachCategoryOnceInFirstSeenOrder() {
        MainActivity activity = StubServerRule.openHome();

        // All six promo tiles have click listeners once home has loaded.
        int[] tiles = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6};
        for (int tile : tiles) {
            assertTrue(activity.findViewById(tile).hasOnClickListeners());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll1).getVisibility());
        // Seven data rows hold three distinct categories, and each category appears once, in the
        // order it is first seen in the data.
        assertEquals(3, activity.adapter.getItemCount());
        assertEquals("Drama", activity.adapter.categories.get(0).getCategory_title());
        assertEquals("Comedy", activity.adapter.categories.get(1).getCategory_title());
        assertEquals("Thriller", activity.adapter.categories.get(2).getCategory_title());
        assertEquals(7, MainActivity.dataList.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Category_RV).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_progress).getVisibility());
    }

    @Test
    public void hidesPromoRowsWhenTheFlagIsNotOne() throws Exception {
        // Serving UpdateMessage as "0" hides both promo rows.
        server.serveAdsSetting("FBAdsData", "UpdateMessage", "0");
        MainActivity activity = StubServerRule.openHome();

        assertEquals(View.GONE, activity.findViewById(R.id.ll1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll2).getVisibility());
    }

    @Test
    public void offlineAsksForNothingAndBackOnlySaysSo() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline before the activity is created.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());

        // Even after three seconds on the main looper's clock, no adapter is set and the static
        // data list stays empty, so nothing was loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(activity.adapter);
        assertTrue(MainActivity.dataList.isEmpty());

        // Clearing the toasts first proves that the next toast comes from the back press.
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // While offline, back neither finishes the screen nor starts another one.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backOnlineGoesToThankYou() {
        // The default network is online, so back starts ThankYouActivity and finishes the home
        // screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();

        assertEquals(ThankYouActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void promoTileOpensCustomTabFallbackWithoutChromeOrWebView() {
        StubServerRule.installBrowserWithoutChrome();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tiles = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6};

        // Tile i opens the model at index i.
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            StubServerRule.assertOpensTile(activity.models.get(i), shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void categoryRowOpensItsCategoryAfterTheCustomInterstitial() throws Exception {
        MainActivity activity = StubServerRule.openHome();
        // With no interstitial setting served, clicking position 2 starts CategoryActivity for
        // Thriller at once.
        clickCategory(activity, 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Thriller", started.getStringExtra("Category"));

        // AdButtontext "1" turns on the interstitial for screens loaded after it is served, so a
        // fresh home screen is opened.
        server.serveAdsSetting("FBAdsData", "AdButtontext", "1");
        MainActivity withAd = StubServerRule.openHome();
        clickCategory(withAd, 0);
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        // The category waits behind the dialog, so nothing has started yet.
        assertNull(shadowOf(withAd).getNextStartedActivity());

        // Four seconds pass before close is pressed; closing dismisses the dialog and then starts
        // the category that was clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        interstitial.findViewById(R.id.iv_close_ad).performClick();
        assertFalse(interstitial.isShowing());
        assertEquals("Drama", shadowOf(withAd).getNextStartedActivity().getStringExtra("Category"));
    }

    private static void clickCategory(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.Category_RV);
        // The list is measured and laid out so its rows get view holders; position is the adapter
        // index.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
