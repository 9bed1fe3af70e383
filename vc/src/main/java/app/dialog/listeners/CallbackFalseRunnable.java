/*
 * Runnable that reports a recording state of false to the monitor's capture listener, but only
 * when the monitor's last detected path is non-empty.
 */
package app.dialog.listeners;

public final class CallbackFalseRunnable implements Runnable {
    public final ScreenCaptureMonitor monitor;

    public CallbackFalseRunnable(ScreenCaptureMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        String currentPage = monitor.getLastDetectedPath();
        // Both path and listener are read when run, not at construction; a null or empty path, or
        // a null listener, suppresses the callback.
        if (currentPage != null && currentPage.length() > 0) {
            ScreenCaptureMonitor.CaptureListener listener = monitor.getListener();
            if (listener != null) {
                listener.onRecordingStateChanged(false);
            }
        }
    }
}
