package app.main.listener;

import app.chat.room.controller.WarmupHelper;

/**
 * Stateless shared instance that asks the warmup helper to prompt for an update when run.
 */
public final class ClearStateRunnable implements Runnable {
    public static final ClearStateRunnable INSTANCE = new ClearStateRunnable();

    @Override
    public final void run() {
        WarmupHelper.INSTANCE.promptUpdateIfNeeded();
    }
}
