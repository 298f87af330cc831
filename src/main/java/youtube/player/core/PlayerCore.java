/*
 * Receives the page's events on the thread WebView uses for JavaScript bridge calls. It maps each
 * string argument onto the player's enum or float value and posts a task carrying that value to a
 * Handler on the main looper. All tasks share one main-thread queue, so they run in the order the
 * page sent the events. The tasks reach the player through their owner's dispatcher field;
 * ApiReadyTask uses it to flush the commands queued before the page was ready.
 */
package youtube.player.core;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The bridge that the player page calls. It turns the page's strings into the player's values and
 * hands each event to the dispatcher's listeners on the main thread.
 */
public class PlayerCore {
    public final WebViewYouTubePlayer dispatcher;
    /**
     * Bridge methods are not called on the main thread, so every event is posted here before any
     * WebView or listener code runs.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public PlayerCore(WebViewYouTubePlayer dispatcher) {
        this.dispatcher = dispatcher;
    }

    @JavascriptInterface
    public void sendYouTubeIFrameAPIReady() {
        // ApiReadyTask calls runPending, which marks the API ready and sends the commands given
        // before the page was ready.
        mainThread.post(new ApiReadyTask(this));
    }

    @JavascriptInterface
    public void sendReady() {
        mainThread.post(new ReadyTask(this));
    }

    /** The page sends the IFrame API's state number. */
    @JavascriptInterface
    public void sendStateChange(String state) {
        PlayerState playerState;
        // Exact text match: "1" becomes PLAYING, while a number with no case here, such as "4",
        // becomes UNKNOWN rather than failing.
        switch (state) {
            case "-1": playerState = PlayerState.UNSTARTED; break;
            case "0": playerState = PlayerState.ENDED; break;
            case "1": playerState = PlayerState.PLAYING; break;
            case "2": playerState = PlayerState.PAUSED; break;
            case "3": playerState = PlayerState.BUFFERING; break;
            case "5": playerState = PlayerState.VIDEO_CUED; break;
            default: playerState = PlayerState.UNKNOWN;
        }
        mainThread.post(new StateChangeTask(this, playerState));
    }

    @JavascriptInterface
    public void sendPlaybackQualityChange(String quality) {
        PlaybackQuality playbackQuality;
        switch (quality) {
            case "small": playbackQuality = PlaybackQuality.SMALL; break;
            case "medium": playbackQuality = PlaybackQuality.MEDIUM; break;
            case "large": playbackQuality = PlaybackQuality.LARGE; break;
            case "hd720": playbackQuality = PlaybackQuality.HD720; break;
            case "hd1080": playbackQuality = PlaybackQuality.HD1080; break;
            case "highres": playbackQuality = PlaybackQuality.HIGH_RES; break;
            case "default": playbackQuality = PlaybackQuality.DEFAULT; break;
            default: playbackQuality = PlaybackQuality.UNKNOWN;
        }
        mainThread.post(new PlaybackQualityTask(this, playbackQuality));
    }

    @JavascriptInterface
    public void sendPlaybackRateChange(String rate) {
        PlaybackRate playbackRate;
        switch (rate) {
            // Matches the text exactly, so "1.0" or "0.50" map to UNKNOWN even though they equal
            // listed rates.
            case "0.25": playbackRate = PlaybackRate.RATE_0_25; break;
            case "0.5": playbackRate = PlaybackRate.RATE_0_5; break;
            case "1": playbackRate = PlaybackRate.RATE_1; break;
            case "1.5": playbackRate = PlaybackRate.RATE_1_5; break;
            case "2": playbackRate = PlaybackRate.RATE_2; break;
            default: playbackRate = PlaybackRate.UNKNOWN;
        }
        mainThread.post(new PlaybackRateTask(this, playbackRate));
    }

    /** The page sends the IFrame API's error number. */
    @JavascriptInterface
    public void sendError(String error) {
        PlayerErrorCode errorCode;
        switch (error) {
            case "2": errorCode = PlayerErrorCode.INVALID_PARAMETER_IN_REQUEST; break;
            case "5": errorCode = PlayerErrorCode.HTML_5_PLAYER; break;
            case "100": errorCode = PlayerErrorCode.VIDEO_NOT_FOUND; break;
            // "101" falls through to the case for "150", so both yield the same code.
            case "101":
            case "150": errorCode = PlayerErrorCode.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER; break;
            default: errorCode = PlayerErrorCode.UNKNOWN;
        }
        mainThread.post(new ErrorTask(this, errorCode));
    }

    @JavascriptInterface
    public void sendApiChange() {
        mainThread.post(new ApiChangeTask(this));
    }

    @JavascriptInterface
    public void sendVideoCurrentTime(String seconds) {
        // Float.parseFloat throws NumberFormatException on non-numeric text; that happens on the
        // bridge thread before posting, so no task is queued for it.
        mainThread.post(new SecondChangeTask(this, Float.parseFloat(seconds)));
    }

    @JavascriptInterface
    public void sendVideoDuration(String seconds) {
        mainThread.post(new VideoDurationTask(this, Float.parseFloat(seconds)));
    }

    @JavascriptInterface
    public void sendVideoLoadedFraction(String fraction) {
        mainThread.post(new LoadedFractionTask(this, Float.parseFloat(fraction)));
    }

    @JavascriptInterface
    public void sendVideoId(String videoId) {
        // The id is passed on exactly as the page sent it.
        mainThread.post(new VideoIdTask(this, videoId));
    }
}
