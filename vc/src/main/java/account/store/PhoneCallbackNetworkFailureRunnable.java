/*
 * Reports a network failure to an ExceptionLoginCallback as code -2 with the fixed text
 * NETWORK_ERROR, passing the caught exception through unchanged so its original stack trace is
 * kept.
 */
package account.store;

import account.login.listener.ExceptionLoginCallback;

public final class PhoneCallbackNetworkFailureRunnable implements Runnable {

    public final ExceptionLoginCallback callback;
    public final Exception exception;

    public PhoneCallbackNetworkFailureRunnable(ExceptionLoginCallback exceptionLoginCallback, Exception exc) {
        this.callback = exceptionLoginCallback;
        this.exception = exc;
    }

    @Override
    public final void run() {
        callback.onFailure(-2, "NETWORK_ERROR", exception);
    }
}
