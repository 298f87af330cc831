/*
 * Runnable keeping the video id passed at construction. When run, it hands that id and the
 * dispatcher's player instance to each current listener's onVideoId.
 */
package youtube.player.core;

import youtube.player.core.listeners.PlayerEventListener;

/**
 * Notifies every listener of the video id.
 */
public final class VideoIdTask implements Runnable {
    @Override
    public void run() {
        for (PlayerEventListener listener : owner.dispatcher.getListeners()){
            listener.onVideoId(owner.dispatcher.getInstance(), videoId);
        }
    }

    public final PlayerCore owner;
    public final String videoId;

    public VideoIdTask(PlayerCore owner, String videoId) {
        this.owner = owner;
        this.videoId = videoId;
    }
}
