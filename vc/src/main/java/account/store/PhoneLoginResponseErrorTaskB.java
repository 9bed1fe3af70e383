/*
 * Wraps a phone-login failure in a Runnable; running it passes the response code, the message and
 * a fresh Exception built from errorMessage to onFailure.
 */
package account.store;

import account.login.listener.ExceptionCallback;

import com.obnotro.libs.account.http.Response;

public final class PhoneLoginResponseErrorTaskB implements Runnable {
    public final ExceptionCallback callback;
    public final Response response;
    public final String message;
    public final String errorMessage;

    public PhoneLoginResponseErrorTaskB(ExceptionCallback callback, Response response, String message, String errorMessage) {
        this.callback = callback;
        this.response = response;
        this.message = message;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        // The Exception is created at run time, so its stack trace points here, not at the place
        // that built this task.
        callback.onFailure(response.code, message, new Exception(errorMessage));
    }
}
