/*
 * Forwards any tap to panel.onClick(); the tapped view is ignored.
 */
package app.match.callbacks

import android.view.View

/** Tap on the floating match icon: handled like a tap on the panel (FloatingMatchPanel.onClick). */
class FabIconClickListener(private val panel: FloatingMatchPanel) : View.OnClickListener {
    override fun onClick(v: View?) {
        panel.onClick()
    }
}
