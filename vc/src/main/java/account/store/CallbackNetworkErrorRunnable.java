/*
 * Reports a network failure to a LoginTokenCallback with code -2 and the fixed text NETWORK_ERROR,
 * the same -2 that the other network runnables here use.
 */
package account.store;

import account.login.listener.LoginTokenCallback;

public final class CallbackNetworkErrorRunnable implements Runnable {

    public final LoginTokenCallback callback;

    public CallbackNetworkErrorRunnable(LoginTokenCallback loginTokenCallback) {
        this.callback = loginTokenCallback;
    }

    @Override
    public final void run() {
        callback.onFailure(-2, "NETWORK_ERROR");
    }
}
