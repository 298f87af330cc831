/*
 * Description screen for a YouTube item, built from the launching intent's extras. The video id
 * serves two uses: it builds the thumbnail address, and it is passed to the player. The static
 * showDownload helper is shared with ServerDescriptionActivity. It either hides the download
 * button or sends the link and title on to DownloadActivity.
 */
package com.draledor.web.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.webseries.review.ullu.web.series.R;

/**
 * Shows a YouTube item: its "TITLE" and the thumbnail of "VideoId", with controls to play it and,
 * when "downoad_link" is given, to download it.
 */
public class YoutubeDescriptionActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);

        // These values are final because the anonymous listeners capture them.
        final String title = getIntent().getStringExtra("TITLE");
        final String videoId = getIntent().getStringExtra("VideoId");
        final String downloadLink = getIntent().getStringExtra("downoad_link");

        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // The wide hq720 thumbnail is tried first. On error, Glide falls back to the 0.jpg image
        // of the same id. For video id "abc", the path ends in abc/hq720.jpg, then abc/0.jpg.
        Glide.with(this).load("https://i.ytimg.com/vi/" + videoId + "/hq720.jpg")
                .error("https://i.ytimg.com/vi/" + videoId + "/0.jpg")
                .into((ImageView) findViewById(R.id.iv_poster));

        findViewById(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player gets the bare video id under "link", not a full address.
                startActivity(new Intent(YoutubeDescriptionActivity.this, YoutubePayerActivity.class).putExtra("link", videoId));
            }
        });
        showDownload(this, downloadLink, title);
    }

    /** The download control of a description screen: it opens DownloadActivity, or is gone without a link. */
    static void showDownload(final Activity activity, final String downloadLink, final String title) {
        // TextUtils.isEmpty is true for both null and "". In that case the button is hidden and no
        // listener is set.
        if (TextUtils.isEmpty(downloadLink)) {
            activity.findViewById(R.id.btn_download).setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.btn_download).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reuses the captured activity, so this works for any description
                    // screen that has a btn_download view.
                    activity.startActivity(new Intent(activity, DownloadActivity.class).putExtra("link", downloadLink).putExtra("title", title));
                }
            });
        }
    }
}
