/*
 * Sets up a search screen with a back button, a text field whose edits go to a SearchTextWatcher
 * built with this activity, and a single-column list. The list is filled by a MovieAdapter over a
 * copy of the category items.
 */
package com.draledor.web.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.series.adapter.MovieAdapter;
import app.base.BaseActivity;
import app.ui.task.SearchTextWatcher;

import com.webseries.review.ullu.web.series.R;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {

    public EditText searchBar;
    public ImageView backButton;
    public RecyclerView resultsList;
    public MovieAdapter searchAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        backButton = findViewById(R.id.ivBack);
        searchBar = findViewById(R.id.etSrerchBar);
        resultsList = findViewById(R.id.rvsearch);

        initScreen();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through this class's onBackPressed, which only calls the superclass
                // version.
                onBackPressed();
            }

        });

        searchBar.addTextChangedListener(new SearchTextWatcher(SearchActivity.this));

        // Span count 1 with vertical orientation gives one item per row; false keeps the normal,
        // non-reversed order.
        GridLayoutManager glm = new GridLayoutManager(SearchActivity.this, 1, GridLayoutManager.VERTICAL, false);

        resultsList.setLayoutManager(glm);
        // The adapter starts from a copy of CategoryActivity.categoryItems, so filtering here leaves
        // the category screen's list as it was.
        searchAdapter = new MovieAdapter(new ArrayList<>(CategoryActivity.categoryItems), SearchActivity.this);
        resultsList.setAdapter(searchAdapter);
    }

    /**
     * Adds no behavior and only delegates, so removing it would not change what Back does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
