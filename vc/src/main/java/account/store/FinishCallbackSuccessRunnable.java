/*
 * When run, passes response.code and the stored message to StringCallback.onFailure; onSuccess is
 * not called from here.
 */
package account.store;

import account.login.listener.StringCallback;

import com.obnotro.libs.account.http.Response;

public final class FinishCallbackSuccessRunnable implements Runnable {

    public final StringCallback callback;
    public final Response response;
    public final String message;

    public FinishCallbackSuccessRunnable(StringCallback stringCallback, Response response, String message) {
        this.callback = stringCallback;
        this.response = response;
        this.message = message;
    }

    @Override
    public final void run() {
        // response must be non-null by run time, because its code is read only at this point.
        callback.onFailure(response.code, message);
    }
}
