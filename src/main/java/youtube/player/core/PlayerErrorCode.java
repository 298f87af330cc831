package youtube.player.core;

/** See, [ErrorTask] for internal usages. */
public enum PlayerErrorCode {
    /**
     * UNKNOWN comes first, so its ordinal is zero.
     */
    UNKNOWN,
    INVALID_PARAMETER_IN_REQUEST,
    HTML_5_PLAYER,
    VIDEO_NOT_FOUND,
    VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER
}
