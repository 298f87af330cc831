/*
 * Shows a shuffled three-column grid of the inherited models list, with banner and native ads,
 * behind a progress view that stays up for three seconds. After the delay, the adsPrefs message
 * flag decides whether the grid or a no-data view is visible. The back button and the skip view
 * both lead to MainActivity, but only while isNetworkAvailable reports a connection.
 */
package com.draledor.web.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.series.adapter.GameAdapter;

import com.webseries.review.ullu.web.series.R;

import java.util.Collections;

public class GamesActivity extends BaseActivity {
    public RecyclerView gamesRecycler;
    public GameAdapter gamesAdapter;

    @Override
    public void onBackPressed() {
        // Offline, the toast shows and this activity stays open, so back does nothing else.
        if (isNetworkAvailable(this)) {
            startActivity(new Intent(GamesActivity.this, MainActivity.class));
            finish();
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Skip reuses the back logic, so it is refused offline in the same way.
     */
    public void clickSkip(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);

        findViewById(R.id.ll_progress).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_main).setVisibility(View.GONE);

        // Without a connection nothing below is built, and the progress view set above stays
        // visible.
        if (isNetworkAvailable(this)) {
            showBannerAd(findViewById(R.id.lay_banner));
            showNativeAd(findViewById(R.id.rel_Native));

            // The list is shuffled in place before the adapter receives it, so the grid order
            // changes on each creation.
            Collections.shuffle(models);

            gamesRecycler = findViewById(R.id.rv_games);

            gamesAdapter = new GameAdapter(this, models);
            // Three columns: nine models fill three full rows, and ten would put a lone item on a
            // fourth row.
            GridLayoutManager manager = new GridLayoutManager(this, 3);

            gamesRecycler.setLayoutManager(manager);
            gamesRecycler.setAdapter(gamesAdapter);

            // The delay is fixed at 3000 ms and does not wait for the ads. The Handler posts to
            // the looper of the thread running onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.ll_progress).setVisibility(View.GONE);
                    findViewById(R.id.ll_main).setVisibility(View.VISIBLE);
                    findViewById(R.id.tvskip).setVisibility(View.VISIBLE);

                    // Only the exact string "1" shows the grid. Any other value shows no_data
                    // instead, even though the adapter is already attached.
                    if (adsPrefs.updateMessage_fb().equals("1")) {
                        findViewById(R.id.rv_games).setVisibility(View.VISIBLE);
                        findViewById(R.id.no_data).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.rv_games).setVisibility(View.GONE);
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                }
            }, 3000);

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }


    }

}
