/*
 * Delivers one multipart upload progress update to an optional callback, as the fraction of bytes
 * done over total bytes.
 */
package app.chat.room.controller;

public final class MultipartProgressRunnable implements Runnable {
    public final OssManager.UploadCallback listener;
    public final long bytesDone;
    public final long totalBytes;

    public MultipartProgressRunnable(OssManager.UploadCallback callback, long bytesDone, long totalBytes) {
        this.listener = callback;
        this.bytesDone = bytesDone;
        this.totalBytes = totalBytes;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long bytesDone = this.bytesDone;
        long totalBytes = this.totalBytes;
        if (listener != null) {
            // This is float division, so 512 of 2048 bytes gives 0.25; a total of 0 yields NaN or
            // Infinity rather than an exception.
            listener.onProgress(((float) bytesDone) / (((float) totalBytes) * 1.0f));
        }
    }
}
