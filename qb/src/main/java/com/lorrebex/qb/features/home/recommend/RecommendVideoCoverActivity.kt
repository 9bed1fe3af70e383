/*
 * Shows one user's video with avatar, name, age and verification badge, all built from a
 * RelationRecord passed as the "data" extra along with a "from" string. initView closes the screen
 * at once if that extra is missing. Otherwise it stores the userId, binds the header and links the
 * player's progress callback to the progress view. onClick routes the three buttons. More opens a
 * menu with block, which runs in lifecycleScope and then finishes, or report. Chat opens a
 * conversation tagged with the caller's "from" value. Close finishes the activity. onDestroy
 * releases the player.
 */
package com.lorrebex.qb.features.home.recommend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.AvatarUrlResolver
import com.lorrebex.libs.utils.visible
import com.lorrebex.qb.R
import com.lorrebex.qb.TextStyles
import com.lorrebex.qb.databinding.ActivityRecommendVideoCoverBinding
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.features.chat.ChatStarter
import com.lorrebex.qb.features.report.ReportActivity
import com.lorrebex.qb.features.user.MoreMenuDialog
import com.lorrebex.qb.features.user.UserActionDialog
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.AvatarUrls
import kotlinx.coroutines.launch
import model.RelationRecord

class RecommendVideoCoverActivity : BaseActivity<ActivityRecommendVideoCoverBinding>(), View.OnClickListener {

    companion object {
        /**
         * The record goes in through the Serializable putExtra overload, and initView reads it
         * back with getSerializableExtra.
         */
        fun start(context: Context, userInfo: RelationRecord, from: String) {
            val starter = Intent(context, RecommendVideoCoverActivity::class.java)
                .putExtra("data", userInfo)
                .putExtra("from", from)
            context.startActivity(starter)
        }
    }

    /**
     * This is set in initView and stays empty until then. The block action passes it through
     * toInt, so it must be numeric there.
     */
    private var userId = ""

    override fun provideViewModel(): BaseViewModel? {
        // Returning null means this screen has no view model.
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra, or one of another type, closes the screen before any view is bound.
        val userInfo = intent.getSerializableExtra("data") as? RelationRecord
        if (userInfo == null) {
            finish()
            return
        }
        userId = userInfo.userId

        // The progress view starts hidden. The callback below only feeds it values.
        binding.progressView.visible(false)
        Glide.with(this).load(AvatarUrls.fullUrl(AvatarUrlResolver.resolve(userInfo))).circleCrop().placeholder(R.drawable.ic_default_avatar).into(binding.ivAvatar)
        binding.tvName.text = userInfo.name
        TextStyles.setNameStyle(binding.tvName, gender = userInfo.gender, vip = userInfo.vipLevel > 0)
        // An age of zero or less hides the age label entirely.
        if (userInfo.age > 0) {
            TextStyles.setAge(binding.tvAge, userInfo.age)
            binding.tvAge.visible(true)
        } else {
            binding.tvAge.visible(false)
        }
        // Only verifyStatus 1 shows the badge. Any other value hides it.
        binding.ivVerify.visible(userInfo.verifyStatus == 1)
        binding.videoView.setOnProgress { progress ->
            binding.progressView.setProgress(progress)
        }
        binding.videoView.setVideoUrl(AvatarUrls.fullUrl(userInfo.videoUrl))
        binding.ivMore.setOnClickListener(this)
        binding.ivChat.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivMore -> {
                MoreMenuDialog(this, {
                    val userActionDialog = UserActionDialog(this)
                    userActionDialog.setOnConfirmListener {
                        // The block runs in the activity's scope, so closing the dialog does not
                        // cancel it before finish() runs.
                        this@RecommendVideoCoverActivity.lifecycleScope.launch {
                            // Loading stays on screen while setBlock suspends. The activity
                            // finishes only after the block call returns.
                            showLoading()
                            BlockDataSource.setBlock(userId.toInt(), true)
                            dismissLoading()
                            finish()
                        }
                    }
                    userActionDialog.show()
                }, {
                    // The extra is read again here rather than kept from initView. If it is
                    // missing, the report option simply does nothing.
                    val userInfo = intent.getSerializableExtra("data") as? RelationRecord
                    if (userInfo == null) {
                        return@MoreMenuDialog
                    }
                    ReportActivity.startReportUser(this,  userInfo.name,  userInfo.userId)
                    AnalyticsManager.trackReport("9")
                }).show()
            }
            binding.ivClose -> {
                finish()
            }
            binding.ivChat -> {
                val from = intent.getStringExtra("from")
                if (from != null) {
                    ChatStarter.startChat(this, userId, from, true)
                } else {
                    // fallback source when the caller passed none
                    ChatStarter.startChat(this, userId, "999999", true)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released after super.onDestroy, while the binding is still reachable.
        binding.videoView.release()
    }
}
