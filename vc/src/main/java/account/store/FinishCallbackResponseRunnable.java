/*
 * Forwards a response's code and a prepared message to StringCallback.onFailure when run.
 */
package account.store;

import account.login.listener.StringCallback;

import com.obnotro.libs.account.http.Response;

public final class FinishCallbackResponseRunnable implements Runnable {

    public final StringCallback callback;
    public final Response response;
    public final String message;

    public FinishCallbackResponseRunnable(StringCallback stringCallback, Response response, String message) {
        this.callback = stringCallback;
        this.response = response;
        this.message = message;
    }

    @Override
    public final void run() {
        // response is dereferenced only here, so a null response fails when the runnable runs, not
        // when it is created.
        callback.onFailure(response.code, message);
    }
}
