/*
 * Runnable that stores a duration at construction and, on each run, reports it through
 * onVideoDuration to every listener the owner's dispatcher currently returns.
 */
package youtube.player.core;

import youtube.player.core.listeners.PlayerEventListener;

/**
 * Notifies every listener of the video duration.
 */
public final class VideoDurationTask implements Runnable {
    @Override
    public void run() {
        for (PlayerEventListener listener : owner.dispatcher.getListeners()){
            listener.onVideoDuration(owner.dispatcher.getInstance(), duration);
        }
    }

    public final PlayerCore owner;
    public final float duration;

    public VideoDurationTask(PlayerCore owner, float duration) {
        this.owner = owner;
        this.duration = duration;
    }
}
