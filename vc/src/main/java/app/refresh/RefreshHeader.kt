/*
 * Refresh header contract exposing heights and the view, plus pull and lifecycle calls.
 */
package app.refresh

import android.view.View

/**
 * desc：刷新头部接口
 */
interface RefreshHeader {
    val visibleHeight: Int
    val criticalViewHeight: Int
    val view: View
    fun pull(delta: Float)
    fun release(): Boolean
    fun cancel()
    fun complete()
    fun finish()
}
