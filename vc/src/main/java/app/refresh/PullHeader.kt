/*
 * Contract for a pull-to-refresh header driven by pull deltas.
 */
package app.refresh

import android.view.View

/**
 * desc：刷新头部模型
 */
public interface PullHeader {
    fun getView(): View

    fun pull(delta: Float)

    fun release(): Boolean

    fun complete()
}
