/*
 * Carries a phone-login failure to a callback as a Runnable, so whatever executes it decides when
 * and on which thread the callback runs.
 */
package account.store;

import account.login.listener.ExceptionCallback;

import com.obnotro.libs.account.http.Response;

public final class PhoneLoginResponseErrorTask implements Runnable {
    public final ExceptionCallback callback;
    public final Response response;
    public final String message;
    public final String errorMessage;

    public PhoneLoginResponseErrorTask(ExceptionCallback callback, Response response, String message, String errorMessage) {
        this.callback = callback;
        this.response = response;
        this.message = message;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        // The response is first read here, so a null response fails when run, not when
        // constructed.
        callback.onFailure(response.code, message, new Exception(errorMessage));
    }
}
