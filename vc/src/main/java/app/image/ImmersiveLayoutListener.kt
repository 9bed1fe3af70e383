/*
 * Layout-change listener that runs after each layout pass of the view it is attached to. It zeroes
 * any top margin in the watched view's layout params and any top padding on that view. After
 * removing padding, it asks the activity's content root to lay out again. Any exception, such as
 * layout params that are not margin params, is swallowed.
 */
package app.image

import android.app.Activity
import android.view.View
import android.view.ViewGroup

class ImmersiveLayoutListener(private val view: View, private val activity: Activity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        try {
            val layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams)
            if (layoutParams.topMargin > 0) {
                layoutParams.topMargin = 0
                v.layoutParams = layoutParams
            }
            if (view.paddingTop > 0) {
                view.setPadding(view.paddingLeft, 0, view.paddingRight, view.paddingBottom)
                activity.findViewById<View>(android.R.id.content).requestLayout()
            }
        } catch (e: Exception) {
        }
    }
}
