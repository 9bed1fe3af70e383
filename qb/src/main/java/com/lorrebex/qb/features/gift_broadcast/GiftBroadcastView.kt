/*
 * Shows gift broadcasts as a rotating banner, with a help button or a lock countdown beneath it.
 * addBroadcast inflates an item, bindItem fills it with styled text, and the item is added to a
 * ViewFlipper that holds at most five children. The newest broadcast's lockState decides between
 * help and lock. For a locked broadcast, the bean is kept in tvLock's tag and a CountdownTicker's
 * LiveData feeds countdownObserver, which updates the label until the lock ends.
 */
package com.lorrebex.qb.features.gift_broadcast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorrebex.libs.net.GiftBroadcast
import com.lorrebex.libs.utils.CountdownTicker
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.libs.utils.setSpanSafely
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ItemGiftBroadcastBinding
import com.lorrebex.qb.databinding.LayoutGiftBroadcastBinding
import com.lorrebex.qb.manager.GiftRepository

class GiftBroadcastView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyle: Int = 0): FrameLayout(context, set, defStyle), View.OnClickListener {
	private val binding = LayoutGiftBroadcastBinding.inflate(LayoutInflater.from(context), this, true)

	private val ticker = CountdownTicker()
	/**
	 * Reads the bean that addBroadcast puts in tvLock's tag, so the tag must be set before this
	 * observer is registered. With unlockTime 60000 and an emitted 45, diff is 15. Only an exact 0
	 * hides the lock and brings back the help button.
	 */
	private val countdownObserver = Observer<Int> {
		val diff = ((binding.tvLock.tag as GiftBroadcast).unlockTime / 1000 - it)
		if (diff == 0L) {
			ticker.reset()
			binding.tvLock.visibility = View.GONE
			binding.tvHelp.visibility = View.VISIBLE
		} else {
			binding.tvLock.text = resources.getString(R.string.countdownLock, diff)
		}
	}

	init {
		visibility = View.GONE
		binding.tvHelp.setOnClickListener(this)
	}

	private fun bindItem(item: ItemGiftBroadcastBinding, bean: GiftBroadcast) {
		val gift = GiftRepository.findGift(bean.giftId)
		// A senderId of -1 gets the default avatar and the anonymousUser string in place of the
		// bean's picture and name.
		if (bean.senderId == -1) {
			item.ivAvatar.setImageResource(R.drawable.ic_default_avatar)
		} else {
			Glide.with(this).load(bean.avatarUrl).circleCrop()
				.placeholder(R.drawable.ic_default_avatar).into(item.ivAvatar)
		}
		val senderName = if (bean.senderId == -1) {
			resources.getString(R.string.anonymousUser)
		} else {
			bean.senderName
		}

		// For any other sender, senderName must be non-null or the !! throws. The first span
		// covers the first senderName.length characters, and the second covers the first
		// occurrence of receiverName in the text.
		val text = resources.getString(R.string.giftBroadcastFormat, senderName!!, bean.receiverName, gift.name, bean.quantity)
		val spannable = SpannableString(text)
		spannable.setSpanSafely(
			UserClickableSpan(context, bean.senderId, resources.getColor(R.color.giftBroadcastUser)),
			0,
			senderName.length,
			Spannable.SPAN_INCLUSIVE_EXCLUSIVE
		)
		spannable.setSpanSafely(
			UserClickableSpan(context, bean.receiverId, resources.getColor(R.color.giftBroadcastUser)),
			spannable.indexOf(bean.receiverName),
			spannable.indexOf(bean.receiverName) + bean.receiverName.length,
			Spannable.SPAN_INCLUSIVE_EXCLUSIVE
		)

		// The text is shown at once without the icon. When the gift image arrives, it is sized to
		// a 15dp square (30 px at density 2) and placed over the first "*". The text is then
		// assigned again so the TextView picks up the new span.
		Glide.with(this).asDrawable().load(gift.imageUrl)
			.placeholder(R.drawable.ic_default_gift_icon)
			.into(object: CustomTarget<Drawable>() {
				override fun onLoadCleared(placeholder: Drawable?) {

				}

				override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
					val pd = ViewUtils.dpToPx(context, 15F).toInt()
					resource.setBounds(0, 0, pd, pd)

					// the "*" in the text is replaced by the gift icon
					spannable.setSpan(
						ImageSpan(resource),
						spannable.indexOf("*"),
						spannable.indexOf("*") + 1,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE
					)

					item.tvText.text = spannable
				}
			})

		item.tvText.text = spannable
		// LinkMovementMethod lets the UserClickableSpans receive taps, and the transparent
		// highlight hides the tap highlight.
		item.tvText.movementMethod = LinkMovementMethod.getInstance()
		item.tvText.highlightColor = Color.TRANSPARENT
	}

	fun addBroadcast(bean: GiftBroadcast) {
		val item = ItemGiftBroadcastBinding.inflate(LayoutInflater.from(context))
		bindItem(item, bean)

		// With five children, the oldest at index 0 is dropped before the new one is added.
		if (binding.viewFlipper.childCount >= 5) {
			binding.viewFlipper.removeViewAt(0)
		}

		binding.viewFlipper.addView(item.root)

		// On the first broadcast the hidden view just becomes visible; after that, showNext flips
		// to the next child.
		if (visibility == VISIBLE) {
			binding.viewFlipper.showNext()
		} else {
			visibility = VISIBLE
		}

		if (bean.lockState == 1) {
			binding.tvHelp.visibility = View.GONE
			binding.tvLock.visibility = View.VISIBLE
			binding.tvLock.tag = bean

			// Restarts the countdown for the new bean: the old registration is dropped, and the
			// ticker is reset and started from 0 before it is observed again.
			ticker.liveData.removeObserver(countdownObserver)
			ticker.reset()
			ticker.setStart(0)
			ticker.liveData.observeForever(countdownObserver)
		} else {
			binding.tvLock.visibility = View.GONE
			binding.tvHelp.visibility = View.VISIBLE
		}
	}

	override fun onClick(v: View?) {
		when (v) {
			binding.tvHelp -> {
				GiftHelpDialog(context).show()
			}
		}
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()

		// observeForever is not tied to a lifecycle, so the observer is removed here; otherwise
		// the ticker keeps calling into the detached view.
		ticker.liveData.removeObserver(countdownObserver)
	}
}
