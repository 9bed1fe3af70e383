package com.lorrebex.qb.features.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.qb.databinding.ActivityFeedbackBinding

/** Contact/feedback screen; "from" tells where it was opened (0 settings, 1 login). */
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarFeedback.setLeftBtn { finish() }
        binding.tvFeedbackTab.isSelected = true
        binding.tvFeedbackTab.setOnClickListener { selectTab(true) }
        binding.tvMyFeedbackTab.setOnClickListener { selectTab(false) }
    }

    private fun selectTab(newFeedback: Boolean) {
        binding.tvFeedbackTab.isSelected = newFeedback
        binding.tvMyFeedbackTab.isSelected = !newFeedback
    }

    companion object {
        fun start(context: Context, from: Int) {
            context.startActivity(Intent(context, FeedbackActivity::class.java).putExtra("from", from))
        }
    }
}
