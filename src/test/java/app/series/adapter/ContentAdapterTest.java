/*
 * Tests how ContentAdapter mixes ad rows into a list of items parsed from JSON. Each test builds
 * twelve items with a real CategoryActivity as the adapter's context, then creates and binds view
 * holders by hand inside a throwaway FrameLayout. One test sets the static
 * AdsMainActivity.nativeSlot and reads it back after binds. The stub server rule controls the ad
 * setting that decides whether an ad card is shown.
 */
package app.series.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.draledor.web.activity.CategoryActivity;
import com.draledor.web.model.DataModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.webseries.review.ullu.web.series.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.StubServerRule;
import app.ads.AdsMainActivity;

@RunWith(RobolectricTestRunner.class)
public class ContentAdapterTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    private static ContentAdapter adapterWithTwelveItems() {
        // Builds rows "Item 0" to "Item 11", each with player_view "2" and an empty image; the
        // comma is left out only before the first row so the JSON array stays valid.
        StringBuilder rows = new StringBuilder("[");
        for (int i = 0; i < 12; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"title\":\"Item ").append(i).append("\",\"player_view\":\"2\",\"image\":\"\"}");
        }
        ArrayList<DataModel> items = new Gson().fromJson(rows + "]", new TypeToken<ArrayList<DataModel>>() {
        }.getType());
        // The home data is loaded before CategoryActivity is built, as the other category tests
        // also do.
        StubServerRule.openHome();
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, new Intent().putExtra("Category", "none")).setup().get();
        return new ContentAdapter(items, activity);
    }

    private static RecyclerView.ViewHolder bind(ContentAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(adapter.context);
        // createViewHolder and bindViewHolder go through the adapter's onCreateViewHolder and
        // onBindViewHolder, so the view type reported for the position decides which holder class
        // comes back.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void insertsAnAdRowAfterEveryFiveItems() {
        ContentAdapter adapter = adapterWithTwelveItems();

        // Twelve items plus one ad after each full run of five: items 0 to 4 fill positions 0 to
        // 4, an ad takes 5, items 5 to 9 fill 6 to 10, an ad takes 11, and items 10 and 11 fill 12
        // and 13, for 14 rows.
        assertEquals(14, adapter.getItemCount());
        List<Integer> adRows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == 1) {
                adRows.add(i);
            }
        }
        assertEquals(List.of(5, 11), adRows);
        // Each earlier ad row shifts later items down by one, so position 6 holds item 5 and
        // position 13 holds item 11.
        assertEquals("Item 5", ((ContentAdapter.ItemViewHolder) bind(adapter, 6)).title.getText().toString());
        assertEquals("Item 11", ((ContentAdapter.ItemViewHolder) bind(adapter, 13)).title.getText().toString());
    }

    @Test
    public void adRowsMoveTheNativeSlotAndFallBackToTheInHouseCard() {
        ContentAdapter adapter = adapterWithTwelveItems();
        // nativeSlot is static and shared, so it is set here rather than taken from whatever an
        // earlier test left.
        AdsMainActivity.nativeSlot = 1;

        ContentAdapter.AdViewHolder first = (ContentAdapter.AdViewHolder) bind(adapter, 5);
        assertEquals(2, AdsMainActivity.nativeSlot);
        bind(adapter, 11);
        assertEquals(3, AdsMainActivity.nativeSlot);
        // Idling the main looper runs the posted ad work, after which the first ad row shows the
        // in-house native card.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, first.cardContainer.getVisibility());
        assertEquals(View.VISIBLE, first.nativeAdContainer.findViewById(R.id.lay_native_ad).getVisibility());
    }

    @Test
    public void hidesTheAdCardWhenAdRowsAreOff() throws Exception {
        // With UpdateShowCancel served as false, the ad row still takes its position but its card
        // is hidden.
        server.serveAdsSetting("FBAdsData", "UpdateShowCancel", false);
        ContentAdapter adapter = adapterWithTwelveItems();

        assertEquals(View.GONE, ((ContentAdapter.AdViewHolder) bind(adapter, 5)).cardContainer.getVisibility());
    }
}
