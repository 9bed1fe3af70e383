/*
 * Wraps an ExoPlayer, forwarding every ExoPlayer call to it by delegation, and doubles as a
 * Runnable that tears it down on the main thread. run decrements releaseCount, detaches the
 * texture view, and releases the player. It then unlinks this wrapper from the companion's singly
 * linked pending-release list, headed by pendingReleaseHead and chained through next, decrementing
 * poolSize only when the wrapper is found there.
 */
package app.player.media

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import com.obnotro.common.XLog
import com.google.android.exoplayer2.ExoPlayer

class ReleasingExoPlayer(val exoPlayer: ExoPlayer, val textureView: TextureView)
    : ExoPlayer by exoPlayer, Runnable {

    val mainHandler = Handler(Looper.getMainLooper())
    override fun run() {

        XLog.logger.apply {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalStateException("Must Main Thread");
            }
            releaseCount--
            log("player", "ExoPlayer release, count = " + releaseCount)
        }
        // mainHandler.run is Kotlin's scope function, so this block executes immediately on the
        // current thread rather than being posted.
        mainHandler.run {
            exoPlayer.clearVideoTextureView(textureView)
            exoPlayer.release()

            // unlink this player from the pending release list
            if (pendingReleaseHead == null)
                return@run
            var prevNode: ReleasingExoPlayer? = null
            var node: ReleasingExoPlayer? = pendingReleaseHead
            while (node != this@ReleasingExoPlayer) {
                val nextNode = node?.next ?: return@run
                prevNode = node
                node = nextNode
            }
            // Removing the head advances it to the next node.
            if (node == pendingReleaseHead) {
                pendingReleaseHead = node?.next
            } else prevNode?.next = node?.next

            poolSize--
        }


    }

    var next: ReleasingExoPlayer? = null


    companion object {
        @SuppressLint("StaticFieldLeak")
        var pendingReleaseHead: ReleasingExoPlayer? = null
        var poolSize = 0

        var releaseCount = 0


    }
}
