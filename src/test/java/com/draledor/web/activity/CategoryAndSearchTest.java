/*
 * Drives CategoryActivity and SearchActivity under Robolectric against the home data loaded before
 * each test. A category screen fills the static CategoryActivity.categoryItems, and a
 * SearchActivity opened afterwards searches that same list, so a category must be opened before
 * search. Row clicks are checked through the Intent each click starts, and one helper runs the
 * same click checks through either screen.
 */
package com.draledor.web.activity;

import static app.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.webseries.review.ullu.web.series.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class CategoryAndSearchTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void loadSheet() {
        // Every category and search screen here is checked against the data that opening home
        // loads.
        StubServerRule.openHome();
    }

    private static CategoryActivity openCategory(String category) {
        // The Category extra names the category the screen lists.
        return Robolectric.buildActivity(CategoryActivity.class,
                new Intent().putExtra("Category", category)).setup().get();
    }

    private static Intent click(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A RecyclerView with no size creates no view holders, so it is measured and laid out at
        // 480 by 1600 first; without this, findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the Intent the click started, or null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void categoryScreenListsOnlyItsItemsUnderItsTitle() {
        CategoryActivity activity = openCategory("Drama");

        assertEquals("Drama", ((TextView) activity.findViewById(R.id.Category_title)).getText().toString());
        List<String> titles = new ArrayList<>();
        // Only the three Drama rows appear, in this order, although the loaded data also holds
        // Comedy and Thriller rows.
        for (int i = 0; i < CategoryActivity.categoryItems.size(); i++) {
            titles.add(CategoryActivity.categoryItems.get(i).getTitle());
        }
        assertEquals(List.of("Episode1 Trailer", "Behind the Scenes", "The Long Road"), titles);
    }

    @Test
    public void eachPlayerViewCodeOpensItsScreenFromTheCategoryList() {
        assertEachCodeOpensItsScreen(CategoryAndSearchTest::openCategory, R.id.Item_RV);
    }

    @Test
    public void eachPlayerViewCodeOpensItsScreenFromSearch() {
        assertEachCodeOpensItsScreen(category -> {
            // The category is opened first so that the search list holds that category's rows at
            // the same positions as the category list.
            openCategory(category);
            return Robolectric.buildActivity(SearchActivity.class).setup().get();
        }, R.id.rvsearch);
    }

    @Test
    public void searchKeepsTitlesContainingTheTextWhateverItsCaseAndLeavesTheCategoryList() {
        openCategory("Thriller");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText bar = search.findViewById(R.id.etSrerchBar);

        // Upper-case DARK still matches Dark Hour, and Thriller's other row drops out.
        bar.setText("DARK");
        waitFor(() -> search.searchAdapter.getItemCount() == 1);
        assertEquals("Dark Hour", search.searchAdapter.movies.get(0).getTitle());
        // Filtering changes only the search adapter; the static category list still holds both
        // Thriller rows.
        assertEquals(2, CategoryActivity.categoryItems.size());

        // Clearing the text brings both rows back.
        bar.setText("");
        waitFor(() -> search.searchAdapter.getItemCount() == 2);
    }

    /** Opens each category's list and clicks each of its rows, codes 1 to 5 among them. */
    private static void assertEachCodeOpensItsScreen(Function<String, Activity> open, int listId) {
        Activity drama = open.apply("Drama");
        // Drama row 0 starts YoutubePayerActivity with the video id in the link extra, and row 1
        // starts a plain ACTION_VIEW for its URL.
        Intent player = click(drama, listId, 0);
        assertEquals(YoutubePayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("aqz-KE-bpKQ", player.getStringExtra("link"));
        Intent link = click(drama, listId, 1);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/drama/behind", link.getDataString());

        // Comedy row 0 opens its page in WebViewActivity under the URL extra.
        Intent web = click(open.apply("Comedy"), listId, 0);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/comedy/night", web.getStringExtra("URL"));

        Activity thriller = open.apply("Thriller");
        // Thriller row 0 hands every field of the row to ServerDescriptionActivity, including its
        // category and the download link under downoad_link.
        Intent server = click(thriller, listId, 0);
        assertEquals(ServerDescriptionActivity.class.getName(), server.getComponent().getClassName());
        assertEquals("Thriller", server.getStringExtra("Category"));
        assertEquals("Night Watch", server.getStringExtra("TITLE"));
        assertEquals("file:///android_asset/games/game4.png", server.getStringExtra("IMAGE"));
        assertEquals("https://example.com/thriller/night-watch", server.getStringExtra("Video_link"));
        assertEquals("https://example.com/files/night-watch.mp4", server.getStringExtra("downoad_link"));
        assertEquals("4", server.getStringExtra("ID"));
        assertEquals("A guard sees what no one else does.", server.getStringExtra("TEXT"));

        // Thriller row 1 opens YoutubeDescriptionActivity with the title, video id, download link
        // and ID, using the same download extra key.
        Intent description = click(thriller, listId, 1);
        assertEquals(YoutubeDescriptionActivity.class.getName(), description.getComponent().getClassName());
        assertEquals("Dark Hour", description.getStringExtra("TITLE"));
        assertEquals("YE7VzlLtp-4", description.getStringExtra("VideoId"));
        assertEquals("https://example.com/files/dark-hour.mp4", description.getStringExtra("downoad_link"));
        assertEquals("5", description.getStringExtra("ID"));
    }
}
