/*
 * Shows in-app popups for incoming messages on top of the current activity. showAlert with
 * arguments queues an item under the queue lock and posts the no-argument showAlert to the main
 * thread. That call takes at most one item, fades out any popup still attached to the decor view
 * and attaches a new FloatingView through OverlayWindow. The worker object holds the queue and is
 * created on first use. When a popup hides, CacheClearTask is posted with a 300 ms delay.
 */
package app.notify.push

import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.core.common.loadCenterCrop
import app.ui.player.overlay.FloatingView
import app.ui.player.overlay.OnHideListener
import app.ui.player.overlay.OverlayAttachRunnable
import app.ui.player.overlay.OverlayDetachRunnable
import app.ui.player.overlay.OverlayDragHelper
import app.ui.player.overlay.OverlayTouchListener
import app.ui.player.overlay.OverlayWindow
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.pay.BasePayActivity
import com.obnotro.vc.func.chat.ChatActivity
import com.obnotro.vc.func.launch.LaunchActivity
import com.obnotro.vc.func.main.MainActivity
import com.obnotro.vc.util.WindowLifecycle
import java.lang.ref.WeakReference

object PopupAlertManager : OnHideListener {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val lock = Any()
    lateinit var worker: NotificationWorker

    class NotificationWorker : HandlerThread("Worker") {
        val queue = NotificationQueue()
    }

    override fun onHide() {
        mainHandler.postDelayed(CacheClearTask.INSTANCE, 300)
    }

    fun currentActivity(): BaseActivity? {
        val currentActivity = WindowLifecycle.getCurrentActivity()
        return if (currentActivity is BaseActivity) currentActivity else null
    }

    /** Queues a popup (title, text, avatar, placeholder style, category, tap intent) and shows the next one. */
    fun showAlert(title: String, message: String?, face: String, style: Int, category: Int, jumpIntent: Intent?) {
        // The check runs under lock, so concurrent first calls create only one worker.
        synchronized(lock) { if (!::worker.isInitialized) worker = NotificationWorker() }
        synchronized(worker.queue.lock) {
            worker.queue.items.add(NotificationQueue.NotificationItem(title, message ?: "", face, style, System.currentTimeMillis(), category, jumpIntent))
        }
        mainHandler.post { showAlert() }
    }

    fun showAlert() {
        // 当前界面已有弹窗，或处于启动、聊天、支付界面时不弹出
        val isShowImOverlayWindow = OverlayWindow.activity?.get()?.findViewById<View>(R.id.sj) != null
        val currentActivity = currentActivity()
        // Returning before the poll leaves the item queued, so a later call can still show it.
        if ((isShowImOverlayWindow && OverlayWindow.activity?.get() == currentActivity) || currentActivity !is BaseActivity || currentActivity is LaunchActivity || currentActivity is ChatActivity || currentActivity is BasePayActivity)
            return
        // Only one item is taken per call; an empty queue ends the call here.
        val notificationItem = synchronized(worker.queue.lock) {
            worker.queue.items.poll()
        } ?: return
        // Items of any category other than 3 are dropped, since they have already left the queue.
        if (notificationItem.category != 3)
            return
        // No popup appears while MainActivity shows its discover tab; the item is already
        // consumed.
        if (currentActivity is MainActivity && currentActivity.currentPosition == MainActivity.discoverTabIndex)
            return
        val title = notificationItem.title
        val message = notificationItem.message
        val face = notificationItem.face
        val style = notificationItem.style
        val listener = ActivityOpenClickListener(notificationItem)
        val overlayWindow = OverlayWindow()

        val decorView = currentActivity.window?.decorView as? ViewGroup?
        decorView?.let {
            val childCount = it.childCount
            // The range includes childCount, where getChildAt returns null, so that pass matches
            // nothing and breaks. Old popups fade to transparent and are detached when the
            // animation ends.
            for (index in 0..childCount) {
                val childAt = it.getChildAt(index)
                if (childAt is FloatingView && childAt.windowToken != null) {
                    val detachRunnable = OverlayDetachRunnable(childAt)
                    ViewCompat.animate(childAt)
                        .alpha(0f)
                        .withEndAction(detachRunnable)
                }
                if (index == childCount) break
            }
        }
        // The host is held weakly so the next showAlert can tell whether a popup belongs to this
        // screen without keeping the activity alive.
        OverlayWindow.activity = WeakReference(currentActivity)

        val floatingView = FloatingView(currentActivity)
        overlayWindow.floatingView = floatingView
        val floatingChild = floatingView.container
        if (floatingChild != null) {
            val helper = OverlayDragHelper(floatingView)
            val touchListener = OverlayTouchListener(floatingChild, helper)
            floatingChild.setOnTouchListener(touchListener)
        }

        floatingView.setOnClickListener(listener)
        floatingView.onHideListener = this
        floatingView.setText(title)
        // The style picks a placeholder icon and is also passed as errorType to the image load.
        // Other values leave the icon as it is until the load finishes.
        when (style) {
            -1 -> floatingView.icon.setImageResource(R.drawable.br)
            0 -> floatingView.icon.setImageResource(R.drawable.sz)
            1 -> floatingView.icon.setImageResource(R.drawable.sy)
        }
        floatingView.icon.loadCenterCrop(face, errorType = style)
        floatingView.setMsg(message)
        floatingView.setDuration(3000L)
        val runnable = OverlayAttachRunnable(overlayWindow)
        // Attaching runs on that activity's UI thread; if the weak reference has been cleared,
        // nothing is attached.
        OverlayWindow.activity?.get()?.runOnUiThread(runnable)
    }
}
