/*
 * Reports a network failure to a phone-login callback when run, always with code -2, the label
 * NETWORK_ERROR and the captured exception.
 */
package account.store;

import account.login.listener.ExceptionCallback;

public final class ReportPhoneLoginNetworkError implements Runnable {
    public final ExceptionCallback callback;
    public final Exception exception;

    public ReportPhoneLoginNetworkError(ExceptionCallback callback, Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public final void run() {
        callback.onFailure(-2, "NETWORK_ERROR", exception);
    }
}
