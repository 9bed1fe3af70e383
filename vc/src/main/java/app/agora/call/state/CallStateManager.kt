/*
 * Keeps a single floating window on screen for the match flow, choosing its content from a numeric
 * mode and adding it through a window manager. setMode picks the content (1 matching panel, 2
 * online count), posts the mode on the EventBus and attaches the view, while reset detaches it and
 * returns the mode to 0. Touches on the view reach the inherited touch listener, which calls
 * moveViewTo and passes drag, tap and position events to the content through TouchBridge. As
 * activity lifecycle callbacks, it follows the last started activity and reattaches the view when
 * that activity differs from the view's context.
 */
package app.agora.call.state

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.agora.event.FloatShowEvent
import app.match.callbacks.FloatingMatchPanel
import app.match.callbacks.OnlineCountPanel
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.util.WindowLifecycle
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class CallStateManager  private constructor(): FloatTouchListener(), Application.ActivityLifecycleCallbacks {
    /**
     * Replaced on each setMode with 1 or 2; any other mode returns before assigning, so the
     * previous content stays in place.
     */
    var content: FloatWindowContent? = null
    /**
     * 0 means no floating window; setMode stores whatever value it is given, even values that have
     * no content.
     */
    var currentMode: Int = 0
    /** The call video shown in the floating window while a call runs in the background. */
    @JvmField var videoFragment: VideoFragment? = null
    companion object {
        /**
         * Created when the companion loads; the constructor is private, so every alias below
         * returns this one object.
         */
        @JvmField val instance=CallStateManager()
        val NONE: CallStateManager? = null
        /** Same manager, under the name Java callers use. */
        @JvmField val current = instance
        @JvmStatic fun getInstance() = instance
    }

    /**
     * Set only once attachView has added a view; until then moveViewTo's update does nothing.
     */
    private var windowManager: WindowManager? = null
    /**
     * Held weakly so a stopped activity can be collected; it starts as the activity current at
     * construction and is replaced on each onActivityStarted.
     */
    private var activityRef: WeakReference<Activity?> = WeakReference(
        WindowLifecycle.getCurrentActivity()
    )

    init {
        // Sends the listener's drag, position and tap events to whatever content is current when
        // each event arrives.
        callback = TouchBridge()
    }

    private inner class TouchBridge : TouchCallback {
        override fun onDragStart() {
            content?.onAttach()
        }

        override fun onPositionChanged(point: Point) {
            content?.onPositionChanged(point)
        }

        override fun onTap() {
            content?.onClick()
        }

    }

    /**
     * Called by the touch listener with screen coordinates; it edits the attached view's layout
     * params in place and pushes them through the manager that added it.
     */
    override fun moveViewTo(x: Int, y: Int) {
        // Content that reports itself not draggable ignores drag moves.
        if (content?.isDraggable() == false) {
            return
        }
        var view = content?.getView()
        if (view != null) {
            val params=view.layoutParams as WindowManager.LayoutParams
            params.x=x
            params.y=y
            windowManager?.updateViewLayout(view,params)
        }
    }

    /**
     * A missing overlay permission stops everything, and a view that already has a parent is left
     * alone without onShow; if the content has no view, only onShow runs.
     */
    fun attachView() {
        if (!OverlayPermissionChecker.hasOverlayPermission(BaseApplication.getApplication())) {
            return
        }
        val view = content?.getView()
        if (view != null) {
            if (view.parent != null) {
                return
            }
            // Application windows need an activity token, which the activity's own manager
            // supplies; overlay windows go through the application's manager.
            val activity = activityRef.get()
            val manager = (if (content?.isFullscreen() != true && activity != null) activity.windowManager
                else BaseApplication.getApplication()
                .getSystemService(Context.WINDOW_SERVICE)) as WindowManager
            val layoutParams = WindowManager.LayoutParams()
            // Full-screen content uses TYPE_APPLICATION_OVERLAY from Android O on and TYPE_PHONE
            // before it.
            if (content?.isFullscreen() == true) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
                }
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
            }

            // The window never takes key focus, so input keeps going to the activity beneath, and
            // FLAG_SECURE keeps its contents out of screenshots and recordings.
            layoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_SECURE)

            if (content?.isTouchable() == true) {
                layoutParams.flags = (layoutParams.flags
                        or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }

            layoutParams.format = PixelFormat.RGBA_8888

            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            // getSize supplies the starting offset from the gravity edges; content with no size
            // starts at 0, 0.
            layoutParams.x = content?.getSize()?.x ?: 0
            layoutParams.y = content?.getSize()?.y ?: 0
            // TOP is always set, so y counts down from the top edge whatever gravity the content
            // adds.
            layoutParams.gravity = Gravity.TOP or (content?.getGravity() ?: 0)
            manager.addView(view, layoutParams)
            // This manager receives the view's touches, which drive dragging and taps.
            view.setOnTouchListener(this)
            // Kept so later drags update the same manager the view was added to.
            windowManager = manager
        }
        content?.onShow()
    }

    /**
     * Removal goes through the view's own context's manager; if removeView throws (for example,
     * for a view never added), the error is caught and printed, and onDismiss runs either way.
     */
    fun detachView() {
        val view = content?.getView()
        if (view != null) {
            val manager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            try {
                manager.removeView(view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        content?.onDismiss()
    }

    /** After a matched call fell through, the floating window goes back to the matching panel. */
    fun backToMatchingPanel() = setMode(1)

    /** The floating window's current kind: 1 matching panel, 2 online count. */
    val callType get() = currentMode

    /** Closes the floating window. */
    fun hangUp() = reset()

    /** Closes the floating window when matching ends. */
    fun release() = reset()

    // Names callers use for the floating window's kind and its show/hide.
    val status get() = currentMode
    val matchStatus get() = currentMode
    fun exitMatch() = reset()
    fun intelMatchWaitState(mode: Int) = setMode(mode)
    fun hide() = detachView()

    /**
     * Detaches first, then sets mode 0, which posts the event but returns before replacing or
     * reattaching any content.
     */
    fun reset() {
        detachView()
        setMode(0)
    }

    fun getContext(): Context? {
        return activityRef.get()
    }

    /**
     * FloatShowEvent is posted for every mode, before the content check, so listeners hear about 0
     * as well. Modes 1 and 2 build a new panel on each call and attach it, then hide it when the
     * unsticky state value is 2 and show it otherwise.
     */
    fun setMode(mode:Int){
        this.currentMode = mode
        EventBus.getDefault().post(FloatShowEvent(mode))
        content=when(mode) {
            1 -> FloatingMatchPanel()
            2 -> OnlineCountPanel()
            else->return
        }
        attachView()
        if(WindowLifecycle.unstickyStateLiveData.value!=2){
            content?.getView()?.visibility=View.VISIBLE
        }else{
            content?.getView()?.visibility=View.GONE
        }
    }

    /**
     * Every started activity becomes the tracked one. While a mode is active, a view whose context
     * is not that activity, including a missing view, is detached and attached again, so the
     * window is rebuilt against the new activity.
     */
    override fun onActivityStarted(activity: Activity) {
        this.activityRef.clear()
        this.activityRef  = WeakReference(activity)
        if (currentMode != 0) {
            val contextValue =  content?.getView()?.getContext()
            if (contextValue != activity) {
                detachView()
                attachView()
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }
    override fun onActivityResumed(activity: Activity) {

    }
    override fun onActivityPaused(activity: Activity) {

    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
