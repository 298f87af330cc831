package com.draledor.web.activity;

import static app.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void listsEachCategoryOnceInFirstSeenOrder() {
        StubServerRule.fetchAdsConfig();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.adapter != null);
        RecyclerView list = activity.findViewById(com.webseries.review.ullu.web.series.R.id.Category_RV);
        assertEquals(3, activity.adapter.getItemCount());
        assertEquals("Drama", activity.adapter.categories.get(0).getCategory_title());
        assertEquals("Comedy", activity.adapter.categories.get(1).getCategory_title());
        assertEquals("Thriller", activity.adapter.categories.get(2).getCategory_title());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
