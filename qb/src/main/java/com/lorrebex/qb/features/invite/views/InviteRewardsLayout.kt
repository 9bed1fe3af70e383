/*
 * Shows an invite summary and a paged list of rewards. Construction inflates the layout and runs
 * setupViews, which picks the icon and empty text from the user's gender2 value and forwards
 * load-more gestures to rewardLoadListener. The caller fetches each page and passes it to
 * setupRewardDetail, which adds its rows and resizes the list. setupInviteDetail fills the friend
 * count and reward total separately from the list.
 */
package com.lorrebex.qb.features.invite.views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrebex.libs.net.InviteDetailResponse
import com.lorrebex.libs.net.InviteRewardsResponse
import com.lorrebex.libs.utils.CoinFormatter
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.LayoutInviteRewardsBinding
import com.lorrebex.qb.manager.LoginUserManager
import adapters.RewardAdapter

class InviteRewardsLayout : ConstraintLayout {
    lateinit var binding: LayoutInviteRewardsBinding
    /**
     * Invoked on every load-more gesture; while it is null the gesture does nothing here.
     */
    var rewardLoadListener: (() -> Unit)? = null
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val x = inflate(context, R.layout.INVITE_REWARDS, this) // 注意：这里传 this
        binding = LayoutInviteRewardsBinding.bind(x)
        setupViews()
    }
    /**
     * It is declared below the constructor, but as a property initializer it is still set before
     * the constructor body calls setupViews.
     */
    val rewardAdapter = RewardAdapter()
    private fun setupViews() {
        val (text, suffix) = if (LoginUserManager.getGender2()==0) {
            binding.ivRewardType.setImageResource(R.drawable.REWARD_TYPE_A)
            context.getString(R.string.REWARD_TEXT_A) to context.getString(R.string.REWARD_SUFFIX)
        } else {
            binding.ivRewardType.setImageResource(R.drawable.REWARD_TYPE_B)
            context.getString(R.string.REWARD_TEXT_B) to context.getString(R.string.REWARD_SUFFIX)
        }
        val spannableText = SpannableString(text)
        // Only the first occurrence of the suffix inside the chosen text is colored, from its
        // start index to that index plus the suffix length.
        CoinFormatter.setSpan(
            spannableText,
            ForegroundColorSpan(ScreenUtils.getColor(this, R.color.HIGHLIGHT)),
            text.indexOf(suffix),
            text.indexOf(suffix) + suffix.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        binding.tvEmpty.text = spannableText

        binding.rvReward.adapter = rewardAdapter
        binding.rvReward.layoutManager = LinearLayoutManager(context)
        binding.srlInviteRewards.setOnLoadMoreListener {
            rewardLoadListener?.invoke()
        }
    }

    fun setupInviteDetail(inviteDetailResponse: InviteDetailResponse) {
        binding.tvFriends.text = inviteDetailResponse.friendCount().toString()
        // This uses the same gender2 test as setupViews: 0 shows coinReward and any other value
        // shows diamondReward, always with two decimals, so 12.5 becomes "12.50".
        binding.tvReward.text = if (LoginUserManager.getGender2()==0) {
            String.format("%.2f",inviteDetailResponse.coinReward())
        } else {
            String.format("%.2f",inviteDetailResponse.diamondReward())
        }
    }

    fun setupRewardDetail(response: InviteRewardsResponse) {
        // Load more stays enabled while another page exists
        binding.srlInviteRewards.setEnableLoadMore(response.nextPage() != null)
        // The empty view appears only when this page is empty and no earlier page added rows, so
        // an empty later page keeps the rows already shown.
        if (response.items().isEmpty()&& rewardAdapter.itemCount==0) {
            binding.tvEmpty.visibility = VISIBLE
            binding.rvReward.visibility = GONE
        } else {
            ViewUtils.setVisible(binding.srlInviteRewards, true)
            binding.tvEmpty.visibility = GONE
            binding.rvReward.visibility = VISIBLE
            // This page's rows go into the adapter, and the height below uses the adapter's whole
            // count rather than this page alone.
            rewardAdapter.addItems(response.items())
            val fakeWidth =ScreenUtils.dpToPx(60)
            val count = rewardAdapter.itemCount
            val fakeHeight = count * fakeWidth
            val maxHeight = ScreenUtils.dpToPx(676)
            binding.rvReward.updateLayoutParams {
                // Each row adds 60dp, capped at 676dp: 5 rows give 300dp, while 12 rows would give
                // 720dp and stop at 676dp, leaving the rest to scroll.
                height = fakeHeight.coerceAtMost(maxHeight)
            }
        }
    }


}
