/*
 * Pairs a per-instance floating view with one activity reference that all instances share through
 * the companion. The WeakReference lets that activity be collected.
 */
package app.ui.player.overlay

import android.app.Activity
import java.lang.ref.WeakReference

/** One in-app popup: the floating view to attach to the decor view of [activity]. */
class OverlayWindow {
    @JvmField var floatingView: FloatingView? = null

    companion object {
        /** The activity whose decor view holds (or will hold) the popup. */
        @JvmField var activity: WeakReference<Activity>? = null
    }
}
