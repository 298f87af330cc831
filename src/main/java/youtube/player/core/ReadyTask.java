/*
 * Runnable with no payload. When run, it reads the owner's dispatcher for its listeners and player
 * instance and calls onReady on each listener.
 */
package youtube.player.core;

import youtube.player.core.listeners.PlayerEventListener;

/**
 * Notifies every listener that the player is ready.
 */
public final class ReadyTask implements Runnable {
    @Override
    public void run() {
        for (PlayerEventListener listener : owner.dispatcher.getListeners()){
            listener.onReady(owner.dispatcher.getInstance());
        }
    }

    public final PlayerCore owner;

    public ReadyTask(PlayerCore owner) {
        this.owner = owner;
    }
}
