/*
 * Runs as a posted task and does nothing once the activity is finishing. Otherwise it inflates the
 * tip layout, sets the private-photo text and shows it in an outside-touchable popup anchored to
 * the private-photo button.
 */
package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.obnotro.vc.func.chat.ChatActivity
import com.video.andr.R

/** The private-photo guide: the chat's tip popup (as ShowPopupRunnable's) above the private-photo button. */
class PrivatePhotoGuideRunnable(private val activity: ChatActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        val view = LayoutInflater.from(activity).inflate(R.layout.fn, null)
        view.findViewById<TextView>(R.id.a6z).setText(R.string.chat_private_photo)
        PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
            contentView.measure(0, 0)
            // measure(0, 0) gives the popup's natural height, and the offset lifts it above the
            // button: a 48px button and a 60px popup give -108.
            showAsDropDown(activity.binding.ivPrivatePhoto, 0, -(activity.binding.ivPrivatePhoto.height + contentView.measuredHeight))
        }
    }
}
