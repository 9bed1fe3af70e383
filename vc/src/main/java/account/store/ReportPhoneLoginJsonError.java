/*
 * Reports a JSON parsing failure during phone login when run, always with code -1, the label
 * JSON_EXCEPTION and the original exception.
 */
package account.store;

import account.login.listener.ExceptionCallback;

import org.json.JSONException;

public final class ReportPhoneLoginJsonError implements Runnable {
    public final ExceptionCallback callback;
    public final JSONException exception;

    public ReportPhoneLoginJsonError(ExceptionCallback callback, JSONException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public final void run() {
        callback.onFailure(-1, "JSON_EXCEPTION", exception);
    }
}
