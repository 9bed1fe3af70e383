/*
 * Reports a JSONException to a ThirdLoginListener through onError, with code -1 and the
 * exception's message.
 */
package account.store;

import account.login.listener.ThirdLoginListener;

import org.json.JSONException;

public final class JsonErrorCallbackRunnable implements Runnable {

    public final ThirdLoginListener listener;
    public final JSONException exception;

    public JsonErrorCallbackRunnable(ThirdLoginListener thirdLoginListener, JSONException jsonException) {
        this.listener = thirdLoginListener;
        this.exception = jsonException;
    }

    @Override
    public final void run() {
        // The listener is optional: a null listener makes run do nothing, and the exception is
        // then never read.
        if (listener != null) {
            listener.onError(-1, exception.getMessage());
        }
    }
}
