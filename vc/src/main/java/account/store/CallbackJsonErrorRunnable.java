/*
 * Reports a JSON failure to a LoginTokenCallback with code -1 and the fixed text JSON_EXCEPTION;
 * the other JSON error runnables here use the same -1 code.
 */
package account.store;

import account.login.listener.LoginTokenCallback;

public final class CallbackJsonErrorRunnable implements Runnable {

    public final LoginTokenCallback callback;

    public CallbackJsonErrorRunnable(LoginTokenCallback loginTokenCallback) {
        this.callback = loginTokenCallback;
    }

    @Override
    public final void run() {
        callback.onFailure(-1, "JSON_EXCEPTION");
    }
}
