/*
 * Description screen for an item played from its own server, built from the launching intent's
 * extras. Play opens WebViewActivity on "Video_link". The download control is shared with
 * YoutubeDescriptionActivity.
 */
package com.draledor.web.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.webseries.review.ullu.web.series.R;

/**
 * Shows an item played from its own server: "Category", "TITLE", "IMAGE" and "TEXT", with controls
 * to play "Video_link" and, when "downoad_link" is given, to download it.
 */
public class ServerDescriptionActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first, reading games.json and setting up ads. The layout must
        // then be set before any findViewById below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);

        String title = getIntent().getStringExtra("TITLE");
        // Final because the play listener captures it.
        final String videoLink = getIntent().getStringExtra("Video_link");
        String downloadLink = getIntent().getStringExtra("downoad_link");

        ((TextView) findViewById(R.id.tv_category)).setText(getIntent().getStringExtra("Category"));
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_text)).setText(getIntent().getStringExtra("TEXT"));
        // If the "IMAGE" load fails, glide_error_img is shown instead.
        Glide.with(this).load(getIntent().getStringExtra("IMAGE")).error(R.drawable.glide_error_img)
                .into((ImageView) findViewById(R.id.iv_poster));

        findViewById(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebViewActivity loads its "URL" extra, so the video link is opened as a web
                // page.
                startActivity(new Intent(ServerDescriptionActivity.this, WebViewActivity.class).putExtra("URL", videoLink));
            }
        });
        // Hides the download button when downloadLink is null or empty. Otherwise the button opens
        // DownloadActivity with the link and title.
        YoutubeDescriptionActivity.showDownload(this, downloadLink, title);
    }
}
