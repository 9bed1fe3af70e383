package com.lorrebex.qb.features.settings

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.ActivityPushNotificationsBinding
import com.lorrebex.qb.manager.LoginUserManager

/**
 * 系统消息提醒
 */
class PushNotificationsActivity :
    BaseActivity<ActivityPushNotificationsBinding>(),
    View.OnClickListener {

    private val viewModel: PushNotificationsViewModel by viewModels()

    /**
     * Each switch is paired with a fixed key "0" to "7". The same key must be used when reading
     * the switch here and when writing it in onStop.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        ViewUtils.fitStatusBar(getBinding().toolbarPushOpts)
        getBinding().toolbarPushOpts.setLeftBtn { onBackClick(it) }

        getBinding().sblMessages.setOnClickListener(this)
        getBinding().sblNewMatches.setOnClickListener(this)
        getBinding().sblLikes.setOnClickListener(this)
        getBinding().sblNewVisit.setOnClickListener(this)
        getBinding().sblLike.setOnClickListener(this)
        getBinding().sblComment.setOnClickListener(this)
        getBinding().sblCommentReply.setOnClickListener(this)
        getBinding().sblCommentLike.setOnClickListener(this)

        // Initial states come from the view model before any taps, so onClick only flips the shown
        // state and sends nothing.
        getBinding().sblMessages.setSwitchSelected(viewModel.isPushEnabled("0"))
        getBinding().sblNewMatches.setSwitchSelected(viewModel.isPushEnabled("1"))
        getBinding().sblLikes.setSwitchSelected(viewModel.isPushEnabled("2"))
        getBinding().sblNewVisit.setSwitchSelected(viewModel.isPushEnabled("3"))
        getBinding().sblLike.setSwitchSelected(viewModel.isPushEnabled("4"))
        getBinding().sblComment.setSwitchSelected(viewModel.isPushEnabled("5"))
        getBinding().sblCommentReply.setSwitchSelected(viewModel.isPushEnabled("6"))
        getBinding().sblCommentLike.setSwitchSelected(viewModel.isPushEnabled("7"))
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    private fun onBackClick(v: View?) {
        finish()
    }

    /**
     * A tap only changes the switch locally; all choices are saved together when the screen stops.
     */
    override fun onClick(v: View?) {
        if (v == getBinding().sblMessages) {
            getBinding().sblMessages.toggleSwitch()
        } else if (v == getBinding().sblNewMatches) {
            getBinding().sblNewMatches.toggleSwitch()
        } else if (v == getBinding().sblLikes) {
            getBinding().sblLikes.toggleSwitch()
        } else if (v == getBinding().sblNewVisit) {
            getBinding().sblNewVisit.toggleSwitch()
        } else if (v == getBinding().sblLike) {
            getBinding().sblLike.toggleSwitch()
        } else if (v == getBinding().sblComment) {
            getBinding().sblComment.toggleSwitch()
        } else if (v == getBinding().sblCommentReply) {
            getBinding().sblCommentReply.toggleSwitch()
        } else if (v == getBinding().sblCommentLike) {
            getBinding().sblCommentLike.toggleSwitch()
        }
    }

    /**
     * Saving in onStop stores the choices whether the user leaves by back, home or another screen.
     * It writes again on every stop, even if nothing changed.
     */
    override fun onStop() {
        super.onStop()

        // The keys are appended in ascending order, each followed by a comma except "7". For
        // example, if all are on the value is "0,1,2,3,4,5,6,7"; with only 0 and 2 on it is
        // "0,2,". If none are on, an empty string is stored.
        val value = StringBuilder()
        if (getBinding().sblMessages.getSwitchSelected()) {
            value.append("0").append(",")
        }
        if (getBinding().sblNewMatches.getSwitchSelected()) {
            value.append("1").append(",")
        }
        if (getBinding().sblLikes.getSwitchSelected()) {
            value.append("2").append(",")
        }
        if (getBinding().sblNewVisit.getSwitchSelected()) {
            value.append("3").append(",")
        }
        if (getBinding().sblLike.getSwitchSelected()) {
            value.append("4").append(",")
        }
        if (getBinding().sblComment.getSwitchSelected()) {
            value.append("5").append(",")
        }
        if (getBinding().sblCommentReply.getSwitchSelected()) {
            value.append("6").append(",")
        }
        if (getBinding().sblCommentLike.getSwitchSelected()) {
            value.append("7")
        }
        LoginUserManager.setPushSettings(value.toString())
    }
}
