/*
 * A floating speed-dating badge that rests shifted partly aside, slides fully into place on a tap
 * and slides back two seconds after the last expand call. A tap while it is shown opens the home
 * screen with a bundle instead. The expanded flag and lastToggleTime are shared by the click
 * listener, the delayed handler and refreshExpansion. While attached, it mirrors MatchManager's
 * match status into two labels and reacts to two EventBus channels, and every such registration is
 * undone on detach.
 */
package com.lorrebex.qb.features.home.match.speed_dating

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.qb.databinding.LayoutSpeedDatingFloatBinding
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.manager.ActionGuard
import com.lorrebex.qb.manager.MatchManager

@SuppressLint("ViewConstructor")
class SpeedDatingFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: LayoutSpeedDatingFloatBinding =
        LayoutSpeedDatingFloatBinding.inflate(LayoutInflater.from(context))

    private var expanded = false
    private var lastToggleTime = 0L
    /**
     * Collapsed translation is 113 dp converted to pixels, negated under right-to-left layout so
     * the view shifts the other way, e.g. dp2px(-113) when RTL.
     */
    private val hiddenOffset =
        ViewUtils.dp2px(context, if (ScreenUtils.isRtl()) (-1 * COLLAPSE_WIDTH) else COLLAPSE_WIDTH)

    // Collapses the view again once the delayed message arrives
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                collapse()
            } catch (ignored: Exception) {
            }
        }
    }

    private val statusObserver = Observer<Int> { status ->
        updateStatusViews(status)
    }

    init {
        addView(binding.root)
        setOnClickListener {
            // While ActionGuard reports blocked, clicks are ignored entirely, so neither expansion
            // nor navigation happens.
            if (ActionGuard.isBlocked()) {
                return@setOnClickListener
            }
            expand()
        }
    }

    fun expand() {
        if (!expanded) {
            expanded = true
            // Only a collapsed-to-expanded change updates this time, which refreshExpansion
            // compares by calendar day.
            lastToggleTime = System.currentTimeMillis()
            animate().translationX(0f).start()
            handler.sendEmptyMessageDelayed(0, 2000)
        } else {
            // A tap while already expanded opens the home screen on the given page and tab
            val bundle = Bundle().apply {
                putInt("page", 3)
                putInt("tab", 9)
                putBoolean("flag", true)
            }
            HomeActivity.startWithData(context, bundle)
        }
        // Clearing every pending message and posting a fresh one restarts the 2000 ms countdown in
        // both branches, so collapse comes two seconds after the latest call.
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(0, 2000)
    }

    fun collapse() {
        // Pending handler messages are left alone here, so a later scheduled collapse just repeats
        // the same end state.
        expanded = false
        animate().translationX(hiddenOffset).start()
    }

    fun refreshExpansion() {
        // Since lastToggleTime starts at 0, the first call expands; afterwards it expands only
        // once a new day has begun since the last expansion.
        if (!DateUtil.isSameDay(lastToggleTime, System.currentTimeMillis())) {
            expand()
        }
    }

    private fun updateStatusViews(status: Int) {
        // The current value is read straight from MatchManager: 1 shows the matching label and
        // hides the title, and any other value, null included, does the reverse.
        val matchStatus = MatchManager.getMatchStatus().value

        if (matchStatus == 1) {
            ViewUtils.setVisible(binding.tvSpeedDatingTitle, false)
            ViewUtils.setVisible(binding.tvSpeedDatingMatching, true)
        } else {
            ViewUtils.setVisible(binding.tvSpeedDatingTitle, true)
            ViewUtils.setVisible(binding.tvSpeedDatingMatching, false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not bound to a lifecycle, so the matching removeObserver in
        // onDetachedFromWindow is what stops updates after the view leaves the window.
        MatchManager.getMatchStatus().observeForever(statusObserver)
        // Channel 7 hides the view and pauses the avatars, channel 8 restores both
        EventBus.event<Any?>(7).observe(this, {
            with(binding) {
                avatarScroll.stopAnimation()
                ViewUtils.setVisible(this@SpeedDatingFloatView, false)
            }
        })
        EventBus.event<Any?>(8).observe(this, {
            with(binding) {
                avatarScroll.startAnimation()
                ViewUtils.setVisible(this@SpeedDatingFloatView, true)
            }
        })
        binding.avatarScroll.startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This clears the avatar animator and undoes each registration made in onAttachedToWindow,
        // so a later attach starts from a clean state.
        binding.avatarScroll.clearAnimator()
        MatchManager.getMatchStatus().removeObserver(statusObserver)
        EventBus.event<Any?>(7).unregister(this)
        EventBus.event<Any?>(8).unregister(this)
    }

    companion object {
        /**
         * Width in dp that the view is shifted by when collapsed, converted to pixels in
         * hiddenOffset.
         */
        private const val COLLAPSE_WIDTH = 113f
    }
}
