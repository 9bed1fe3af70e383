/*
 * Signals success to an ExceptionLoginCallback with the fixed string success; no token or response
 * data is passed along.
 */
package account.store;

import account.login.listener.ExceptionLoginCallback;

public final class PhoneSuccessRunnable implements Runnable {

    public final ExceptionLoginCallback callback;

    public PhoneSuccessRunnable(ExceptionLoginCallback exceptionLoginCallback) {
        this.callback = exceptionLoginCallback;
    }

    @Override
    public final void run() {
        callback.onSuccess("success");
    }
}
