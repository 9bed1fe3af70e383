/*
 * Keeps the activity it was built with and finishes it on any click of its view.
 */
package app.video.chat.func.call.ui

import android.app.Activity
import android.view.View

/** The hang-up notice's tap: it closes the notice screen. */
class HangupClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
