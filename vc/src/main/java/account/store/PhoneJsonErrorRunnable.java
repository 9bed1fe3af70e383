/*
 * Reports a JSON failure to an ExceptionLoginCallback as code -1 with the fixed text
 * JSON_EXCEPTION, handing over the original JSONException so the receiver can inspect its message
 * and cause.
 */
package account.store;

import account.login.listener.ExceptionLoginCallback;

import org.json.JSONException;

public final class PhoneJsonErrorRunnable implements Runnable {

    public final ExceptionLoginCallback callback;
    public final JSONException exception;

    public PhoneJsonErrorRunnable(ExceptionLoginCallback exceptionLoginCallback, JSONException jsonException) {
        this.callback = exceptionLoginCallback;
        this.exception = jsonException;
    }

    @Override
    public final void run() {
        callback.onFailure(-1, "JSON_EXCEPTION", exception);
    }
}
