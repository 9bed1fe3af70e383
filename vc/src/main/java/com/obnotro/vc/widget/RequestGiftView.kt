package com.obnotro.vc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.chat.input.GiftSendClickListener
import app.chat.input.RequestGiftLifecycleScopeProvider
import app.chat.input.RequestGiftLongPollJob
import app.chat.input.RequestGiftPayPollJob
import app.chat.input.RequestGiftPollJob
import app.core.common.loadImage
import app.image.getFormattedString
import com.obnotro.vc.bean.Gift
import com.obnotro.vc.databinding.LayoutRequestGiftBinding
import com.video.andr.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The partner's gift request above the chat's input: the gift and count asked for, its countdown, send and close.
 */
class RequestGiftView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    private val binding = LayoutRequestGiftBinding.inflate(LayoutInflater.from(context), this)

    /** Send tapped: the partner's id, the gift, and false (not from the bag). */
    @JvmField
    var onSend: ((Long, Gift, Boolean) -> Unit)? = null

    /** The request closed: its code and why ("1" closed by the user, "2" timed out). */
    var onClose: ((Int, String) -> Unit)? = null

    /** Seconds the request has run. */
    var elapsed = DEFAULT_STATE

    /** The top-up entrance whose screen pauses the countdown ("19": 30 s, "20": 60 s); null: 30 s, no pause. */
    var payEntrance: String? = null
        private set

    private var job: Job? = null

    init {
        visibility = GONE
    }

    /** Shows the request of count of the gift from the partner (userId, name) and starts its countdown. */
    fun showGift(userId: Long, name: String, gift: Gift, count: Int, closeCode: Int, payEntrance: String?) {
        hideGift()
        this.payEntrance = payEntrance
        elapsed = DEFAULT_STATE
        visibility = VISIBLE
        binding.ivRequestGift.loadImage(gift.image)
        binding.tvRequestGift.text = getFormattedString(R.string.request_gift_asks, name, gift.giftName, count)
        binding.tvRequestCost.text = (gift.price * count).toString()
        binding.tvRequestSend.setOnClickListener(GiftSendClickListener(this, userId, gift))
        binding.ivRequestClose.setOnClickListener {
            hideGift()
            onClose?.invoke(closeCode, "1")
        }
        binding.requestGiftTimer.start(if (payEntrance == "20") 60_000L else 30_000L)
        job = RequestGiftLifecycleScopeProvider(this).invoke()?.launch {
            when (payEntrance) {
                "19" -> RequestGiftPayPollJob(this@RequestGiftView, closeCode).run()
                "20" -> RequestGiftLongPollJob(this@RequestGiftView, closeCode).run()
                else -> RequestGiftPollJob(this@RequestGiftView, closeCode).run()
            }
        }
    }

    fun hideGift() {
        visibility = GONE
        binding.requestGiftTimer.stop()
        job?.cancel()
        job = null
    }
}
