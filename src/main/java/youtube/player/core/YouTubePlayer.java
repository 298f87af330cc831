package youtube.player.core;

import youtube.player.core.listeners.PlayerEventListener;

/**
 * Controls a player and manages its event listeners.
 */
public interface YouTubePlayer {

    /** Pause the video you are watching. */
    void pause();

    /**
     * This method adds a new listener to the listener list.
     *
     * @see PlayerEventListener
     */
    boolean addListener(PlayerEventListener listener);

    boolean removeListener(PlayerEventListener listener);

    /**
     * loadVideo and cueVideo take the same arguments: a video id and a start offset in seconds.
     */
    void loadVideo(String videoId, float startSeconds);
    void cueVideo(String videoId, float startSeconds);
}
