package com.lorrebex.libs.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

object ViewUtils {
    fun boldTitle(view: TextView) { view.paint.isFakeBoldText = true }

    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    fun start(context: Context, cls: Class<out Activity>) = context.startActivity(Intent(context, cls))

    /** A back button that closes the screen it sits on. */
    fun setupBackButton(view: View) = view.setOnClickListener { (view.context as? Activity)?.finish() }

    /** Pads the view by the status bar height so it is not drawn under it. */
    fun fitStatusBar(view: View) = applyInsets(view)

    /** A screen's tool bar: kept clear of the status bar. */
    fun setupToolBar(view: View) = applyInsets(view)

    fun adjustForStatusBar(view: View) = applyInsets(view)

    /** Applies the text appearance the theme gives [attr] (none when the theme has none). */
    fun setTextStyle(view: TextView, attr: Int) {
        val value = TypedValue()
        if (view.context.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) androidx.core.widget.TextViewCompat.setTextAppearance(view, value.resourceId)
    }

    fun applyStatusBarPadding(view: View) = applyInsets(view)

    /** Drops a tap that follows the last one it let through within half a second. */
    class TapGuard {
        private var last = Long.MIN_VALUE / 2

        /** Whether this tap follows the last one within half a second (a repeat to drop). */
        fun isRepeat(): Boolean {
            val now = android.os.SystemClock.elapsedRealtime()
            val fast = now - last < 500
            if (!fast) last = now
            return fast
        }
    }

    private val clicks = TapGuard()

    fun show(view: View) = setVisible(view, true)

    /** Whether this tap follows the last one within half a second (a repeat to drop). */
    fun isFastClick(): Boolean = clicks.isRepeat()

    fun dp2px(context: Context, dp: Float): Float = dpToPx(context, dp).toFloat()

    fun setShown(view: View, shown: Boolean) = setVisible(view, shown)

    fun addStatusBarPadding(view: View) = applyInsets(view)

    fun setStatusBarPadding(view: View) = applyInsets(view)

    /** Colours the text from the theme's colour attribute [attr]; a theme without it leaves the colour. */
    fun setTextColorAttr(view: TextView, attr: Int) {
        val value = TypedValue()
        if (view.context.theme.resolveAttribute(attr, value, true)) view.setTextColor(value.data)
    }

    /** Colours the text from [res]: a theme attribute (as MyDressActivity passes) or a colour resource (as WLMActivity does). */
    fun setTextColorRes(view: TextView, res: Int) =
        if (view.resources.getResourceTypeName(res) == "attr") setTextColorAttr(view, res)
        else view.setTextColor(androidx.core.content.ContextCompat.getColor(view.context, res))

    /** Sets the text view's typeface from a font resource. */
    fun setFontRes(view: TextView, fontRes: Int) {
        view.typeface = androidx.core.content.res.ResourcesCompat.getFont(view.context, fontRes)
    }

    fun adaptStatusBar(view: View) = applyInsets(view)

    fun toVisible(view: View, visible: Boolean) = setVisible(view, visible)

    /** A toolbar drawn over the content, below the status bar. */
    fun constructTransparentToolbar(view: View) = applyInsets(view)

    fun applyInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
    }
}

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.setVisible2(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.applyTopInset() = ViewUtils.applyInsets(this)

fun View.setupBackButton() = ViewUtils.setupBackButton(this)

fun View.fitStatusBar() = ViewUtils.fitStatusBar(this)

fun View.adaptStatusBar() = ViewUtils.fitStatusBar(this)

fun View.adjustForStatusBar() = ViewUtils.adjustForStatusBar(this)

fun View.adjustInsets() = ViewUtils.applyInsets(this)

fun TextView.setTextColorAttr(attr: Int) = ViewUtils.setTextColorAttr(this, attr)

/** [dp] density-independent pixels in pixels. */
fun android.content.Context.dip(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
fun android.content.Context.dpToPx(dp: Float): Float = dip(dp)

fun TextView.underline() {
    paintFlags = paintFlags or TextPaint.UNDERLINE_TEXT_FLAG
}

/** Sets [span] over [start, end) when the range lies inside the text (a missing part gives -1). */
fun android.text.Spannable.applySpan(span: Any, start: Int, end: Int, flags: Int = Spanned.SPAN_INCLUSIVE_EXCLUSIVE) {
    if (start in 0..end && end <= length) setSpan(span, start, end, flags)
}

/** Pads the view below the status bar. */
fun View.paddingStatusBar() = adaptStatusBar()
