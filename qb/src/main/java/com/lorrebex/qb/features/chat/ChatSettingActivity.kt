package com.lorrebex.qb.features.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.fitStatusBar
import com.lorrebex.libs.utils.setVisible
import com.lorrebex.qb.R
import com.lorrebex.qb.applyNameStyle
import com.lorrebex.qb.setAge
import com.lorrebex.qb.databinding.ActivityChattoReportBinding
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.features.report.ReportActivity
import com.lorrebex.qb.features.user.UserActionDialog
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.qb.util.PendantHelper
import kotlinx.coroutines.launch

class ChatSettingActivity : BaseActivity<ActivityChattoReportBinding>() {

    companion object {
        fun start(activity: Activity, uid: String) {
            val intent = Intent(activity, ChatSettingActivity::class.java)
            intent.putExtra("uid", uid)
            activity.startActivity(intent)
        }
    }

    override fun provideViewModel(): BaseViewModel? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The relation is read once here; every listener below captures this snapshot rather than
        // reading it again on click.
        val uid = intent.getStringExtra("uid") ?: ""
        val relation = BlockDataSource.getRelation(uid)

        binding.apply {
            toolbar.fitStatusBar()
            toolbar.setLeftBtn {
                finish()
            }

            clDetails.setOnClickListener {
                UserProfileActivity.start(this@ChatSettingActivity, 1, uid = relation.uid.toInt())
            }
            ImageLoader.load(ivDetailInfoAvatar, AvatarUrls.getAvatarUrl(relation.avatar))
            ivDetailInfoAvatar.setPendant(PendantHelper.getPendant(relation.pendant))
            tvDetailInfoName.text = relation.nickname
            tvDetailInfoName.applyNameStyle(relation.nameEffect, relation.nameColor)
            tvDetailInfoAge.setAge(relation.age)
            // Only a gender value of 1 shows the male icon; every other value, including unknown,
            // shows the female icon.
            ivDetailInfoGender.setImageResource(if (relation.gender == 1) R.drawable.ic_gender_male else R.drawable.ic_gender_female)
            ivDetailInfoVip.setVisible(relation.isVip)
            ivDetailInfoVerify.setVisible(relation.isVerified)
            tvReport.setOnClickListener {
                ReportActivity.startReportChat(this@ChatSettingActivity, relation.nickname, relation.uid)
                AnalyticsManager.trackReport("6")
            }
            tvBlock.setOnClickListener {
                val dialog = UserActionDialog(this@ChatSettingActivity)
                dialog.setOnConfirmListener {
                    // The block runs in the activity's scope, so closing the dialog does not
                    // cancel it before finish() runs.
                    this@ChatSettingActivity.lifecycleScope.launch {
                        // The activity closes only after setBlock returns, so the loading
                        // indicator covers the whole request.
                        showLoading()
                        // Both uid.toInt() and relation.uid.toInt() throw if the extra was absent,
                        // because the empty-string default is not a number.
                        BlockDataSource.setBlock(uid.toInt(), true)
                        dismissLoading()
                        finish()
                    }
                }
                dialog.show()
            }
        }
    }
}
