/*
 * Triggers a wallet update via WalletManager; the single stateless INSTANCE can be posted any
 * number of times.
 */
package app.agora.call;

import app.im.session.WalletManager;

public final class EngineStopTask implements Runnable {
    public static final EngineStopTask INSTANCE = new EngineStopTask();

    @Override
    public final void run() {
        UserAgoraManager.Companion companion = UserAgoraManager.Companion;
        WalletManager.launchWalletUpdate();
    }
}
