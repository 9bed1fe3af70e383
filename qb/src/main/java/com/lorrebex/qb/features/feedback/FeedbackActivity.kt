/*
 * Hosts two pages in a ViewPager2: the new-feedback form at position 0 and the user's feedback
 * list at 1, with two tab labels kept in step with the page. Tapping a label moves the pager, and
 * the page callback then updates both highlights, so swipes and taps end in the same state. A
 * successful submission in the activity's view model reloads the list and switches to it.
 */
package com.lorrebex.qb.features.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.qb.databinding.ActivityFeedbackBinding

/** Contact/feedback screen; "from" tells where it was opened (0 settings, 1 login). Tabs: a new feedback, and the user's feedbacks. */
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {
    private val viewModel by viewModels<FeedbackViewModel>()

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarFeedback.setLeftBtn { finish() }
        binding.vpFeedback.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment = if (position == 0) FeedbackFragment() else MyFeedbacksFragment()
        }
        binding.vpFeedback.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tvFeedbackTab.isSelected = position == 0
                binding.tvMyFeedbackTab.isSelected = position == 1
            }
        })
        // Marks the form's tab directly, without waiting for the pager to report a page.
        binding.tvFeedbackTab.isSelected = true
        binding.tvFeedbackTab.setOnClickListener { selectTab(true) }
        binding.tvMyFeedbackTab.setOnClickListener { selectTab(false) }
        // The new-reply badge is shown only while the observed value is true.
        FeedbackManager.newReply().observe(this) { binding.tvFeedbackNew.visibility = if (it) View.VISIBLE else View.GONE }
        // a sent feedback shows in the user's list
        viewModel.submitted.observe(this) {
            // A null value means the submission failed, so the form stays on screen.
            if (it != null) {
                viewModel.loadFeedbacks()
                selectTab(false)
            }
        }
    }

    private fun selectTab(newFeedback: Boolean) {
        binding.vpFeedback.currentItem = if (newFeedback) 0 else 1
    }

    companion object {
        fun start(context: Context, from: Int) {
            context.startActivity(Intent(context, FeedbackActivity::class.java).putExtra("from", from))
        }
    }
}
