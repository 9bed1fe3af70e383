/*
 * Shows one gift with its price. bindGift looks the gift up in GiftRepository, fills the price
 * text, picks an animated or static icon, and arranges the icon and price container by the gift's
 * layout type. Animated gifts play from a local file in the SvgaView when that file exists;
 * otherwise the icon falls back to a Glide image load into img. Only one of anim and img is
 * visible at a time. Callers set playOnceFinish and setLoops to hear when a single-loop animation
 * ends, and call hide to stop playback.
 */
package com.lorrebex.qb.widget

import model.Gift

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lorrebex.libs.utils.CoinFormatter
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.LayoutChatGiftDetailBinding
import com.lorrebex.qb.manager.ChatConfigManager
import com.lorrebex.qb.manager.ConfigManager
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.qb.manager.LoginUserManager

import java.io.File

class GiftShowView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    val anim: SvgaView
    val img: ImageView
    val tvPrice: TextView
    val llPriceContainer: LinearLayout
    val verifyAccountDesc: TextView
    val verifyAccount: TextView

    init {
        val inflate = LayoutChatGiftDetailBinding.inflate(LayoutInflater.from(context), this, true)
        anim = inflate.msvShowGiftIcon
        img = inflate.ivShowGiftIcon
        tvPrice = inflate.tvShowGiftPrice
        llPriceContainer = inflate.llPriceContainer
        verifyAccountDesc = inflate.tvVerifyAccountDesc
        verifyAccount = inflate.tvVerifyAccountHighlight
        // The finish callback fires only when loops is exactly 1, so with any other loop count
        // playOnceFinish is never invoked.
        anim.setOnFinish {
            if (anim.getLoops() == 1) {
                playOnceFinish?.invoke()
            }
        }
    }

    private fun setAnim(gift: Gift) {
        val localPath = gift.localPath()
        // Both a known path and an existing file are needed; a gift whose animation file is absent
        // is shown through its static image instead.
        if (localPath != null && File(localPath).exists()) {
            img.visibility = View.GONE
            anim.visibility = View.VISIBLE
            anim.play(File(localPath))
        } else {
            setImage(gift)
        }
    }

    /**
     * Kept so the next setImage can cancel the previous request; otherwise a slow earlier load
     * could finish after a newer gift and show the wrong icon.
     */
    private var imageTarget: SimpleTarget<Drawable>? = null

    private fun setImage(gift: Gift) {
        img.visibility = View.VISIBLE
        anim.visibility = View.GONE
        imageTarget?.let { Glide.with(img).clear(it) }
        imageTarget = Glide.with(img).load(gift.imageUrl()).into(object : SimpleTarget<Drawable>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // A failed load blanks the icon rather than leaving the previous gift's image in
                // place.
                img.setImageDrawable(null)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                img.setImageDrawable(resource)
            }

        })
    }

    fun setLoops(loop: Int) {
        anim.setLoops(loop)
    }

    private fun setScaleType(type: ImageView.ScaleType) {
        img.scaleType = type
        anim.setScaleType(type)
    }

    fun hide() {
        anim.stopPlay()
        visibility = View.GONE
    }

    /**
     * Invoked from the finish handler set in init, and only for single-loop playback.
     */
    var playOnceFinish: (() -> Unit)? = null

    fun bindGift(price: Float, count: Int, giftId: Int, hidePrice: Boolean, isVerifyMode: Boolean = false) {
        val gift: Gift = GiftRepository.getGift(giftId)
        val formatPrice = CoinFormatter.format(price)
        if (isVerifyMode) {
            // In verify mode the price digits get the highlight colour and a 24dp size, where the
            // true flag makes the size density-independent; the surrounding text keeps the view's
            // style.
            val spText = context.getString(R.string.anchor_verify_gift_price, formatPrice)
            val sp = SpannableString(spText)
            val startIndex = sp.indexOf(formatPrice)
            CoinFormatter.setSpan(sp, ForegroundColorSpan(ScreenUtils.getColor(this, R.color.gift_price_highlight)), startIndex, startIndex + formatPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val sizeSpan = AbsoluteSizeSpan(24, true)
            CoinFormatter.setSpan(sp, sizeSpan, startIndex, startIndex + formatPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvPrice.text = sp
        } else {
            // Outside verify mode a gender2 of 0 hides the price text; any other value shows the
            // price highlighted by colour only, without the size span.
            if (LoginUserManager.gender2 == 0) {
                ViewUtils.setVisible(tvPrice, false)
            } else {
                val spText = context.getString(R.string.gift_price, formatPrice)
                val sp = SpannableString(spText)
                val startIndex = sp.indexOf(formatPrice)
                CoinFormatter.setSpan(sp, ForegroundColorSpan(ScreenUtils.getColor(this, R.color.gift_price_highlight)), startIndex, startIndex + formatPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvPrice.text = sp
                ViewUtils.setVisible(tvPrice, true)
            }
        }
        // setAnim may still fall back to setImage when the gift has no local animation file.
        if (gift.isAnim()) {
            setAnim(gift)
        } else {
            setImage(gift)
        }
        // A null layout type counts as 0. Types 0 and 1 fill the view and differ only in scale
        // type; types 2 and 3 wrap content and set only gravity, keeping whatever scale type an
        // earlier bind left. Any other value leaves the previous layout untouched.
        when (gift.layoutType() ?: 0) {
            0 -> {
                val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                // apply mutates the shared params object, so img also receives the centred
                // gravity.
                anim.layoutParams = params.apply { gravity = Gravity.CENTER }
                img.layoutParams = params

                setScaleType(ImageView.ScaleType.CENTER_INSIDE)

                // The cast requires the container's current params to be FrameLayout.LayoutParams.
                llPriceContainer.layoutParams = (llPriceContainer.layoutParams as LayoutParams).apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
            }
            1 -> {
                val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                anim.layoutParams = params
                img.layoutParams = params

                setScaleType(ImageView.ScaleType.FIT_CENTER)

                llPriceContainer.layoutParams = (llPriceContainer.layoutParams as LayoutParams).apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
            }
            2 -> {
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                // The icon sits at the bottom with the price container at the top; type 3 mirrors
                // this arrangement.
                anim.layoutParams = params.apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
                img.layoutParams = params

                llPriceContainer.layoutParams = (llPriceContainer.layoutParams as LayoutParams).apply { gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL }
            }
            3 -> {
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                anim.layoutParams = params.apply { gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL }
                img.layoutParams = params

                llPriceContainer.layoutParams = (llPriceContainer.layoutParams as LayoutParams).apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
            }
            else -> {

            }
        }
        // hidePrice hides the whole container, prompts included, without changing their own
        // visibility.
        if (hidePrice) {
            llPriceContainer.visibility = View.GONE
        } else {
            llPriceContainer.visibility = View.VISIBLE
            // The verify prompt is considered only when gender2 is 1 and needVerifyReward2 is on.
            // An authState2 of 1 hides it and any other state shows it, subject to the price check
            // below.
            if (LoginUserManager.gender2 == 1 && ConfigManager.needVerifyReward2) {
                if (LoginUserManager.authState2 == 1) {
                    // INVISIBLE rather than GONE keeps the prompts' space, so the container keeps
                    // its size.
                    verifyAccountDesc.visibility = View.INVISIBLE
                    verifyAccount.visibility = View.INVISIBLE
                } else {
                    verifyAccountDesc.visibility = View.VISIBLE
                    verifyAccount.visibility = View.VISIBLE
                }
                //价格是否大于最低价格
                if (price > ChatConfigManager.getMinPrice(GiftRepository.getGift(giftId).priceType(), !isVerifyMode) * count) {
                    // Reached when price exceeds the minimum times count. For example, a minimum
                    // of 10 and a count of 3 give 30, so a price of 30 keeps the prompt while 31
                    // hides it.
                    verifyAccountDesc.visibility = View.INVISIBLE
                    verifyAccount.visibility = View.INVISIBLE
                }
            } else {
                verifyAccountDesc.visibility = View.INVISIBLE
                verifyAccount.visibility = View.INVISIBLE
            }
        }
    }

    fun setVerifyAccountListener(listener: OnClickListener) {
        verifyAccount.setOnClickListener(listener)
    }
}
