/*
 * Delivers a response's code and a message to ThirdLoginListener.onError when run; onSuccess is
 * never reached from here.
 */
package account.store;

import account.login.listener.ThirdLoginListener;

import com.obnotro.libs.account.http.Response;

public final class ResponseSuccessEventRunnable implements Runnable {

    public final ThirdLoginListener listener;
    public final Response response;
    public final String message;

    public ResponseSuccessEventRunnable(ThirdLoginListener thirdLoginListener, Response response, String message) {
        this.listener = thirdLoginListener;
        this.response = response;
        this.message = message;
    }

    @Override
    public final void run() {
        // A null listener skips the call, and in that case response is never read.
        if (listener != null) {
            listener.onError(response.code, message);
        }
    }
}
