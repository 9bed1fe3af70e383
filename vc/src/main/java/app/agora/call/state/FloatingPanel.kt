/*
 * Creates the panel view on the first getView and caches it; a null result is retried on the next
 * call.
 */
package app.agora.call.state

import android.view.View

abstract class FloatingPanel : FloatWindowContent {
    @JvmField protected var view: View? = null
    override fun getView(): View? {
        if (view != null) {
            return view;
        }
        view = createView()
        return view
    }
}
