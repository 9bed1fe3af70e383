/*
 * Runnable that reports an upload failure to an optional OssManager.UploadCallback; with a null
 * callback it does nothing, so it can be posted unconditionally.
 */
package app.chat.room.controller;

public final class UploadFailedRunnable implements Runnable {
    public final OssManager.UploadCallback listener;

    public UploadFailedRunnable(OssManager.UploadCallback callback) {
        this.listener = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (listener != null) {
            listener.onFailure();
        }
    }
}
