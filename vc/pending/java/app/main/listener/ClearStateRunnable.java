package app.main.listener;

import app.chat.room.controller.WarmupHelper;

/**
 * Stateless shared instance that clears the warmup helper state when run.
 */
public final class ClearStateRunnable implements Runnable {
    public static final ClearStateRunnable INSTANCE = new ClearStateRunnable();

    @Override
    public final void run() {
        WarmupHelper.INSTANCE.clearState();
    }
}
