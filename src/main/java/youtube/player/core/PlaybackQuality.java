/*
 * Lists playback quality levels. allValues builds a new eight-element array on each call, in
 * declaration order, so changing it affects no other caller.
 */
package youtube.player.core;

public enum PlaybackQuality {
    UNKNOWN,
    SMALL,
    MEDIUM,
    LARGE,
    HD720,
    HD1080,
    HIGH_RES,
    DEFAULT;

    public static final PlaybackQuality[] allValues() {
        return new PlaybackQuality[]{UNKNOWN, SMALL, MEDIUM, LARGE, HD720, HD1080, HIGH_RES, DEFAULT};
    }
}
