/*
 * Hierarchy listener that collapses the system status bar background the moment it is added, by
 * scaling its width to zero. Removals are ignored.
 */
package app.image

import android.view.View
import android.view.ViewGroup

class StatusBarHierarchyListener : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child != null && child.id == android.R.id.statusBarBackground) {
             // 设置宽度为 0
             child.scaleX = 0f
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        // do nothing
    }
}
