package com.lorrebex.libs.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Told when the soft keyboard opens or closes over a window, with its height in px (0 when closed). */
abstract class KeyboardListener {
    private var shown = false

    abstract fun onKeyboardChanged(show: Boolean, height: Int)

    /** Watches [root] (a window's decor view): the keyboard is the part of it that the visible frame leaves out. */
    fun attach(root: View) {
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            root.getWindowVisibleDisplayFrame(frame)
            val height = root.rootView.height - frame.bottom
            val show = height > root.rootView.height / 5
            if (show != shown) {
                shown = show
                onKeyboardChanged(show, if (show) height else 0)
            }
        })
    }
}
