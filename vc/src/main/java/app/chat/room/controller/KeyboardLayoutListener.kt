/*
 * Infers keyboard show and hide from changes in the window's visible height, comparing each layout
 * pass with the one before.
 */
package app.chat.room.controller

import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * 键盘高度变化监听
 */
class KeyboardLayoutListener(
    private val tracker: KeyboardHeightTracker,
) : ViewTreeObserver.OnGlobalLayoutListener {
    private val visibleFrame = Rect()
    private var lastVisibleHeight = 0

    override fun onGlobalLayout() {
        tracker.contentView?.getWindowVisibleDisplayFrame(visibleFrame)
        val visibleHeight = minOf(tracker.screenHeight, visibleFrame.height())
        // The first pass only records a baseline. A drop of over 200px means the keyboard is
        // shown: going from 2000 to 1200 stores max(800, minKeyboardHeight) and reports 800. A
        // rise of over 200px means it is hidden.
        if (lastVisibleHeight == 0) {
            lastVisibleHeight = visibleHeight
            return
        }
        val heightDifference = lastVisibleHeight - visibleHeight
        if (heightDifference > 200) {
            if (heightDifference != tracker.keyBoardHeight || !tracker.heightSaved) {
                val adjustedHeight = maxOf(heightDifference, tracker.minKeyboardHeight)
                tracker.keyBoardHeight = adjustedHeight
                tracker.listener?.onKeyboardHeightChanged(heightDifference)
                tracker.heightSaved = true
            }
            tracker.keyboardVisible = true
            tracker.listener?.onKeyboardVisibilityChanged(true)
        } else if (visibleHeight - lastVisibleHeight > 200) {
            tracker.keyboardVisible = false
            tracker.listener?.onKeyboardVisibilityChanged(false)
        }
        // Because the baseline moves on every pass, a keyboard that stays open gives a difference
        // of 0 on the next pass.
        lastVisibleHeight = visibleHeight
    }
}
