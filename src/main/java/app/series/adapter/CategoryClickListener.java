/*
 * Handles a tap on a category row. It shows an interstitial through the adapter's context, which
 * it casts to BaseActivity. When that callback runs, it opens CategoryActivity with the tapped
 * category's title.
 */
package app.series.adapter;

import android.content.Intent;
import android.view.View;

import app.base.BaseActivity;

import com.draledor.web.activity.CategoryActivity;

import java.util.concurrent.Callable;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        BaseActivity activity = (BaseActivity) adapter.context;
        // The number passed to the interstitial is parsed from an ads preference string, so a
        // non-numeric value throws NumberFormatException here, before any ad or navigation.
        activity.showCustomInterstitial(activity, Integer.parseInt(activity.adsPrefs.extrapara3()), new Callable() {
            @Override
            public Object call() throws Exception {
                adapter.context.startActivity(new Intent(adapter.context, CategoryActivity.class).putExtra("Category", adapter.categories.get(position).getCategory_title()));

                return null;
            }
        });

    }
}
