/*
 * Shows the items of one category in a vertical list. It copies each entry of the static
 * MainActivity.dataList whose category title equals the "Category" extra into the static
 * categoryItems list, then hands that list to a ContentAdapter. dataList is read only once, at
 * creation. A search icon opens SearchActivity.
 */
package com.draledor.web.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.series.adapter.ContentAdapter;
import com.draledor.web.model.DataModel;
import com.webseries.review.ullu.web.series.R;

import java.util.ArrayList;

public class CategoryActivity extends BaseActivity {
    public static ArrayList<DataModel> categoryItems;
    public RecyclerView itemRecycler;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        itemRecycler = findViewById(R.id.Item_RV);
        titleView = findViewById(R.id.Category_title);

        // Replaced on each creation, so a new CategoryActivity starts from an empty list and does
        // not add to an earlier one's items.
        categoryItems = new ArrayList<>();

        initScreen();

        titleView.setText(getIntent().getStringExtra("Category"));

        // Keep only the items of the chosen category
        for (int i = 0; i < MainActivity.dataList.size(); i++) {
            // The match is exact and case-sensitive: an extra of "Drama" keeps a title "Drama" but
            // not "drama". The caller must supply the extra, because equals is called on it.
            if (getIntent().getStringExtra("Category").equals(MainActivity.dataList.get(i).getCategory_title())) {
                categoryItems.add(MainActivity.dataList.get(i));
            }
        }

        findViewById(R.id.imgSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CategoryActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });


        itemRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ContentAdapter adapter = new ContentAdapter(categoryItems, this);
        itemRecycler.setAdapter(adapter);
    }
}
