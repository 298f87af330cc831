/*
 * Robolectric tests of the YouTube player bridge. openPlayer builds YoutubePayerActivity with a
 * video id and fetches the PlayerCore registered on its player WebView as the JavaScript interface
 * named YouTubePlayerBridge. Tests then call the bridge's send methods as the page's script would,
 * and idle the main looper before asserting so that work posted there has run. The first test
 * checks that the player page loads first and the video only after both readiness calls. The
 * second checks how raw string values become enum constants or floats, with unrecognized values
 * mapped to UNKNOWN.
 */
package youtube.player.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.draledor.web.activity.YoutubePayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.StubServerRule;
import youtube.player.core.listeners.PlayerEventListener;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Collects each callback's value in call order; strings tag the float and id callbacks, which
     * have no enum type.
     */
    private final List<Object> events = new ArrayList<>();

    private PlayerCore openPlayer() {
        YoutubePayerActivity activity = Robolectric.buildActivity(YoutubePayerActivity.class,
                new Intent().putExtra("link", "YE7VzlLtp-4")).setup().get();
        // The cast relies on the interface registered under that name being a PlayerCore, whose
        // dispatcher field is the WebView the assertions read.
        return (PlayerCore) shadowOf(activity.player).getJavascriptInterface("YouTubePlayerBridge");
    }

    @Test
    public void loadsTheVideoOnceThePageReportsTheApiAndThePlayerReady() {
        PlayerCore bridge = openPlayer();
        assertEquals("file:///android_asset/youtube_player.html", shadowOf(bridge.dispatcher).getLastLoadedUrl());

        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        // After idling, the last loaded URL must call loadVideo with the id from the link extra
        // followed by 0.0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:loadVideo('YE7VzlLtp-4', 0.0)", shadowOf(bridge.dispatcher).getLastLoadedUrl());
    }

    @Test
    public void reportsReachListenersAsThePlayersValues() {
        PlayerCore bridge = openPlayer();
        bridge.dispatcher.addListener(new PlayerEventListener() {
            @Override
            public void onStateChange(YouTubePlayer player, PlayerState state) {
                events.add(state);
            }

            @Override
            public void onPlaybackQualityChange(YouTubePlayer player, PlaybackQuality quality) {
                events.add(quality);
            }

            @Override
            public void onPlaybackRateChange(YouTubePlayer player, PlaybackRate rate) {
                events.add(rate);
            }

            @Override
            public void onError(YouTubePlayer player, PlayerErrorCode error) {
                events.add(error);
            }

            @Override
            public void onCurrentSecond(YouTubePlayer player, float second) {
                events.add("second " + second);
            }

            @Override
            public void onVideoDuration(YouTubePlayer player, float duration) {
                events.add("duration " + duration);
            }

            @Override
            public void onVideoLoadedFraction(YouTubePlayer player, float fraction) {
                events.add("fraction " + fraction);
            }

            @Override
            public void onVideoId(YouTubePlayer player, String videoId) {
                events.add("id " + videoId);
            }
        });

        // Each kind of value is sent twice, once mapping to a constant and once to UNKNOWN: state
        // 1 gives PLAYING and 7 gives UNKNOWN, hd720 gives HD720 and tiny gives UNKNOWN, 1.5 gives
        // RATE_1_5 and 3 gives UNKNOWN, 150 gives VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER and 999
        // gives UNKNOWN.
        bridge.sendStateChange("1");
        bridge.sendStateChange("7");
        bridge.sendPlaybackQualityChange("hd720");
        bridge.sendPlaybackQualityChange("tiny");
        bridge.sendPlaybackRateChange("1.5");
        bridge.sendPlaybackRateChange("3");
        bridge.sendError("150");
        bridge.sendError("999");
        // The float callbacks receive parsed numbers, so "300" is recorded as duration 300.0.
        bridge.sendVideoCurrentTime("12.5");
        bridge.sendVideoDuration("300");
        bridge.sendVideoLoadedFraction("0.25");
        bridge.sendVideoId("YE7VzlLtp-4");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(PlayerState.PLAYING, PlayerState.UNKNOWN, PlaybackQuality.HD720, PlaybackQuality.UNKNOWN,
                PlaybackRate.RATE_1_5, PlaybackRate.UNKNOWN, PlayerErrorCode.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER,
                PlayerErrorCode.UNKNOWN, "second 12.5", "duration 300.0", "fraction 0.25", "id YE7VzlLtp-4"), events);
    }
}
