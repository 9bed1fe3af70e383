/*
 * Text chat input bar inside a video call, which casts its context to `RtcVideoActivity` and so
 * only works hosted there. A send passes a fast-click guard, a blank check, `MessageChecker` and
 * the sensitive-word check in that order. Sensitive text is shown locally and never sent. Other
 * text goes out via `RtmManager`. On success it is appended both to the activity's list and to
 * `RtcCallManager.chatState().messages`, then recorded in `ChatFilter`. The translator toggle only
 * flips its own selection and reports it to the activity.
 */
package com.lorrebex.qb.features.rtc

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.LayoutRtcTextChatInputBinding
import com.lorrebex.qb.features.rtc.ui.RtcVideoActivity
import com.lorrebex.qb.manager.ChatFilter
import com.lorrebex.qb.manager.MessageChecker
import com.lorrebex.qb.manager.SensitiveWordFilter
import com.lorrebex.rtm.RtmManager
import com.lorrebex.rtm.message.bean.custom.CustomMessage
import com.lorrebex.rtm.message.bean.custom.RtcIm

class RtcTextChatInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, so the init block must add the root itself with full width.
     */
    private val binding = LayoutRtcTextChatInputBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.ivTranslator.setOnClickListener {
            if (ViewUtils.isFastClick()) return@setOnClickListener
            // The new selection decides the toast and is passed to the activity, so the icon state
            // and the activity's chat language stay in step.
            binding.ivTranslator.isSelected = !binding.ivTranslator.isSelected
            if (binding.ivTranslator.isSelected) ToastUtils.show(context, R.string.TRANSLATOR_ON_TIP)
            else ToastUtils.show(context, R.string.TRANSLATOR_OFF_TIP)
            (context as RtcVideoActivity).updateChatLanguage(binding.ivTranslator.isSelected)
        }
        // The send button stays selected for its whole life; only `isEnabled` changes below.
        binding.ivSend.isSelected = true
        binding.ivSend.setOnClickListener {
            if (ViewUtils.isFastClick()) return@setOnClickListener
            val text = binding.etInput.text.toString()
            // The watcher enables send for any non-empty text, so input like "   " enables the
            // button but is dropped here.
            if (text.trim().isEmpty()) return@setOnClickListener
            if (!MessageChecker.check(context, text, 2)) return@setOnClickListener
            // Sensitive text is cleared and listed as the user's own message, but never reaches
            // `RtmManager`; it carries senderId "-1" instead of a server message id.
            if (SensitiveWordFilter.isSensitive(text)) {
                binding.etInput.text.clear()
                binding.ivSend.isEnabled = false
                ChatMessage(
                        senderId = "-1",
                        isMe = true,
                        content = text,
                        isVoice = false,
                        isAi = false,
                        translation = ""
                    ).let {
                        (context as RtcVideoActivity).addChatMessage(it)
                        RtcCallManager.chatState().messages.add(it)
                    }
                return@setOnClickListener
            }
            sendTextMessage(text)
        }
        binding.etInput.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button's enabled state follows whether the field holds any characters at
                // all.
                binding.ivSend.isEnabled = !s.isNullOrEmpty()
            }

        })
        // Initial state is set after the listener is registered, so send starts disabled and the
        // translator starts off.
        binding.ivSend.isEnabled = false
        binding.ivTranslator.isSelected = false
    }

    fun setTranslatorSelected(selected: Boolean) {
        binding.ivTranslator.isSelected = selected
    }

    fun hideInputAndFocus() {
        // `INVISIBLE` keeps the bar's layout space. Focus moves to the field before the activity
        // is asked to hide the keyboard for it.
        visibility = View.INVISIBLE
        binding.etInput.requestFocus()
        (context as RtcVideoActivity).hideKeyboard(binding.etInput)
    }

    private fun sendTextMessage(text: String) {
        RtmManager.sendCustom(RtcCallManager.chatState().peerId, CustomMessage.of(RtcIm("message", text)).toData()) { msg ->
            if (msg == null) {
                ToastUtils.show(context, R.string.SEND_FAILED_TIP)
                return@sendCustom
            }
            run {
                // Nothing is added once the host activity is finishing or destroyed.
                if (context is BaseActivity<*> && (context as BaseActivity<*>).isFinishing) return@sendCustom
                if ((context as BaseActivity<*>).isDestroyed) return@sendCustom
                binding.etInput.text.clear()
                binding.ivSend.isEnabled = false
                ChatMessage(
                        senderId = msg.id,
                        isMe = true,
                        content = text,
                        isVoice = false,
                        isAi = false,
                        translation = ""
                    ).let {
                        (context as RtcVideoActivity).addChatMessage(it)
                        RtcCallManager.chatState().messages.add(it)
                    }
                // Recorded against the peer and room only after a successful send.
                ChatFilter.record(RtcCallManager.chatState().peerId, RtcCallManager.chatState().roomId, text)
            }
        }
    }
}
