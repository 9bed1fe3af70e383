/*
 * Delivers an error to a third-party login listener when run, always with code -2 and the captured
 * exception's text.
 */
package account.store;

import account.login.listener.ThirdLoginListener;

public final class ReportErrorWithMessage implements Runnable {
    public final ThirdLoginListener listener;
    public final Exception exception;

    public ReportErrorWithMessage(ThirdLoginListener listener, Exception exception) {
        this.listener = listener;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // Only the message reaches the listener; a null message is passed on as null.
        listener.onError(-2, exception.getMessage());
    }
}
