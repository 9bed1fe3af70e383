/*
 * Callback taking a Boolean: stores it in the moment's showTranslated flag, then has the activity
 * refresh its content from that moment.
 */
package com.lorrebex.qb.features.moments

import com.lorrebex.libs.net.Moment
import kotlin.jvm.internal.Lambda

/**
 * 设置动态的隐藏状态后刷新页面内容。
 */
class MomentToggleCallback(
    private val moment: Moment,
    private val activity: NormalMomentActivity,
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(hidden: Boolean) {
        moment.showTranslated = hidden
        NormalMomentActivity.refreshContent(activity, moment)
    }
}
