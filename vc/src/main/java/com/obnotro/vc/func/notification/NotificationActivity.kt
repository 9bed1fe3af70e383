package com.obnotro.vc.func.notification

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.im.message.MessageSender
import app.notification.NotificationInnerMgr
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.widget.CustomActionBar

/**
 * Notices from the "administrator" account (official notices and story likes), newest on top.
 * Opening the screen reads the stored notices and marks the administrator conversation as read;
 * both unread badges are then cleared. The tabbed pager (StoryLikeFragment, OfficialNoticeFragment)
 * is not part of this screen yet; [defaultTab] names the tab to open first (0 story likes).
 */
class NotificationActivity : BaseActivity() {
    private lateinit var listLayout: LinearLayout
    private val shownIds = HashSet<Long>()

    override fun createContentView(): View {
        val actionBar = CustomActionBar(this, null)
        actionBar.setLeftClickListener { onBackPressed() }
        listLayout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(actionBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(ScrollView(context).apply { addView(listLayout) }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun initView() {
        NotificationInnerMgr.getInstance().notificationLiveData.observe(this) { pair ->
            val notice = pair.first ?: return@observe
            // the last notice is delivered again on observe and by the history load
            if (!shownIds.add(notice.id)) return@observe
            MessageSender.markC2CAsRead(NotificationInnerMgr.ADMIN_ID)
            listLayout.addView(TextView(this).apply { text = notice.message }, 0)
        }
    }

    override fun initData() {
        NotificationInnerMgr.getInstance().loadHistory()
        NotificationInnerMgr.getInstance().clearUnread(true)
        NotificationInnerMgr.getInstance().clearUnread(false)
    }

    companion object {
        @JvmField var defaultTab = 0
    }
}
