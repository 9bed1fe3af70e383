/*
 * Extension helpers for everyday view work: visibility toggles, showing or hiding an EditText's
 * soft keyboard, wrapped click listeners, and underline or strike-through paint flags on a
 * TextView. The ViewExtensions object forwards a subset of these to the same extensions, so Java
 * code can call them as static methods.
 */
package app.image

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

var debounceTime = 0L

fun EditText.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.setInvisible(isInvisible: Boolean) {
    // Unlike setVisible, hiding here keeps the view's space by using INVISIBLE rather than GONE.
    this.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

fun View.setClickListener(onClickListener: View.OnClickListener) {
    // Each listener set this way is wrapped in SingleClickListener together with the view; any
    // filtering of clicks happens in that wrapper.
    this.setOnClickListener(SingleClickListener(onClickListener, this))
}

fun EditText.showKeyboard() {
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
}

fun TextView.setUnderline(isUnderline: Boolean) {
    paintFlags = if (isUnderline) {
        // OR sets only the underline bit and keeps the other paint flags; AND with the inverted
        // flag clears only that bit.
        this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        this.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}

fun TextView.setStrikeThrough(isStrikeThrough: Boolean) {
    paintFlags = if (isStrikeThrough) {
        this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        this.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

/**
 * 控制视图的显示状态
 */
fun View.setVisible(show: Boolean) {
    // Showing restores VISIBLE from either INVISIBLE or GONE. Hiding uses GONE and acts only on a
    // VISIBLE view, so an INVISIBLE view stays INVISIBLE when hidden.
    if (show) {
        // 如果原来的状态不是 VISIBLE 才进行真正的显示
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    } else {
        // 如果原来的状态是 VISIBLE 才进行真正的隐藏
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
        }
    }
}

/** The helpers above for callers that name them as ViewExtensions.x(view, ...) (Kotlin or Java). */
object ViewExtensions {
    @JvmStatic fun setVisible(view: View, show: Boolean) = view.setVisible(show)
    @JvmStatic fun setInvisible(view: View, isInvisible: Boolean) = view.setInvisible(isInvisible)
    @JvmStatic fun setClickListener(view: View, listener: View.OnClickListener) = view.setClickListener(listener)
    @JvmStatic fun showKeyboard(editText: EditText) = editText.showKeyboard()
    @JvmStatic fun hideKeyboard(editText: EditText) = editText.hideKeyboard()
}
