/*
 * Shows a stack of user cards where cards[0] is the top card. A swipe, the like button or the nope
 * button takes the top card off through swipeTop, which reports the choice to the server and shows
 * the match dialog when the server answers matched. The remaining cards are written to
 * SwipePositionStore after every change and read back when the view is created, so the stack
 * survives view recreation. Only when no list is stored does load ask the server. revoke brings
 * back the last skipped card.
 */
package com.lorrebex.qb.features.home.match.swipe

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.EmptyRequest
import com.lorrebex.libs.net.SwipeRequest
import com.lorrebex.libs.utils.setVisible
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.DialogSwipeMatchBinding
import com.lorrebex.qb.databinding.FragmentSwipeBinding
import com.lorrebex.qb.databinding.ItemSwipeBinding
import com.lorrebex.qb.features.chat.ChatToUserActivity
import com.lorrebex.qb.features.home.recommend.RecommendVideoCoverActivity
import kotlinx.coroutines.launch
import model.RelationRecord

/** 划一划: the server's user cards, stacked; like (right) or skip (left); a mutual like shows the match dialog. */
class SwipeFragment : Fragment() {
    private var _binding: FragmentSwipeBinding? = null
    /**
     * Throws once the view is destroyed; code that resumes after a request checks _binding
     * instead.
     */
    private val binding get() = _binding!!
    private val cards = ArrayList<RelationRecord>()
    /**
     * Only the latest skipped card; a like or a revoke clears it, so revoke returns at most one
     * card.
     */
    private var lastSkipped: RelationRecord? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSwipeBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = SwipeLayoutManager()
        binding.recyclerView.adapter = CardAdapter()
        // Swipe only, with no drag: right is a like and left a skip.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false
            override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) = swipeTop(direction == ItemTouchHelper.RIGHT)
        }).attachToRecyclerView(binding.recyclerView)
        binding.ivLike.setOnClickListener { swipeTop(true) }
        binding.ivNope.setOnClickListener { swipeTop(false) }
        binding.ivRevoke.setOnClickListener { revoke() }
        binding.ivChat.setOnClickListener { cards.firstOrNull()?.let { openChat(it) } }
        binding.ivVideo.setOnClickListener { cards.firstOrNull()?.let { RecommendVideoCoverActivity.start(requireContext(), it, "swipe") } }
        binding.layoutEmpty.tvBtn.setOnClickListener { load() }
        val saved = SwipePositionStore.loadRemaining()
        // A stored list is shown as it is, even an empty one; e.g. an empty stored list shows the
        // empty state without a request.
        if (saved != null) show(saved) else load()
    }

    private fun load() {
        binding.flLoading.setVisible(true)
        binding.tvMatching.startAnimation()
        lifecycleScope.launch {
            val list = try {
                ApiClient.service.getSwipeCards(EmptyRequest()).data.orEmpty()
            } catch (e: Exception) {
                emptyList()
            }
            // lifecycleScope follows the fragment, not its view; if the view is gone, the result
            // is dropped.
            val b = _binding ?: return@launch
            b.tvMatching.stopAnimation()
            b.flLoading.setVisible(false)
            show(list)
        }
    }

    private fun show(list: List<RelationRecord>) {
        cards.clear()
        cards.addAll(list)
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // Saved on every change so the same stack comes back when the view is recreated.
        SwipePositionStore.saveRemaining(cards)
        updateEmpty()
    }

    private fun updateEmpty() {
        binding.layoutEmpty.root.setVisible(cards.isEmpty())
        binding.llSwipe.setVisible(cards.isNotEmpty())
    }

    /** Likes or skips the top card; the server answers whether the like is mutual. */
    private fun swipeTop(like: Boolean) {
        if (cards.isEmpty()) return
        // The card is removed, saved and redrawn before the server answers, so the stack moves at
        // once; a failed request does not bring the card back.
        val card = cards.removeAt(0)
        binding.recyclerView.adapter?.notifyItemRemoved(0)
        SwipePositionStore.saveRemaining(cards)
        // A like clears the undo, so only a skipped card can be revoked.
        lastSkipped = if (like) null else card
        updateEmpty()
        lifecycleScope.launch {
            val matched = try {
                // Only an explicit matched true counts; a missing body or an error counts as no
                // match.
                ApiClient.service.swipe(SwipeRequest(card.userId, like)).data?.matched == true
            } catch (e: Exception) {
                false
            }
            // The dialog needs a live view; after onDestroyView a match is not shown.
            if (matched && _binding != null) showMatch(card)
        }
    }

    /** Brings the last skipped card back on top. */
    private fun revoke() {
        val card = lastSkipped ?: return
        lastSkipped = null
        // Back at index 0, the position swipeTop takes from.
        cards.add(0, card)
        binding.recyclerView.adapter?.notifyItemInserted(0)
        SwipePositionStore.saveRemaining(cards)
        updateEmpty()
    }

    private fun openChat(card: RelationRecord) {
        startActivity(Intent(requireContext(), ChatToUserActivity::class.java).putExtra("user_id", card.userId))
    }

    /** The match dialog: both avatars; send opens the chat with the matched user. */
    private fun showMatch(card: RelationRecord) {
        val dialog = Dialog(requireContext())
        val match = DialogSwipeMatchBinding.inflate(layoutInflater)
        match.tvTip.text = getString(R.string.swipe_match_tip, card.name)
        // The matched user's first photo, with the placeholder while it loads.
        Glide.with(this).load(card.photos.firstOrNull()).placeholder(R.drawable.ph_image).into(match.ivTargetAvatar)
        match.ivClose.setOnClickListener { dialog.dismiss() }
        match.ivSend.setOnClickListener {
            dialog.dismiss()
            openChat(card)
        }
        dialog.setContentView(match.root)
        dialog.window?.setBackgroundDrawableResource(R.drawable.ph_dialog)
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private inner class CardAdapter : RecyclerView.Adapter<CardHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CardHolder(ItemSwipeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = cards.size

        override fun onBindViewHolder(holder: CardHolder, position: Int) = holder.bind(cards[position])
    }

    /**
     * A nested class, not inner, so holders keep no reference to the fragment.
     */
    private class CardHolder(val item: ItemSwipeBinding) : RecyclerView.ViewHolder(item.root) {
        fun bind(card: RelationRecord) {
            item.tvName.text = card.name
            item.tvAge.text = card.age.toString()
            item.ivVip.setVisible(card.vipLevel > 0)
            item.ivVerify.setVisible(card.verifyStatus == 1)
            // Reset on every bind because holders are reused between cards.
            item.ivSwipeLike.setVisible(false)
            item.ivSwipeNope.setVisible(false)
            item.viewPager.adapter = PhotoAdapter(card.photos)
            // The counter starts on the first photo: e.g. four photos show 1/4 and none show 0/0.
            item.tvNum.text = "${minOf(1, card.photos.size)}/${card.photos.size}"
            // Tapping the left or right side pages back or forward through the photos.
            item.viewLeft.setOnClickListener { item.viewPager.currentItem = item.viewPager.currentItem - 1 }
            item.viewRight.setOnClickListener { item.viewPager.currentItem = item.viewPager.currentItem + 1 }
        }
    }

    private class PhotoAdapter(val photos: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); scaleType = ImageView.ScaleType.CENTER_CROP }) {}

        override fun getItemCount() = photos.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Glide.with(holder.itemView).load(photos[position]).placeholder(R.drawable.ph_image).into(holder.itemView as ImageView)
        }
    }
}
