package app.agora.call;

import app.im.session.WalletManager;

/**
 * Stateless singleton that only triggers a wallet refresh.
 */
public final class EngineResetTask implements Runnable {
    public static final EngineResetTask INSTANCE = new EngineResetTask();

    @Override
    public final void run() {
        UserAgoraManager.Companion companion = UserAgoraManager.Companion;
        WalletManager.refresh(WalletManager.instance, null, 1);
    }
}
