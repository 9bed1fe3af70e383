/*
 * Shows a tip popup above the chat's anchor view. It inflates a layout, sets the tip text and
 * pushes the arrow image to the end with a 10dp margin. It then measures the content, because the
 * popup's own size sets the dropdown offsets.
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
import app.image.ViewUtils
import com.video.andr.R
import com.obnotro.vc.func.chat.ChatActivity

class ShowTipPopupTask(
    private val activity: ChatActivity
) : Runnable {
    override fun run() {
        val contentView: View = LayoutInflater.from(activity)
            .inflate(R.layout.fn, null)
        contentView.findViewById<TextView>(R.id.a6z).setText(R.string.yi)
        val params = contentView.findViewById<ImageView>(R.id.n_).layoutParams as LinearLayout.LayoutParams
        // This margin keeps the arrow 10dp from the popup's end edge.
        params.setMarginEnd(ViewUtils.dpToPx(10f).toInt())
        // Gravity.END keeps the arrow at the end edge in right-to-left layouts too.
        params.gravity = Gravity.END
        // WRAP_CONTENT on both axes sizes the window to its content.
        val popupWindow2: PopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow2.setBackgroundDrawable(null)
        popupWindow2.setFocusable(true)
        popupWindow2.setOutsideTouchable(true)
        // measure(0, 0) uses UNSPECIFIED specs to get the wrap-content size, since without it
        // measuredWidth and measuredHeight stay 0 and the offsets break. For example, an anchor
        // width of 200, a 300x80 px popup and a dp scale of 2 give x = 100 - 300 + 40 = -160 and y
        // = -(72 + 80) = -152.
        popupWindow2.getContentView().measure(0, 0)
        // place the tip above the anchor, its arrow end near the anchor's centre
        popupWindow2.showAsDropDown(
            activity.binding.anchorView, activity.binding.anchorView.width / 2 - popupWindow2.contentView.measuredWidth + ViewUtils.dpToPx(
                20f
            ).toInt(),
            -(ViewUtils.dpToPx(36f).toInt() + popupWindow2.getContentView().measuredHeight),
            Gravity.TOP
        )
    }

}
