/*
 * Exposes one shared Runnable through INSTANCE and getInstance; running it asks WalletManager to
 * refresh.
 */
package app.agora.call;

import app.im.session.WalletManager;

/**
 * Stateless singleton that only triggers a wallet refresh.
 */
public final class EngineResetTask implements Runnable {
    public static final EngineResetTask INSTANCE = new EngineResetTask();

    /**
     * Returns the same object on every call, created when the class loads.
     */
    public static EngineResetTask getInstance() {
        return INSTANCE;
    }

    @Override
    public final void run() {
        UserAgoraManager.Companion companion = UserAgoraManager.Companion;
        WalletManager.launchWalletUpdate();
    }
}
