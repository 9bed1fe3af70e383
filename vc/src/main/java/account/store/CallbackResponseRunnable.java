/*
 * Passes a server response's code and a prepared message to LoginTokenCallback.onFailure when run.
 */
package account.store;

import account.login.listener.LoginTokenCallback;

import com.obnotro.libs.account.http.Response;

public final class CallbackResponseRunnable implements Runnable {

    public final LoginTokenCallback callback;
    public final Response response;
    public final String message;

    public CallbackResponseRunnable(LoginTokenCallback loginTokenCallback, Response response, String message) {
        this.callback = loginTokenCallback;
        this.response = response;
        this.message = message;
    }

    @Override
    public final void run() {
        // The code is read from response only at run time, not at construction, so response must
        // be non-null by then.
        callback.onFailure(response.code, message);
    }
}
