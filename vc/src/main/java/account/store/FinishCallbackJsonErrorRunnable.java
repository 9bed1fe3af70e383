/*
 * Reports a JSONException to a StringCallback as failure code -1, using the exception's own
 * message instead of a fixed text, so the message can be null.
 */
package account.store;

import account.login.listener.StringCallback;

import org.json.JSONException;

public final class FinishCallbackJsonErrorRunnable implements Runnable {

    public final StringCallback callback;
    public final JSONException exception;

    public FinishCallbackJsonErrorRunnable(StringCallback stringCallback, JSONException jsonException) {
        this.callback = stringCallback;
        this.exception = jsonException;
    }

    @Override
    public final void run() {
        callback.onFailure(-1, exception.getMessage());
    }
}
