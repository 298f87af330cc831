package youtube.player.core;

/** See, [StateChangeTask] for internal usages. */
public enum PlayerState {
    /**
     * UNKNOWN is declared first, so its ordinal is zero.
     */
    UNKNOWN,
    UNSTARTED,
    ENDED,
    PLAYING,
    PAUSED,
    BUFFERING,
    VIDEO_CUED
}
