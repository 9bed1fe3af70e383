/*
 * Lets the user view and change their voice and video call prices. On start it fills both price
 * buttons from the logged-in user's effective prices, falling back to configured defaults when a
 * price is 0. Tapping either button opens one shared PriceSelectDialog set to type 0 (voice) or 1
 * (video). Confirming sends the price to the view model for eligible users, or opens a sign-up web
 * page for everyone else. The view model's result refreshes the labels on success and shows its
 * message either way.
 */
package com.lorrebex.qb.features.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.ActivityChatSetCallPriceBinding
import com.lorrebex.qb.features.web.H5Activity
import com.lorrebex.qb.R
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.ChatConfigManager
import com.lorrebex.qb.manager.ConfigManager
import com.lorrebex.qb.manager.LoginUserManager
import dialog.PriceSelectDialog
import java.util.Locale

class ChatSetCallPriceActivity : BaseActivity<ActivityChatSetCallPriceBinding>() {

    /**
     * This same instance is returned by provideViewModel, so the base activity works with the view
     * model whose results are observed here.
     */
    private val viewModel: CallPriceViewModel by viewModels()

    override fun initView(state: Bundle?) {
        AnalyticsManager.trackCallPricePageShow()
        val toolbar = binding.toolbarSetCallPrice
        ViewUtils.adjustForStatusBar(toolbar)
        binding.toolbarSetCallPrice.setLeftBtn {
            finish()
        }

        updatePriceLabels()

        // One dialog serves both buttons, so setType must run before show for the confirm callback
        // to receive the right type.
        val priceDialog = PriceSelectDialog(this)
        priceDialog.setOnConfirm { type, price ->
            if (LoginUserManager.isStar2 || LoginUserManager.hasAgencyHostTag) {
                viewModel.updatePrice(type, price)
            } else {
                showToast(R.string.sign_up_required)
                H5Activity.start(this, ConfigManager.getUrl("ms_sign_up"))
            }
            // Confirm events are tracked whether or not an update was sent.
            if (type == 0) {
                AnalyticsManager.trackVoicePriceConfirm()
            } else {
                AnalyticsManager.trackVideoPriceConfirm()
            }
        }

        binding.csBtnVoicePrice.setOnClickListener {
            priceDialog.setType(0)
            priceDialog.show()
            AnalyticsManager.trackVoicePriceClick()
        }

        binding.csBtnVideoPrice.setOnClickListener {
            priceDialog.setType(1)
            priceDialog.show()
            AnalyticsManager.trackVideoPriceClick()
        }

        // The result unpacks as success flag, message and type; the message toast appears on
        // failure as well as success.
        viewModel.callPriceResult.observe(this) { (success, message, type) ->
            if (success) {
                updatePriceLabels()
                if (type == 0) {
                    AnalyticsManager.trackVoicePriceUpdated()
                } else {
                    AnalyticsManager.trackVideoPriceUpdated()
                }
            }
            ToastUtils.show(this, message)
        }
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    private fun updatePriceLabels() {
        // A stored price of exactly 0f is treated as unset, so the configured default is shown
        // instead.
        val voice = LoginUserManager.getEffectiveAudioPrice().let {
            if (it == 0f) ChatConfigManager.defaultVoicePrice() else it
        }
        binding.csBtnVoicePrice.setRedContent(
            getFormattedString(
                R.string.call_price_format,
                String.format(Locale.ROOT, "%d", kotlin.math.abs(voice.toInt()))
            )
        )
        val video = LoginUserManager.getEffectiveVideoPrice().let {
            if (it == 0f) ChatConfigManager.defaultVideoPrice() else it
        }
        binding.csBtnVideoPrice.setRedContent(
            getFormattedString(
                R.string.call_price_format,
                String.format(Locale.ROOT, "%d", kotlin.math.abs(video.toInt()))
            )
        )
    }

    companion object {
        /**
         * No extras are passed; the screen reads everything it needs from the managers.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ChatSetCallPriceActivity::class.java))
        }
    }
}
