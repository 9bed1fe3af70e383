package com.lorrebex.qb.features.moments

import android.view.View
import com.lorrebex.libs.utils.ViewUtils

/**
 * 防抖 click listener 包装器：[ViewUtils.isFastClick] 判定为快速重复点击时忽略本次点击，
 * 否则委托给 [delegate]。
 *
 * @property delegate 通过防抖后调用的真正 listener
 * @property v 回调中要原样转发给 [delegate] 的 view
 */
class ThrottledClickListener(
    val delegate: View.OnClickListener,
    val v: View,
) : View.OnClickListener {
    /**
     * The incoming view is ignored; the view passed at construction is forwarded, so one delegate
     * can serve several wrappers.
     */
    override fun onClick(view: View) {
        if (!ViewUtils.isFastClick()) {
            delegate.onClick(v)
        }
    }
}
