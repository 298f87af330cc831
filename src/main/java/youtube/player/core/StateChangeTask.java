/*
 * Runnable holding the state passed at construction. When run, it looks up the dispatcher's
 * listeners and instance and delivers the state to every listener through onStateChange.
 */
package youtube.player.core;

import youtube.player.core.listeners.PlayerEventListener;

/**
 * Notifies every listener of a player state change.
 */
public final class StateChangeTask implements Runnable {
    @Override
    public void run() {
        for (PlayerEventListener listener : owner.dispatcher.getListeners()){
            listener.onStateChange(owner.dispatcher.getInstance(), state);
        }
    }

    public final PlayerCore owner;
    public final PlayerState state;

    public StateChangeTask(PlayerCore owner, PlayerState state) {
        this.owner = owner;
        this.state = state;
    }
}
