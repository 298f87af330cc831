/*
 * Runnable that passes the error code fixed at construction to each listener's onError. The
 * listener list and player instance are read from the owner's dispatcher only when it runs.
 */
package youtube.player.core;

import youtube.player.core.listeners.PlayerEventListener;

/**
 * Notifies every listener of a player error.
 */
public final class ErrorTask implements Runnable {
    @Override
    public void run() {
        for (PlayerEventListener listener : owner.dispatcher.getListeners()){
            listener.onError(owner.dispatcher.getInstance(), error);
        }
    }

    public final PlayerCore owner;
    public final PlayerErrorCode error;

    public ErrorTask(PlayerCore owner, PlayerErrorCode error) {
        this.owner = owner;
        this.error = error;
    }
}
