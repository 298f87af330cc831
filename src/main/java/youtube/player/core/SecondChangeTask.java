/*
 * Runnable that carries one playback position, given in seconds at construction. Each run calls
 * onCurrentSecond on the listeners the owner's dispatcher holds at that time.
 */
package youtube.player.core;

import youtube.player.core.listeners.PlayerEventListener;

/**
 * Notifies every listener of the current playback second.
 */
public final class SecondChangeTask implements Runnable {
    @Override
    public void run() {
        for (PlayerEventListener listener : owner.dispatcher.getListeners()){
            listener.onCurrentSecond(owner.dispatcher.getInstance(), second);
        }
    }

    public final PlayerCore owner;
    public final float second;

    public SecondChangeTask(PlayerCore owner, float second) {
        this.owner = owner;
        this.second = second;
    }
}
