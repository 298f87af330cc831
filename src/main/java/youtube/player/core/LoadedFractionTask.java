/*
 * Runnable holding a loaded fraction captured at construction. Running it reads the current
 * listeners and player instance from the owner's dispatcher and calls onVideoLoadedFraction on
 * each listener in iteration order.
 */
package youtube.player.core;

import youtube.player.core.listeners.PlayerEventListener;

/**
 * Notifies every listener of the loaded fraction of the video.
 */
public final class LoadedFractionTask implements Runnable {
    @Override
    public void run() {
        for (PlayerEventListener listener : owner.dispatcher.getListeners()){
            listener.onVideoLoadedFraction(owner.dispatcher.getInstance(), loadedFraction);
        }
    }

    public final PlayerCore owner;
    public final float loadedFraction;

    public LoadedFractionTask(PlayerCore owner, float loadedFraction) {
        this.owner = owner;
        this.loadedFraction = loadedFraction;
    }
}
