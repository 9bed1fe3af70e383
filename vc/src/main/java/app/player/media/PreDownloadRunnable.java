/*
 * Drains the PreDownloader's URL queue on its own thread, downloading one video at a time.
 */
package app.player.media;

import com.obnotro.common.XLog;

import kotlin.jvm.internal.Intrinsics;

public final class PreDownloadRunnable implements Runnable {

    public final PreDownloader downloader;

    public PreDownloadRunnable(PreDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(downloader, "this$0");
        // Runs below background priority.
        android.os.Process.setThreadPriority(11);
        while (true) {
            try {

                // takeFirst blocks until a URL is queued; interrupting the thread while waiting
                // ends the loop after logging.
                String downloadUrl = downloader.urlQueue.takeFirst();
                Intrinsics.checkNotNullExpressionValue(downloadUrl, "downloadUrl");
                // The next URL is taken only after this download returns.
                downloader.downloadVideo(downloadUrl);

            } catch (InterruptedException e2) {
                XLog.INSTANCE.error("PreDownload", "线程中断");
                return;
            }
        }
    }
}
