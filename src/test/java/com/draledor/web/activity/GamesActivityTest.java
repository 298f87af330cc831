/*
 * Tests GamesActivity: a progress view for three seconds, then either a six-tile grid or a no-data
 * view depending on a served setting, a skip link to MainActivity, an in-house native ad card, and
 * tiles that open a custom tab fallback. Three of the four tests fetch the ads config first, so
 * the activity reads the settings the stub rule serves.
 */
package com.draledor.web.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.webseries.review.ullu.web.series.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class GamesActivityTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void showsTheGridAfterThreeSecondsAndSkipGoesHome() {
        StubServerRule.fetchAdsConfig();
        GamesActivity activity = Robolectric.buildActivity(GamesActivity.class).setup().get();
        // Right after setup the progress view is showing.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_progress).getVisibility());

        // Advancing the main looper's clock by three seconds runs the delayed switch from the
        // progress view to the grid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_progress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_games).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_data).getVisibility());
        assertEquals(6, activity.gamesAdapter.getItemCount());

        activity.findViewById(R.id.tvskip).performClick();
        // Skip starts MainActivity and finishes this screen.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsNoDataWhenTheFlagIsNotOne() throws Exception {
        // Serving UpdateMessage as "0" swaps the grid for the no-data view once the three seconds
        // pass.
        server.serveAdsSetting("FBAdsData", "UpdateMessage", "0");
        StubServerRule.fetchAdsConfig();
        GamesActivity activity = Robolectric.buildActivity(GamesActivity.class).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.findViewById(R.id.rv_games).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void nativeAdEndsInTheInHouseCard() {
        StubServerRule.fetchAdsConfig();
        GamesActivity activity = Robolectric.buildActivity(GamesActivity.class).setup().get();
        // Idling runs the posted ad work, after which the native area shows the in-house card,
        // recognised by its title.
        shadowOf(Looper.getMainLooper()).idle();

        CardView card = activity.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_Native).getVisibility());
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Episode Tracker", ((TextView) card.findViewById(R.id.tv_native_ad_title)).getText().toString());
    }

    @Test
    public void gameTileOpensCustomTabFallbackWithoutChromeOrWebView() {
        StubServerRule.installBrowserWithoutChrome();
        GamesActivity activity = Robolectric.buildActivity(GamesActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_games);
        // The grid is given a size so that all six tiles get view holders that can be clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 1600);

        for (int i = 0; i < 6; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            // Each tile is checked against the model at the same index.
            StubServerRule.assertOpensTile(activity.models.get(i), shadowOf(activity).getNextStartedActivity());
        }
    }
}
