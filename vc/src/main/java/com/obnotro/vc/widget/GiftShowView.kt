package com.obnotro.vc.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.video.andr.R
import com.obnotro.vc.databinding.LayoutChatGiftShowBinding
import app.chat.input.GiftShowCloseListener
import app.chat.room.controller.PriceInfo
import app.gift.GiftUtil
import app.beauty.glide.AppRequestManager
import app.im.user.config.VcConfig
import app.image.dpToPxWithContext as dpToPx
import app.image.setSpanSafe

/**
 * Overlay that shows one gift's image or animation with its name, count and price, then closes
 * itself on a tap.
 */
class GiftShowView : FrameLayout {
    val binding: LayoutChatGiftShowBinding

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = LayoutChatGiftShowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @SuppressLint("SetTextI18n")
    fun showGift(count: Int, price: Int, giftId: Int, showPrice: Boolean) {
        // Resets what an earlier gift left in the view before loading the new one.
        binding.giftView.setLoops(0)
        binding.giftView.clearSource()
        // An unknown gift id leaves the view cleared and not made visible.
        val gift = GiftUtil.getGift(giftId, null) ?: return
        // effectType 0 is a static image loaded with Glide; 1 is an SVGA animation. Other values
        // load nothing.
        when (gift.effectType) {
            0 -> {
                (Glide.with(this) as AppRequestManager).load(gift.image).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // The binding cannot be null; the safe call has no effect.
                        binding.giftView?.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        binding.giftView?.setImageDrawable(null)
                    }
                })
            }

            1 -> {
                val svgaView = binding.giftView
                GiftUtil.loadSvgaIntoView(svgaView, gift.animation)
            }
        }
        // alignType 0 centres a 280dp box with info at its bottom; 1 fills the view; 2 pins the
        // box to the bottom with info on top; 3 pins it to the top with info at the bottom. Other
        // values keep the last layout.
        when (gift.alignType) {
            0 -> {
                val infoParams = FrameLayout.LayoutParams(dpToPx(280f), dpToPx(280f))
                infoParams.gravity = Gravity.CENTER
                binding.contentLayout.layoutParams = infoParams

                binding.giftView.scaleType = ImageView.ScaleType.FIT_CENTER

                val params = binding.infoLayout.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                binding.infoLayout.layoutParams = params
            }

            1 -> {
                val svgaViewParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                binding.contentLayout.layoutParams = svgaViewParams

                binding.giftView.scaleType = ImageView.ScaleType.FIT_CENTER

                val tvParams = binding.infoLayout.layoutParams as FrameLayout.LayoutParams
                tvParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                binding.infoLayout.layoutParams = tvParams
            }

            2 -> {
                val params = FrameLayout.LayoutParams(dpToPx(280f), dpToPx(280f))
                params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                binding.contentLayout.layoutParams = params

                binding.giftView.scaleType = ImageView.ScaleType.FIT_CENTER

                val infoParams = binding.infoLayout.layoutParams as FrameLayout.LayoutParams
                infoParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                binding.infoLayout.layoutParams = infoParams
            }

            3 -> {
                val params = FrameLayout.LayoutParams(dpToPx(280f), dpToPx(280f))
                params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                binding.contentLayout.layoutParams = params

                binding.giftView.scaleType = ImageView.ScaleType.FIT_CENTER

                val infoParams = binding.infoLayout.layoutParams as FrameLayout.LayoutParams
                infoParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                binding.infoLayout.layoutParams = infoParams
            }
        }
        binding.nameView.text = gift.giftName
        binding.priceView.text = "x$count"
        val priceString = PriceInfo.INSTANCE.formatGiftPrice(price)
        if (priceString != null) {
            val stringBuilder = context.getString(R.string.tt, priceString)
            val spannableString = SpannableString(stringBuilder)
            val colorText = ForegroundColorSpan(resources.getColor(R.color.cb))
            // Colors only the leading price part; this relies on the formatted string starting
            // with the price.
            spannableString.setSpanSafe(colorText, 0, priceString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.countView.text = spannableString
            // The price shows only when requested and the config flag is off; a null formatted
            // price always hides it.
            val isShow = showPrice && !VcConfig.getInstance().maskFunction
            binding.countView.visibility = if (isShow) VISIBLE else GONE
        } else {
            binding.countView.visibility = GONE
        }
        // Set on every call, so each show installs a fresh close listener.
        setOnClickListener(GiftShowCloseListener(this))
        this.visibility = VISIBLE
    }
}
