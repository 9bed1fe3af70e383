/*
 * Reports a JSON parsing failure to a login callback when run, always with code -1, the label
 * JSON_EXCEPTION and the original exception.
 */
package account.store;

import account.login.listener.ExceptionLoginCallback;

import org.json.JSONException;

public final class ReportJsonError implements Runnable {
    public final ExceptionLoginCallback callback;
    public final JSONException exception;

    public ReportJsonError(ExceptionLoginCallback callback, JSONException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public final void run() {
        callback.onFailure(-1, "JSON_EXCEPTION", exception);
    }
}
