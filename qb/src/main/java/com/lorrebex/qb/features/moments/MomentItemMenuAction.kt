/*
 * Menu callback for a summary item: the owner's delete goes to the view model with whether the
 * activity shows its own moment, and others open the report screen with type 3 and log it.
 */
package com.lorrebex.qb.features.moments

import com.lorrebex.libs.net.MomentSummary
import com.lorrebex.qb.features.report.ReportActivity
import com.lorrebex.qb.manager.AnalyticsManager
import kotlin.jvm.internal.Lambda

/**
 * 列表项底部菜单里的操作：属于自己时交给 ViewModel 处理，否则打开举报页（type=3）。
 */
class MomentItemMenuAction(
    private val isSelf: Boolean,
    private val activity: NormalMomentActivity,
    private val summary: MomentSummary,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (isSelf) {
            NormalMomentActivity.getViewModelOf(activity).deleteComment(NormalMomentActivity.isSelfMoment(activity), summary)
        } else {
            // A null content is sent as an empty string.
            ReportActivity.start(activity, 3, summary.userId.toString(), summary.id, summary.content ?: "", NormalMomentActivity.getDiscardLauncher(activity))
            AnalyticsManager.logReport("3")
        }
    }
}
