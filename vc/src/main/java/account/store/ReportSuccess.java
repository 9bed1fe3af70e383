/*
 * Tells a login callback that the operation succeeded when run, always passing the fixed string
 * success.
 */
package account.store;

import account.login.listener.ExceptionLoginCallback;

public final class ReportSuccess implements Runnable {
    public final ExceptionLoginCallback callback;

    public ReportSuccess(ExceptionLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onSuccess("success");
    }
}
