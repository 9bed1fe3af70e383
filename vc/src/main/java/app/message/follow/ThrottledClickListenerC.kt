/*
 * Click listener that runs its action unless isFastClick reports true for its constructor view.
 */
package app.message.follow

import android.view.View
import app.image.isFastClick

/**
 * 短时间内不触发重复调用的点击事件监听器
 */
class ThrottledClickListenerC(private val view: View, private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (!view.isFastClick) {
            action()
        }
    }
}
