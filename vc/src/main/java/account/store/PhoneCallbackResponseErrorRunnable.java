/*
 * Reports a response error to an ExceptionLoginCallback using the response code, a message, and
 * the detail string wrapped in a new Exception.
 */
package account.store;

import account.login.listener.ExceptionLoginCallback;

import com.obnotro.libs.account.http.Response;

public final class PhoneCallbackResponseErrorRunnable implements Runnable {

    public final ExceptionLoginCallback callback;
    public final Response response;
    public final String message;
    public final String detail;

    public PhoneCallbackResponseErrorRunnable(ExceptionLoginCallback exceptionLoginCallback, Response response, String message, String detail) {
        this.callback = exceptionLoginCallback;
        this.response = response;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public final void run() {
        // response must be non-null when run; a null detail still yields an Exception, just one
        // with a null message.
        callback.onFailure(response.code, message, new Exception(detail));
    }
}
