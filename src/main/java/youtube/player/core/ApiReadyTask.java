package youtube.player.core;

/**
 * Runs the pending work of the owner's dispatcher.
 */
public final class ApiReadyTask implements Runnable {
    @Override
    public void run() {
        // Only delegates to runPending. No listener is called here directly.
        owner.dispatcher.runPending();
    }

    public final PlayerCore owner;

    public ApiReadyTask(PlayerCore owner) {
        this.owner = owner;
    }
}
