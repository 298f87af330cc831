/*
 * Runnable that, each time it runs, reads the listeners and player instance from the owner's
 * dispatcher, so it notifies whichever listeners are registered at run time.
 */
package youtube.player.core;

import youtube.player.core.listeners.PlayerEventListener;

/**
 * Notifies every listener of an API change.
 */
public final class ApiChangeTask implements Runnable {
    @Override
    public void run() {
        for (PlayerEventListener listener : owner.dispatcher.getListeners()){
            listener.onApiChange(owner.dispatcher.getInstance());
        }
    }

    public final PlayerCore owner;

    public ApiChangeTask(PlayerCore owner) {
        this.owner = owner;
    }
}
