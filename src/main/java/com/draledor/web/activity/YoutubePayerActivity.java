/*
 * Shows a WebView-based YouTube player inside the layout's player container and, once the player
 * reports that it is ready, loads the video whose id came in the "link" intent extra. The activity
 * creates the player in onCreate and releases it in onDestroy, so it owns the player for its whole
 * life.
 */
package com.draledor.web.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.base.BaseActivity;

import com.webseries.review.ullu.web.series.R;

import youtube.player.core.WebViewYouTubePlayer;
import youtube.player.core.YouTubePlayer;
import youtube.player.core.listeners.PlayerEventListener;

/**
 * Plays the YouTube video whose id is the "link" extra, once the player is ready.
 */
public class YoutubePayerActivity extends BaseActivity {
    /**
     * Set in onCreate, so it is non-null by the time onDestroy uses it.
     */
    public WebViewYouTubePlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_payer);

        // Read once and captured by the anonymous listener below, which is why it is final.
        final String videoId = getIntent().getStringExtra("link");
        player = new WebViewYouTubePlayer(this);
        ((FrameLayout) findViewById(R.id.player_container)).addView(player);
        // The video cannot be loaded straight away; the load waits for the player's onReady
        // callback.
        player.addListener(new PlayerEventListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // Starts playback from offset 0, the beginning of the video.
                youTubePlayer.loadVideo(videoId, 0f);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The player is released before the base class runs its own teardown.
        player.destroy();
        super.onDestroy();
    }
}
