/*
 * Passes a response's code and message to ExceptionLoginCallback.onFailure, wrapping the detail
 * string in a new Exception so the callback always receives a non-null throwable.
 */
package account.store;

import account.login.listener.ExceptionLoginCallback;

import com.obnotro.libs.account.http.Response;

public final class PhoneResponseErrorRunnable implements Runnable {

    public final ExceptionLoginCallback callback;
    public final Response response;
    public final String message;
    public final String detail;

    public PhoneResponseErrorRunnable(ExceptionLoginCallback exceptionLoginCallback, Response response, String message, String detail) {
        this.callback = exceptionLoginCallback;
        this.response = response;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public final void run() {
        // The wrapper's stack trace comes from this run call, not from the place where the failure
        // first happened.
        callback.onFailure(response.code, message, new Exception(detail));
    }
}
