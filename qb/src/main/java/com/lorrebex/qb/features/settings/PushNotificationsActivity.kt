/*
 * Lets the user switch eight push-notification categories on or off, each identified by a key from
 * "0" to "7". initView makes this activity the click listener for every switch row and seeds each
 * row from the view model's isPushEnabled. Clicks only flip the switch in the view, so the
 * switches hold the pending choice. onStop then reads all eight and writes them back through
 * LoginUserManager.setPushSettings as one string.
 */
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

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.fitStatusBar(binding.toolbarPushOpts)
        binding.toolbarPushOpts.setLeftBtn { onBackClick(it) }

        binding.sblMessages.setOnClickListener(this)
        binding.sblNewMatches.setOnClickListener(this)
        binding.sblLikes.setOnClickListener(this)
        binding.sblNewVisit.setOnClickListener(this)
        binding.sblLike.setOnClickListener(this)
        binding.sblComment.setOnClickListener(this)
        binding.sblCommentReply.setOnClickListener(this)
        binding.sblCommentLike.setOnClickListener(this)

        // Each key here must match the one appended for the same row in onStop, or a saved setting
        // would reload into a different switch.
        binding.sblMessages.setSwitchSelected(viewModel.isPushEnabled("0"))
        binding.sblNewMatches.setSwitchSelected(viewModel.isPushEnabled("1"))
        binding.sblLikes.setSwitchSelected(viewModel.isPushEnabled("2"))
        binding.sblNewVisit.setSwitchSelected(viewModel.isPushEnabled("3"))
        binding.sblLike.setSwitchSelected(viewModel.isPushEnabled("4"))
        binding.sblComment.setSwitchSelected(viewModel.isPushEnabled("5"))
        binding.sblCommentReply.setSwitchSelected(viewModel.isPushEnabled("6"))
        binding.sblCommentLike.setSwitchSelected(viewModel.isPushEnabled("7"))
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    private fun onBackClick(v: View?) {
        finish()
    }

    /**
     * Matches the clicked view against each binding field. A view that is none of the eight does
     * nothing, and nothing is saved here.
     */
    override fun onClick(v: View?) {
        if (v == binding.sblMessages) {
            binding.sblMessages.toggleSwitch()
        } else if (v == binding.sblNewMatches) {
            binding.sblNewMatches.toggleSwitch()
        } else if (v == binding.sblLikes) {
            binding.sblLikes.toggleSwitch()
        } else if (v == binding.sblNewVisit) {
            binding.sblNewVisit.toggleSwitch()
        } else if (v == binding.sblLike) {
            binding.sblLike.toggleSwitch()
        } else if (v == binding.sblComment) {
            binding.sblComment.toggleSwitch()
        } else if (v == binding.sblCommentReply) {
            binding.sblCommentReply.toggleSwitch()
        } else if (v == binding.sblCommentLike) {
            binding.sblCommentLike.toggleSwitch()
        }
    }

    /**
     * Saving in onStop stores the choices whenever the screen stops, whether by back navigation or
     * by going to the background, with no separate save action.
     */
    override fun onStop() {
        super.onStop()

        // With Messages, Likes and Comment like on, the string is "0,2,7". With only Messages and
        // Likes on it is "0,2,", and with all off it is empty.
        val value = StringBuilder()
        if (binding.sblMessages.getSwitchSelected()) {
            value.append("0").append(",")
        }
        if (binding.sblNewMatches.getSwitchSelected()) {
            value.append("1").append(",")
        }
        if (binding.sblLikes.getSwitchSelected()) {
            value.append("2").append(",")
        }
        if (binding.sblNewVisit.getSwitchSelected()) {
            value.append("3").append(",")
        }
        if (binding.sblLike.getSwitchSelected()) {
            value.append("4").append(",")
        }
        if (binding.sblComment.getSwitchSelected()) {
            value.append("5").append(",")
        }
        if (binding.sblCommentReply.getSwitchSelected()) {
            value.append("6").append(",")
        }
        if (binding.sblCommentLike.getSwitchSelected()) {
            value.append("7")
        }
        // Replaces the stored value with the full set built above rather than merging with it.
        LoginUserManager.setPushSettings(value.toString())
    }
}
