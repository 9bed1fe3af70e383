/*
 * Shows invite totals and a paged list of reward records. The init block picks a gender-dependent
 * icon, earnings color and empty-state text, then wires the RecyclerView with a load-more footer
 * that starts disabled. Callers push data in with setupInviteDetail for the totals and with
 * setupRewardDetail once per page of records. Each page is appended to the shared adapter, and the
 * list is then resized to fit.
 */
package com.obnotro.vc.func.invite.reward

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.video.andr.R
import app.image.setSpanSafe
import app.im.message.CommonUtils
import com.obnotro.vc.bean.InviteRecodeResponse
import com.obnotro.vc.bean.InviteRewardRecodesResponse
import com.obnotro.vc.databinding.LayoutRewardsBinding
import app.chat.input.LoadMoreFooter
import app.invite.reward.InviteRewardLoadMoreListener
import app.user.info.UserInfoMgr

class InviteRewardLayout(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    private val binding: LayoutRewardsBinding
    private val adapter: InviteRewardAdapter = InviteRewardAdapter()

    /**
     * This class never invokes this callback itself; it is public so that other code can assign
     * it.
     */
    var rewardLoadListener: (() -> Unit)? = null

    init {
        this.binding = LayoutRewardsBinding.inflate(LayoutInflater.from(context), this, true)

        var emptyText= ""
        var highlightText = ""
        // The first branch is taken only when gender is exactly 0; a null profile or any other
        // value falls to the else branch.
        if (UserInfoMgr.get.userProfile.value?.gender == 0) {
            binding.icon.setImageResource(R.drawable.xc)
            binding.totalEarnText.setTextColor(Color.parseColor("#FFB000"))
            emptyText = context.getString(R.string.md)
            highlightText = context.getString(R.string.me)
        } else {
            binding.icon.setImageResource(R.drawable.xd)
            binding.totalEarnText.setTextColor(Color.parseColor("#BC7AEB"))
            emptyText = context.getString(R.string.mf)
            highlightText = context.getString(R.string.mg)
        }
        val styledString = SpannableString(emptyText)
        // 字体加载失败时跳过其余初始化
        run setup@{
            styledString.apply {
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#43D7A0"))
                // If highlightText does not occur in emptyText, indexOf returns -1, so start is -1
                // and end is highlightText.length - 1 when passed to setSpanSafe.
                val start = emptyText.indexOf(highlightText)
                val end = emptyText.indexOf(highlightText) + highlightText.length
                setSpanSafe(foregroundColorSpan, start, end,
                    android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                val typeface = ResourcesCompat.getFont(context, R.font.mulish_bold)
                typeface?.let {
                    // Only the typeface's style flags are applied, not the font itself.
                    val boldSpan = StyleSpan(it.style)
                    setSpanSafe(
                        boldSpan,
                        emptyText.indexOf(highlightText),
                        emptyText.indexOf(highlightText) + highlightText.length,
                        android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } ?: return@setup
            }
            binding.emptyText.text = styledString
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.setLoadingMoreFooter(LoadMoreFooter(context))
            binding.recyclerView.setLoadingMoreEnabled(false)
            binding.recyclerView.setLoadingListener(InviteRewardLoadMoreListener(this))
        }
    }

    fun setupInviteDetail(inviteRecodeResponse: InviteRecodeResponse) {
        binding.inviteCountText.text = "${inviteRecodeResponse.invitationCount}"
        // String.format uses the default locale, so the decimal separator follows the device
        // settings; for example, 12.5 shows as "12.50".
        binding.totalEarnText.text = "%.2f".format(inviteRecodeResponse.totalEarn)
    }

    fun setupRewardDetail(response: InviteRewardRecodesResponse) {
        // Load-more stays enabled only while the server reports further pages.
        binding.recyclerView.setLoadingMoreEnabled(response.hasNext)
        binding.recyclerView.loadMoreComplete()
        // An empty page hides the list, even if earlier pages already added items to it.
        if (response.content.isEmpty()) {
            binding.emptyText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyText.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            adapter.run {
                // Items are appended rather than replaced; for example, with 10 existing items and
                // 5 new ones, the insert is notified at position 10 with a count of 5.
                val count = items.size
                items.addAll(response.content)
                notifyItemRangeInserted(count, response.content.size)
            }

            // 每一项的高度
            val itemHeight = CommonUtils.dp2px(60).toInt()
            // 设置最大高度，超过则使用最大高度
            val maxHeight = CommonUtils.dp2px(676).toInt()
            // The height grows by 60dp per item and is capped at 676dp; for example, 5 items give
            // 300dp, while 12 items (720dp) are capped to 676dp.
            val recyclerViewHeight = minOf(adapter.itemCount * itemHeight, maxHeight)

            binding.recyclerView.layoutParams.apply {
                height = recyclerViewHeight
            }.also {
                // Assigning layoutParams again requests a layout pass; changing the height field
                // alone would not re-measure the view.
                binding.recyclerView.layoutParams = it
            }
        }
    }

}
