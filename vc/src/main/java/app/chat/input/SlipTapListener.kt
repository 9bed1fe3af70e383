/*
 * Forwards single taps on a SlipMoreRecyclerView to its click listener and reports the tap to the
 * detector as not handled.
 */
package app.chat.input

import android.view.GestureDetector
import android.view.MotionEvent
import com.obnotro.vc.widget.SlipMoreRecyclerView

class SlipTapListener(private val view: SlipMoreRecyclerView) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        view.clickListener?.onClick(view)
        return false
    }
}
