/*
 * Runs a Kotlin Function0 success callback when executed, so it can be posted wherever a plain
 * Runnable is expected.
 */
package app.image;

import kotlin.jvm.functions.Function0;

public final class SuccessCallbackRunnable implements Runnable {

    public final Function0 onSuccess;

    public SuccessCallbackRunnable(Function0 onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public final void run() {
        onSuccess.invoke();
    }
}
