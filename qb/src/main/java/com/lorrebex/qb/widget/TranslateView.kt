/*
 * Adds a translation bar under the chat input. It reads the text in the hosting activity's input
 * field and sends it, with the chosen target language code, to the translate API. It then shows
 * the result, and a second tap copies that result back into the input field. The mode value moves
 * the bar through untranslated (0), translating (1) and translated (2). updateState sets the mode
 * together with the button label and spinner, and the click handlers choose their action from
 * mode. The target language name and code persist in preferences and are replaced as a pair from
 * LanguageSelectDialog.
 */
package com.lorrebex.qb.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.google.gson.JsonParseException
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.TranslateRequest
import com.lorrebex.libs.net.TranslateResponse
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.OnSingleClickListener
import com.lorrebex.libs.utils.PrefBoolean
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.LayoutTranslateBinding
import com.lorrebex.qb.features.chat.ChatToUserActivity
import com.lorrebex.qb.features.chat.LanguageSelectDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import retrofit2.HttpException

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

class TranslateView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    private  val languageSwitch : ImageView
    private val translateText: TextView
    private val translateOrUse: TextView
    private val translateLoading : ImageView


    /**
     * The name is shown as the hint and the code is sent to the API. They are stored as two
     * preferences, defaulting to English and en, and are only written together in the dialog
     * callback.
     */
    private val translateLanguagePref = PrefBoolean.create("1Vb6cCWjmvpxV87R", "English")
    private var translateLanguage: String by translateLanguagePref
    private val translateLanguageCodePref = PrefBoolean.create("kXyeFKBheBfTRoUr", "en")
    private var translateLanguageCode: String by translateLanguageCodePref


    /**
     * The lookup is deferred until first use, which only happens on a click. The cast requires
     * this view to live in a ChatToUserActivity and fails in any other context.
     */
    private val editTextLazy = lazy {
        (context as ChatToUserActivity).findViewById<ChatEditText>(R.id.etInput).editText
    }

    private val editText:EditText
        get() = editTextLazy.value

    /**
     * Setting a value moves the cursor to the end so typing continues after the inserted text. An
     * empty value skips setSelection.
     */
    private var inputText: String
    get() =  editText.text.toString()
    set(value) {
        editText.setText(value)
        if(value.isNotEmpty()) {
            editText.setSelection(value.length)
        }
    }

    // 0：待翻译，1：翻译中，2：已翻译
    var mode = 0

    private var loadingAnimator: ObjectAnimator? = null

    init {
        val binding =
            LayoutTranslateBinding.inflate(LayoutInflater.from(context), this)

        this.languageSwitch = binding.languageSwitch
        this.translateText = binding.translateText
        this.translateOrUse = binding.translateOrUse
        this.translateLoading = binding.translateLoading

        this.orientation = HORIZONTAL
        this.gravity = Gravity.CENTER_VERTICAL

        // The hint shows the target language name while no translation is displayed.
        translateText.hint = translateLanguage
        languageSwitch.setOnClickListener(object : OnSingleClickListener {
            override fun onSingleClick(view: View) {
                LanguageSelectDialog(context).apply{
                    // A new language discards any translation shown in the old one. updateState(0)
                    // also clears translateText.
                    setOnLanguageSelected { language, code ->
                        translateLanguage = language
                        translateLanguageCode = code
                        translateText.hint = language
                        updateState(0)
                    }
                }.show()
            }
        })

        translateOrUse.setOnClickListener(object : OnSingleClickListener {
            override fun onSingleClick(view: View) {
                // Mode 1 falls to the empty branch, so taps during a running request do not start
                // a second one.
                when(mode) {
                    0 -> requestTranslate()
                    2 -> {
                        // The translation is read before it is cleared. updateState(0) then clears
                        // translateText again and restores the Translate label.
                        inputText = translateText.text.toString()
                        translateText.text = ""
                        updateState(0)
                    }
                    else -> {}
                }
            }
        })
    }

    // 点击翻译
    private fun requestTranslate() {
        // Whitespace-only input, e.g. "  ", sends nothing and leaves the mode unchanged.
        if(inputText.trim().isEmpty())  {
            return
        }
        updateState(1)
        // Collection is tied to the activity's lifecycle scope, so the request is cancelled when
        // the activity is destroyed.
        val scope = (context as ChatToUserActivity).lifecycleScope

        // flowOn only moves this upstream block to Dispatchers.IO. onEach and catch run in the
        // collector's context, the lifecycle scope's main dispatcher, where views may be touched.
        flow {
            val repo = ApiClient.service
            val req = TranslateRequest(
                srcText =inputText,
                targetLanguage = translateLanguageCode,
                devId = ScreenUtils.getDeviceId(),
            )

            val resp = repo.translate(req)
            emit(resp)
        }
            .flowOn(Dispatchers.IO)
            .onStart { }
            .onEach { resp ->
                if (resp.isSuccess()) {
                    val info = resp.data

                    // A successful response can still carry a failed translation. Null data or a
                    // non-zero code, e.g. 1, shows the failure toast and resets to mode 0.
                    if (info?.code == 0) {
                        translateText.text = resp.data?.text ?: ""
                        updateState(2)
                    } else {
                        ToastUtils.show(context,  R.string.translate_failed)
                        updateState(0)
                    }
                }else{
                    // The exception is thrown so the downstream catch handles API errors the same
                    // way as network and parsing errors.
                    throw com.lorrebex.libs.net.ApiException(resp.code, resp.message)
                }
            }
            .catch { t ->
                val result = ApiResult<TranslateResponse>()
                result.exception = t

                when (t) {
                    is com.lorrebex.libs.net.ApiException -> {
                        result.code = t.code
                        result.message = t.msg
                    }

                    is HttpException -> {
                        // Status 400 maps to -100, and any other status, e.g. 503, maps to -200.
                        // The raw error body becomes the message, and it also becomes the data if
                        // it parses as a TranslateResponse.
                        if (t.code() == 400) {
                            result.code = -100
                        } else {
                            result.code = -200
                        }
                        val body = t.response()
                        val errorBodyString = body?.errorBody()?.string()
                        if (errorBodyString != null) {
                            result.message = errorBodyString
                            try {
                                val json = GsonHolder.gson.fromJson(
                                    errorBodyString,
                                    TranslateResponse::class.java
                                )
                                result.data = json
                            } catch (t: Exception) {
                                result.data = null
                            }
                        }
                    }

                    is SSLHandshakeException -> {
                        result.code = -300
                    }

                    is SocketTimeoutException,
                    is UnknownHostException,
                    is IOException -> {
                        result.code = -200
                    }

                    is JsonParseException -> {
                        result.code = -400
                    }

                    else -> {
                        result.code = -500
                    }
                }
                AppDispatchers.handleError(result, true)
                ToastUtils.show(context,  R.string.translate_failed)
                updateState(0)
            }
            .onCompletion { }.launchIn(scope)
    }

    fun updateState(queueMode: Int) {
        mode = queueMode
        // Each state change first stops the previous spinner animator and hides the spinner, so
        // only mode 1 shows it.
        loadingAnimator?.cancel()
        loadingAnimator = null
        ViewUtils.setVisible(translateLoading, false)

        // Values other than 0 to 2 only stop the spinner and leave the labels unchanged.
        when (mode) {
            0 -> {
                translateOrUse.text = context.getString(R.string.translate)
                // Mode 0 clears any translation. Mode 2 keeps the text that onEach wrote before
                // calling updateState(2).
                translateText.text = ""
            }
            1 -> {
                translateOrUse.text = context.getString(R.string.translate) + "..."

                ViewUtils.setVisible(translateLoading, true)
                // A fresh infinite animator starts on each entry to mode 1; it is cancelled on
                // the next state change.
                val imageIconAnimator = ObjectAnimator.ofFloat(translateLoading, "rotation", 0f, 360f)
                imageIconAnimator.interpolator = LinearInterpolator()
                imageIconAnimator.repeatCount    = ObjectAnimator.INFINITE
                imageIconAnimator.duration      = 1500
                imageIconAnimator.start()
                loadingAnimator = imageIconAnimator
            }
            2 -> {
                translateOrUse.text = context.getString(R.string.use)
            }

        }
    }
}
