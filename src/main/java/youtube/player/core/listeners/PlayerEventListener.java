/*
 * Listener contract for player events. Every callback has an empty default, so an implementation
 * overrides only what it needs. Each callback receives the player first, so it can issue commands
 * in response.
 */
package youtube.player.core.listeners;

import youtube.player.core.PlaybackQuality;
import youtube.player.core.PlaybackRate;
import youtube.player.core.PlayerErrorCode;
import youtube.player.core.PlayerState;
import youtube.player.core.YouTubePlayer;

/**
 * Receives the player's events. Each callback does nothing unless a listener overrides it.
 */
public interface PlayerEventListener {
    default void onReady(YouTubePlayer youTubePlayer) {
    }

    default void onStateChange(YouTubePlayer youTubePlayer, PlayerState state) {
    }

    default void onPlaybackQualityChange(YouTubePlayer youTubePlayer, PlaybackQuality playbackQuality) {
    }

    default void onPlaybackRateChange(YouTubePlayer youTubePlayer, PlaybackRate playbackRate) {
    }

    default void onError(YouTubePlayer youTubePlayer, PlayerErrorCode error) {
    }

    default void onApiChange(YouTubePlayer youTubePlayer) {
    }

    /**
     * Seconds arrive as floats parsed from the page's text; the duration and the loaded fraction
     * come the same way.
     */
    default void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
    }

    default void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
    }

    default void onVideoLoadedFraction(YouTubePlayer youTubePlayer, float loadedFraction) {
    }

    default void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
    }
}
