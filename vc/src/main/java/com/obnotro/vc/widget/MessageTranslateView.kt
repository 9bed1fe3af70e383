package com.obnotro.vc.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.chat.input.RequestTranslateLambda
import app.chat.input.TranslateFailureListener
import app.chat.input.TranslateResetAction
import app.chat.input.TranslateResultHandler
import app.chat.input.TranslateStateTwoHandler
import app.chat.input.TranslateSuccessListener
import app.chat.room.controller.DeviceInfo
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.launchRequest
import app.user.info.UserInfoMgr
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.obnotro.vc.bean.TranslateRequest
import com.obnotro.vc.func.chat.ChatActivity
import com.video.andr.R
import im.message.TextMessage

/**
 * The translation line under a received text in the chat. State 0 offers the translation, 1 runs
 * it, 2 tells it failed (a tap tries again), 3 shows the translated text. Results are kept in the
 * chat's translateCache by message id (first: the detected language, second: the translation).
 */
class MessageTranslateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var textMessage: TextMessage? = null

    var translateResult: String = ""

    val translateTextView: TextView = TextView(context).apply {
        textSize = 13f
        setTextColor(Color.parseColor("#FF2879BD"))
    }

    private var messageId: String = ""

    private var state = DEFAULT_STATE

    init {
        orientation = VERTICAL
        addView(translateTextView)
        setOnClickListener {
            if (state == 0 || state == 2) {
                requestTranslate()
            }
        }
    }

    /** Detects the text's language; TranslateSuccessListener offers a translation when it is not the system's. */
    fun translate(id: String, text: String) {
        messageId = id
        LanguageIdentification.getClient().identifyLanguage(text)
            .addOnSuccessListener(TranslateSuccessListener(this, id))
            .addOnFailureListener(TranslateFailureListener.instance)
    }

    fun bindMessage(id: String, language: String, result: String) {
        messageId = id
        translateResult = result
        saveTranslateResult(textMessage?.text ?: "", language, result)
    }

    fun updateState(state: Int) {
        this.state = state
        translateTextView.text = when (state) {
            1 -> context.getString(R.string.chat_translate_running)
            2 -> context.getString(R.string.chat_translate_failed)
            3 -> translateResult
            else -> context.getString(R.string.chat_translate_offer)
        }
    }

    fun saveTranslateResult(text: String, language: String, result: String) {
        (context as? ChatActivity)?.translateCache?.put(messageId, Pair(language, result))
    }

    /** The message's text in the system language, from /api/v1/translate. */
    suspend fun getTranslate(): String {
        val text = textMessage?.text ?: ""
        val response = ServiceFactory.getService(ApiService::class.java).translate(
            TranslateRequest(text, DeviceInfo.getSystemLanguage(), UserInfoMgr.get.userId2.toString(), context.packageName)
        )
        return response.data?.takeIf { it.isNotEmpty() } ?: throw IllegalStateException(response.errorMsg)
    }

    private fun requestTranslate() {
        val text = textMessage?.text ?: return
        (context as? LifecycleOwner)?.launchRequest(
            RequestTranslateLambda(this),
            onSuccess = TranslateResultHandler(this, text),
            onError = TranslateStateTwoHandler(this),
            onStart = TranslateResetAction(this),
            showErrorToast = false
        )
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
