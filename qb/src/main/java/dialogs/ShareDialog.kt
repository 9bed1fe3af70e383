/*
 * Fills a confirm dialog with the invite title, the reward rate as a percent, and a button that
 * hands the invite link text to ScreenUtils.shareText.
 */
package dialogs

import android.app.Activity
import com.lorrebex.libs.net.InviteStats
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.manager.ConfigManager
import com.lorrebex.qb.manager.LoginUserManager
import dialog.ConfirmDialog

/** The invite page's share offer: what a friend's spending earns ([stats]' first rate) and a button that shares the invite link. */
class ShareDialog(activity: Activity, stats: InviteStats) : ConfirmDialog(activity) {
    init {
        setTitleRes(R.string.invite_share_title)
        // The rate is a fraction: 0.155 becomes 15.5, which truncates to 15.
        setContent(activity.getString(R.string.invite_share_content, ScreenUtils.formatPercent((stats.firstRate * 100).toInt())))
        setPositiveButton(R.string.invite_share) {
            ScreenUtils.shareText(activity, ConfigManager.getUrl("share_link") + LoginUserManager.inviteCode)
        }
    }
}
