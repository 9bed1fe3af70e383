/*
 * Wraps a PopupWindow built from a Builder. The window exists from construction, and show measures
 * the content to place it against the anchor. With outside-touchable on, the popup is also
 * focusable, so a tap outside closes it and the dismiss listener runs.
 */
package guide

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A one-time guide bubble shown next to an anchor view (above it with Gravity.TOP, else below). */
class GuidePopup private constructor(private val builder: Builder) {
    private val window = PopupWindow(builder.content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        isOutsideTouchable = builder.outsideTouchable
        isFocusable = builder.outsideTouchable
        setOnDismissListener { builder.onDismiss?.invoke() }
    }

    fun show() {
        // Nothing shows unless there is both an anchor and content.
        val anchor = builder.anchor ?: return
        val content = builder.content ?: return
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // A drop-down sits below the anchor, so placing it above means moving up by the anchor
        // height plus the bubble height plus the gap. With anchor 100, bubble 60 and offset 10
        // this gives -170, leaving the bubble's bottom 10 px above the anchor.
        val y = if (builder.gravity == Gravity.TOP) -(anchor.height + content.measuredHeight + builder.offset) else builder.offset
        window.showAsDropDown(anchor, 0, y)
    }

    fun dismiss() = window.dismiss()

    val isShowing: Boolean get() = window.isShowing

    class Builder(val context: Context) {
        internal var content: View? = null
        internal var anchor: View? = null
        internal var outsideTouchable = false
        internal var gravity = Gravity.BOTTOM
        internal var arrowId = 0
        internal var offset = 0
        internal var onDismiss: (() -> Unit)? = null

        fun setContentView(view: View) = apply { content = view }
        fun setAnchorView(view: View) = apply { anchor = view }
        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }
        fun setGravity(g: Int) = apply { gravity = g }
        /** The bubble's arrow view, which points at the anchor. */
        fun setArrowId(id: Int) = apply { arrowId = id }
        fun setOffset(px: Int) = apply { offset = px }
        fun setOnDismissListener(listener: () -> Unit) = apply { onDismiss = listener }
        fun build() = GuidePopup(this)
    }
}
