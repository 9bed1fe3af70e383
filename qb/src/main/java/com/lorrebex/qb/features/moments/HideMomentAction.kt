/*
 * Zero-argument action that marks the moment hidden, mutating it in place, then hands that same
 * moment to the activity's view model update.
 */
package com.lorrebex.qb.features.moments

import com.lorrebex.libs.net.Moment
import kotlin.jvm.internal.Lambda

/**
 * 将动态标记为隐藏后交给 ViewModel 更新。
 */
class HideMomentAction(
    private val moment: Moment,
    private val activity: NormalMomentActivity,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        moment.hidden = true
        NormalMomentActivity.getViewModelOf(activity).updateMoment(moment)
    }
}
