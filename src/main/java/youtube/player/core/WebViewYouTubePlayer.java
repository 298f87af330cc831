/*
 * Loads the bundled player page into itself and exposes PlayerCore to that page. Every command is
 * a JavaScript call string, and call either runs it at once or holds it in pending until
 * runPending marks the API ready. Listeners live in an insertion-ordered set, so a duplicate is
 * refused and getListeners returns them in the order they were added.
 */
package youtube.player.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import youtube.player.core.listeners.PlayerEventListener;

/**
 * The player: a WebView showing the bundled player page, whose events come back through
 * PlayerCore. Commands given before the page's IFrame API is ready wait until it is.
 */
public class WebViewYouTubePlayer extends WebView implements YouTubePlayer {
    private final Set<PlayerEventListener> listeners = new LinkedHashSet<>();
    private final List<String> pending = new ArrayList<>();
    private boolean apiReady;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WebViewYouTubePlayer(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        // The bridge is added before loadUrl, so the page can reach it under this name from its
        // first load.
        addJavascriptInterface(new PlayerCore(this), "YouTubePlayerBridge");
        loadUrl("file:///android_asset/youtube_player.html");
    }

    public Collection<PlayerEventListener> getListeners() {
        // Returns a copy, so a listener that adds or removes listeners while being notified does
        // not disturb the iteration.
        return new ArrayList<>(listeners);
    }

    public YouTubePlayer getInstance() {
        return this;
    }

    /** Called once the page's IFrame API is ready: runs the commands that waited for it. */
    public void runPending() {
        // Set before replaying, so any command issued after this goes straight to the page;
        // clearing afterwards keeps a queued command from being sent twice.
        apiReady = true;
        for (String command : pending) {
            loadUrl("javascript:" + command);
        }
        pending.clear();
    }

    private void call(String command) {
        if (apiReady) {
            loadUrl("javascript:" + command);
        } else {
            pending.add(command);
        }
    }

    @Override
    public void pause() {
        call("pauseVideo()");
    }

    @Override
    public boolean addListener(PlayerEventListener listener) {
        return listeners.add(listener);
    }

    @Override
    public boolean removeListener(PlayerEventListener listener) {
        return listeners.remove(listener);
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        // Builds, for example, loadVideo('abc', 10.0) from ("abc", 10f), since a float
        // concatenates with its decimal point.
        call("loadVideo('" + videoId + "', " + startSeconds + ")");
    }

    @Override
    public void cueVideo(String videoId, float startSeconds) {
        call("cueVideo('" + videoId + "', " + startSeconds + ")");
    }
}
