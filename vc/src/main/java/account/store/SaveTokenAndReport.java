/*
 * Stores a token through the TokenManager singleton, then reports success to the callback.
 */
package account.store;

import account.login.TokenManager;
import account.login.listener.ExceptionCallback;

public final class SaveTokenAndReport implements Runnable {
    public final String token;
    public final ExceptionCallback callback;

    public SaveTokenAndReport(String token, ExceptionCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Saving comes first so the callback runs with the token already stored; if saveToken
        // throws, onSuccess is never called.
        TokenManager.getInstance().saveToken(token);
        callback.onSuccess("success");
    }
}
