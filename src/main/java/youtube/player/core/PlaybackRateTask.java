/*
 * Runnable storing a playback rate from construction. On run, it fetches the dispatcher's current
 * listeners and instance and reports the rate to each listener through onPlaybackRateChange.
 */
package youtube.player.core;

import youtube.player.core.listeners.PlayerEventListener;

/**
 * Notifies every listener of a playback rate change.
 */
public final class PlaybackRateTask implements Runnable {
    @Override
    public void run() {
        for (PlayerEventListener listener : owner.dispatcher.getListeners()){
            listener.onPlaybackRateChange(owner.dispatcher.getInstance(), rate);
        }
    }

    public final PlayerCore owner;
    public final PlaybackRate rate;

    public PlaybackRateTask(PlayerCore owner, PlaybackRate rate) {
        this.owner = owner;
        this.rate = rate;
    }
}
