/*
 * Builds a hint popup and shows it anchored to the quick-message button. It inflates a layout,
 * sets the text, adds a start margin to an icon, and measures the content first so the popup's
 * height can be used to lift it above its default drop-down position.
 */
package app.chat

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.image.dpToPx
import com.video.andr.R
import com.obnotro.vc.func.chat.ChatActivity

class ShowPopupRunnable(private val activity: ChatActivity) : Runnable {
    override fun run() {
        val popupView = LayoutInflater.from(activity).inflate(R.layout.fn, null)
        popupView.findViewById<TextView>(R.id.a6z).setText(R.string.tx)
        val layoutParams =
            popupView.findViewById<ImageView>(R.id.n_).layoutParams as LinearLayout.LayoutParams
        // The margin is changed on the params object the view already holds, so it takes effect at
        // the view's first layout.
        layoutParams.marginStart = 10f.dpToPx().toInt()
        PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(null)
            isFocusable = true
            isOutsideTouchable = true
            // Measuring with unspecified specs gives measuredHeight a value before the window is
            // shown.
            contentView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            // A drop-down normally puts the popup's top at the anchor's bottom. Subtracting the
            // popup height plus 36dp makes the popup's bottom sit 36dp above the anchor's bottom
            // edge. For example, a 100px popup at density 2 gives a yOffset of -72 - 100 = -172.
            val yOffset = -36f.dpToPx().toInt() - contentView.measuredHeight
            showAsDropDown(activity.binding.ivQuickMsg, -5f.dpToPx().toInt(), yOffset, Gravity.TOP)
        }
    }
}
