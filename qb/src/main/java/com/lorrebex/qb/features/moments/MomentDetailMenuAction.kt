/*
 * Menu callback for the detail screen: the owner deletes the moment by id through the activity's
 * view model, and anyone else opens the report screen and logs a report event.
 */
package com.lorrebex.qb.features.moments

import com.lorrebex.libs.net.Moment
import com.lorrebex.qb.features.report.ReportActivity
import com.lorrebex.qb.manager.AnalyticsManager
import kotlin.jvm.internal.Lambda

/**
 * 动态详情底部菜单按钮点击时的操作。
 *
 * 如果动态属于自己：派发 delete。
 * 否则：打开 `ReportActivity`，type=2。
 */
class MomentDetailMenuAction(
    private val isSelf: Boolean,
    private val activity: NormalMomentActivity,
    private val moment: Moment,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (isSelf) {
            NormalMomentActivity.getViewModelOf(activity).deleteMoment(moment.momentId)
        } else {
            // Passes report type 2 with the author id as a string, the moment id and its content.
            ReportActivity.start(activity, 2, moment.userId.toString(), moment.momentId, moment.content, NormalMomentActivity.getCommentLauncher(activity))
            AnalyticsManager.logReport("2")
        }
    }
}
