/*
 * Bundles a token callback, an HTTP response and a message into a Runnable, so a failure report
 * can be handed to an executor and delivered when it runs.
 */
package account.store;

import account.login.listener.LoginTokenCallback;

import com.obnotro.libs.account.http.Response;

/**
 * Despite the name, reports a failure with the HTTP status code and message.
 */
public final class CallbackSuccessNotifyRunnable implements Runnable {

    public final LoginTokenCallback callback;
    public final Response response;
    public final String message;

    public CallbackSuccessNotifyRunnable(LoginTokenCallback loginTokenCallback, Response response, String message) {
        this.callback = loginTokenCallback;
        this.response = response;
        this.message = message;
    }

    @Override
    public final void run() {
        // Only the status code is read from response; a null callback or response throws here.
        callback.onFailure(response.code, message);
    }
}
