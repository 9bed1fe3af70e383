/*
 * When run, launches a wallet update through WalletManager; the shared INSTANCE holds no state.
 */
package app.agora.call;

public final class EngineShutdownTask implements Runnable {
    public static final EngineShutdownTask INSTANCE = new EngineShutdownTask();

    @Override
    public final void run() {
        UserAgoraManager.Companion companion = UserAgoraManager.Companion;
        app.im.session.WalletManager.launchWalletUpdate();
    }
}
