/*
 * Runs a floating matching button as a window overlay whose horizontal position is driven by a
 * single ValueAnimator. The animator's values are offsets from dockX: WindowSlideListener adds
 * each value to dockX and pushes it into the window layout, and the end listener stores the
 * resulting x in savedX and updates docked. Showing the panel starts a slide out after a delay,
 * and a click on a slid-out panel reverses it back to dockX. Each return to dockX schedules
 * another slide out. The visible flag, set in onShow and cleared in onDismiss, gates the slide
 * updates.
 */
package app.match.callbacks

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import app.agora.call.state.CallStateManager
import app.agora.call.state.FloatingPanel
import app.agora.ui.listeners.RoundedOutlineProvider
import app.image.ViewUtils
import com.video.andr.R
import com.obnotro.common.base.BaseApplication
import com.obnotro.common.widget.SVGAView
import com.obnotro.vc.func.match.MatchManager
import com.obnotro.vc.func.match.MatchingActivity

/**
 * A [FloatingPanel] view which provides a draggable FAB while the user is matching.
 * Clicking the docked FAB returns to the [MatchingActivity]; otherwise the click slides it back to the dock position.
 *
 * Three seconds after being shown or docked, the FAB slides partly off screen.
 */
class FloatingMatchPanel : FloatingPanel() {

    /**
     * Read by WindowSlideListener on every frame; when it is false, the slide animator cancels
     * itself instead of moving the window.
     */
    var visible: Boolean = false

    val windowManager = BaseApplication.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Window x recorded when the slide animator last ended; it is null until then, in which case
     * getSize falls back to dockX.
     */
    var savedX: Int? = null
    var docked: Boolean = true
    val dockX: Int

    init {
        val wm = BaseApplication.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getRealMetrics(displayMetrics)
        // Uses the real display width, so system bars are included. For example, on a 1080 px wide
        // display where 178 dp converts to 534 px, dockX is 546.
        dockX = displayMetrics.widthPixels - ViewUtils.dpToPx(178f).toInt() //the target panel x position
    }

    /**
     * Animates an offset from 0 up to the pixel value of 129 dp, which is added to dockX. Value 0
     * places the panel docked, and the end value pushes it further right.
     */
    val slideAnimator = ValueAnimator.ofInt(0, ViewUtils.dpToPx(129f).toInt()).apply {
        interpolator = LinearInterpolator()
        addUpdateListener(WindowSlideListener(this@FloatingMatchPanel, this))
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                view?.takeIf {
                    CallStateManager.instance.getContext() != null
                }?.layoutParams?.let {
                    (it as? WindowManager.LayoutParams)?.let { params ->
                        //Remember the final position and slide out again once docked
                        savedX = params.x
                        // Docked only when the slide finished exactly at dockX, that is after a
                        // reverse. A forward slide ends at dockX plus the offset and leaves docked
                        // false, so it does not restart.
                        docked = params.x == dockX
                        if (docked) {
                            startDelay = 3000
                            start()
                        }
                    }
                }
            }
        })
    }

    /**
     * Reports x as the last saved window position or dockX, and y as three quarters of the real
     * display height, for example 1800 on a 2400 px tall display.
     */
    override fun getSize(): Point =
        Point(savedX ?: dockX, (BaseApplication.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .let { wm ->
                DisplayMetrics().also {
                    wm.defaultDisplay.getRealMetrics(it)
                }.heightPixels
            }.times(0.75).toInt())

    override fun getGravity(): Int =
        Gravity.START

    override fun isDraggable(): Boolean =
        true

    override fun onAttach() {}

    override fun onPositionChanged(position: Point) {}

    override fun onDismiss() {
        visible = false
        MatchManager.instance.isMatching.value = false
        //Release the SVGA player
        view?.findViewById<SVGAView>(R.id.a1j)?.clearSource()
        //Cancel the dock animation
        slideAnimator.cancel()
        view = null
    }

    override fun onShow() {
        visible = true
        MatchManager.instance.mode = 2
        MatchManager.instance.isMatching.value = true
        CallStateManager.instance.getContext()?.let {
            //Start dock animation
            slideAnimator.startDelay = 3000
            slideAnimator.start()
        }
    }

    override fun onClick() {
        CallStateManager.instance.getContext()?.let {
            if (docked) {
                MatchingActivity.start(it, 1)
            } else {
                slideAnimator.startDelay = 0
                // Plays from the current offset back to 0, so the panel returns to dockX. The end
                // listener then marks it docked and schedules the next slide out.
                slideAnimator.reverse()
            }
        }
    }

    override fun isFullscreen(): Boolean =
        false

    override fun isTouchable(): Boolean =
        true

    override fun createView(): View? =
        CallStateManager.instance.getContext()?.let { context ->
            LayoutInflater.from(context).inflate(R.layout.ja, null).also { view ->
                view.findViewById<ImageView>(R.id.o4).setOnClickListener(FabIconClickListener(this))

                view.findViewById<SVGAView>(R.id.a1j).apply {
                    loops = -1
                    loadRawResource(R.raw.matching_fab)
                    outlineProvider = RoundedOutlineProvider(ViewUtils.dpToPx(22f))
                    clipToOutline = true
                }

                // Until some slide has ended, savedX is null, so a newly created view starts with
                // docked false.
                docked = savedX == dockX
            }
        }
}
