/*
 * Draws the centred playback indicator over a video as a padded image view. setState shows a
 * spinning icon and background while loading or after an error, a still icon while paused, and
 * nothing in every other state. One rotation animator is started or cancelled by setState and is
 * also cancelled on detach, so it does not keep running once the view leaves the window.
 */
package com.obnotro.vc.player

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.video.andr.R
import app.image.ViewUtils

class ExoPlayerControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Turns once every 2000 ms at constant speed and repeats until cancel is called.
     */
    val rotationAnimator = ObjectAnimator.ofFloat(
        this, "rotation", 0f, 359f
    ).apply {
        duration = 2000
        repeatCount = ObjectAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    init {
        val pd = ViewUtils.dpToPx(16.0f).toInt()
        setPadding(pd, pd, pd, pd)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotationAnimator.cancel()
    }

    // State codes: 0 idle, 1 loading, 2 playing, 3 paused, 4 finished, -1 error
    fun setState(state: Int) {
        when (state) {
            1, -1 -> {
                rotationAnimator.start()
                setImageResource(R.drawable.u5)
                setBackgroundResource(R.drawable.hl)
            }

            3 -> {
                rotationAnimator.cancel()
                // Cancelling leaves the view at whatever angle it had reached, so the rotation is
                // set back to upright here.
                rotation = 0f
                setImageResource(R.drawable.zb)
                background = null
            }

            else -> {
                rotationAnimator.cancel()
                rotation = 0f
                setImageDrawable(null)
                background = null
            }
        }
    }
}
