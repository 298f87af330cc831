package youtube.player.core;

/** See, [PlaybackRateTask] for internal usages. */
public enum PlaybackRate {
    /**
     * UNKNOWN is declared first, so its ordinal is zero.
     */
    UNKNOWN,
    RATE_0_25,
    RATE_0_5,
    RATE_1,
    RATE_1_5,
    RATE_2
}
