/*
 * Builds its card in code and runs a short cycle. Attaching posts the show; show slides the card
 * in from above and schedules hideTask after duration; hide slides it out, runs
 * OverlayDetachRunnable and then calls onHideListener. OverlayDragHelper drives the same methods
 * from touches: pauseHiding on touch down, and resumeHiding or hide on release. hideTask is the
 * one Runnable all of them post and remove.
 */
package app.ui.player.overlay

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.video.andr.R

/**
 * In-app popup shown at the top of an activity: icon, title and message. It slides in once attached,
 * hides itself after the set duration, detaches and tells [onHideListener].
 */
class FloatingView(context: Context) : FrameLayout(context) {
    var onHideListener: OnHideListener? = null
    /**
     * Milliseconds the popup stays up. setDuration affects only timers posted after the change.
     */
    private var duration = 3000L
    private val density = resources.displayMetrics.density
    /**
     * One shared instance, because removeCallbacks matches the posted Runnable by identity.
     */
    private val hideTask = Runnable { hide() }

    val icon = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val title = TextView(context).apply { setTextColor(Color.BLACK); maxLines = 1 }
    private val msg = TextView(context).apply { setTextColor(Color.DKGRAY); maxLines = 2 }

    /** The visible card; it takes the touches (drag to dismiss, tap to open). */
    val container: LinearLayout? = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = (12 * density).toInt()
        setPadding(pad, pad, pad, pad)
        // Padding and radius are given in dp and scaled by density; at density 3 that is 36 px of
        // padding and a 36 px corner radius.
        background = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = 12 * density }
        val size = (44 * density).toInt()
        addView(icon, LinearLayout.LayoutParams(size, size))
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(msg)
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = pad })
    }

    init {
        id = R.id.sj
        // Full width and wrapped height, with top gravity for the parent.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP)
        val margin = (12 * density).toInt()
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            // The top margin is three times the side margin: at density 2 that is 24 px at the
            // sides and bottom and 72 px at the top.
            setMargins(margin, margin * 3, margin, margin)
        })
        // Invisible, not gone, so it is still measured and laid out and has a height when show
        // computes its start offset.
        visibility = INVISIBLE
    }

    fun setText(text: CharSequence?) { title.text = text }

    fun setMsg(text: CharSequence?) { msg.text = text }

    fun setDuration(millis: Long) { duration = millis }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // show is posted rather than called here, so it runs in a later main-thread message
        // instead of during attachment.
        post(OverlayShowRunnable(this))
    }

    /** Slides the popup in from the top and schedules its hiding. */
    fun show() {
        // Starts at least 200 dp above its place. At density 3 with height 0, translationY is
        // -600; with a measured height of 700 it is -700.
        translationY = -height.toFloat().coerceAtLeast(200 * density)
        visibility = VISIBLE
        animate().translationY(0f).setDuration(250).start()
        // Clearing first makes a repeated show restart the timer instead of leaving two pending
        // hides.
        removeCallbacks(hideTask)
        postDelayed(hideTask, duration)
    }

    /** Slides the popup out upwards, detaches it and notifies the listener. */
    fun hide() {
        // A manual hide cancels the pending auto-hide, so the timer cannot start a second
        // slide-out afterwards.
        removeCallbacks(hideTask)
        animate().translationY(-height.toFloat()).setDuration(200).withEndAction {
            // Detaching and the listener call run only in the end action, after the 200 ms slide
            // has finished.
            OverlayDetachRunnable(this).run()
            onHideListener?.onHide()
        }.start()
    }

    /** Keeps the popup on screen while the user drags it. */
    fun pauseHiding() = removeCallbacks(hideTask)

    /**
     * Restarts the full duration after a drag, not the time that was left.
     */
    fun resumeHiding() = postDelayed(hideTask, duration)
}
