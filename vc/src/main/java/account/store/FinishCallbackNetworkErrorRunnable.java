/*
 * Reports any exception to a StringCallback as failure code -2 with the exception's message, which
 * is null when the exception was built without one.
 */
package account.store;

import account.login.listener.StringCallback;

public final class FinishCallbackNetworkErrorRunnable implements Runnable {

    public final StringCallback callback;
    public final Exception exception;

    public FinishCallbackNetworkErrorRunnable(StringCallback stringCallback, Exception exc) {
        this.callback = stringCallback;
        this.exception = exc;
    }

    @Override
    public final void run() {
        callback.onFailure(-2, exception.getMessage());
    }
}
