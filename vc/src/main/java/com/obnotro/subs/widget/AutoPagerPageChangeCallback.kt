/*
 * Reacts to ViewPager2 scroll events for an AutoPagerController: it stops the controller's timer
 * on drag, restarts it on idle and records each selected position. currentPosition holds the
 * padded adapter index, written in onPageSelected and read back when scrolling settles, while
 * listeners get the real index and count. The settling scroll state falls through the when and
 * does nothing.
 */
package com.obnotro.subs.widget

import android.annotation.SuppressLint
import androidx.viewpager2.widget.ViewPager2
import subs.carousel.AutoPagerController

/**
 * Pauses auto-scrolling while the user drags and, in looping mode, snaps from edge copies back to
 * the real pages when scrolling settles.
 */
internal class AutoPagerPageChangeCallback(val autoPaper: AutoPagerController<*>) :
    ViewPager2.OnPageChangeCallback() {

    @SuppressLint("SwitchIntDef")
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                // Both steps are needed: removing the handler's messages cancels a page turn that
                // is already scheduled, so none fires while the finger moves.
                val timer = autoPaper.timer
                timer.isRunning = false
                // Clearing isRunning as well lets the later start() call schedule again, since
                // start() returns early while running.
                timer.handler.removeCallbacksAndMessages(null)
            }

            ViewPager2.SCROLL_STATE_IDLE -> {
                val position = autoPaper.currentPosition
                autoPaper.carouselAdapter?.let {
                    if (it.isLooping()) {
                        // In looping mode index 0 mirrors the last real page and itemCount - 1
                        // mirrors the first, e.g. 3 real pages give 5 items and jumps 0→3 and 4→1
                        // without animation.
                        when (position) {
                            0 -> {
                                // realCount is the index of the last real page, because index 0 is
                                // taken by its mirror.
                                val realCount = it.realCount
                                autoPaper.pager.setCurrentItem(realCount, false)                    }
                            it.itemCount - 1 -> {
                                autoPaper.pager.setCurrentItem(1, false)
                            }
                        }
                    }
                }
                // Restarts after any idle state, not only after a drag; start() ignores the call
                // if already running.
                autoPaper.timer.start()
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // Stored unconverted, because the idle branch compares it against 0 and itemCount - 1, and
        // only padded indices reach those values.
        autoPaper.currentPosition = position
        val realPosition = autoPaper.carouselAdapter?.let {
            if (it.isLooping()) {
                it.toRealPosition(position)
            } else {
                position
            }
        } ?: position
        // Throws if no carousel adapter is set, unlike the null-tolerant lookup above.
        val realCount = autoPaper.carouselAdapter!!.realCount
        // Listeners always receive the real page index, never the padded looping index.
        autoPaper.listener?.onPageChanged(realPosition, realCount)
    }
}
