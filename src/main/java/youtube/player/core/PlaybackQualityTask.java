/*
 * Runnable that keeps the quality given at construction and, when run, calls
 * onPlaybackQualityChange with it on every listener the owner's dispatcher returns at that moment,
 * along with the dispatcher's instance.
 */
package youtube.player.core;

import youtube.player.core.listeners.PlayerEventListener;

/**
 * Notifies every listener of a playback quality change.
 */
public final class PlaybackQualityTask implements Runnable {
    @Override
    public void run() {
        for (PlayerEventListener listener : owner.dispatcher.getListeners()){
            listener.onPlaybackQualityChange(owner.dispatcher.getInstance(), quality);
        }
    }

    public final PlayerCore owner;
    public final PlaybackQuality quality;

    public PlaybackQualityTask(PlayerCore owner, PlaybackQuality quality) {
        this.owner = owner;
        this.quality = quality;
    }
}
