package app.chat.input

import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.chat.room.controller.DeviceInfo
import app.statistics.StatisticsReporter
import app.common.util.ColorUtils
import app.image.ToastUtils
import app.image.ViewUtils
import app.core.launchRequest
import com.video.andr.R
import com.obnotro.vc.func.chat.ChatActivity

/**
 * Bar above the chat input that translates the typed text into a chosen language and can hand the
 * result back through onOutput.
 */
class TranslateBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    LinearLayout(context, null, defStyle), View.OnClickListener {

    /**
     * State values are not in flow order: idle, showing, running and result are 0, 1, 2 and 3.
     */
    companion object {
        const val STATE_IDLE = 0
        const val STATE_TRANSLATE_RUNNING = 2 //点击后等待翻译结果
        const val STATE_SHOWING = 1 //等待输入消息并翻译
        const val STATE_RESULT = 3 //输出翻译结果
    }

    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.g0, this)
    private var state = STATE_IDLE
    private val moreTo: ImageView = rootView.findViewById(R.id.qy)
    private val ivRotate: ImageView = rootView.findViewById(R.id.pb)
    private val tvTips: TextView = rootView.findViewById(R.id.a8u)
    private val tvTranslate: TextView = rootView.findViewById(R.id.aa7)

    //翻译动画
    private val rotateAnim =
            ObjectAnimator.ofFloat(ivRotate, "rotation", 0f, 359f).apply {
                duration = 2000
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
    //翻译目标语种
    private var languge = ""

    //设置翻译语种和语种代码
    private var languages: ArrayMap<String, String> = ArrayMap(5)

    private var origin = ""
    private var translateResult = ""

    /**
     * Attach to the input field so each edit updates origin and resets the bar.
     */
    val listener: TextWatcher = InputTextWatcher(this)

    /**
     * Receives the translated text when the user accepts a result.
     */
    var onOutput: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.`in`)
        gravity = Gravity.CENTER_VERTICAL
        // Thin divider line added as the first child, above the inflated layout.
        View(context).apply {
            setBackgroundColor(ColorUtils.getColor(R.color.ax))
        }.apply {
            addView(
                this,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(0.5f).toInt())
            )
        }
        moreTo.setOnClickListener(this)
        tvTranslate.setOnClickListener(this)
        languages["English"] = "en"
        languages["Español"] = "es"
        languages["Português"] = "pt"
        languages["français"] = "fr"
        languages["Deutsch"] = "de"
        // IDLE leaves the translate button disabled until text arrives or setLastMessage runs.
        updateState(STATE_IDLE)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.aa7 -> {
                //翻译结果
                if (true == v?.isSelected) {
                    onOutput?.invoke(translateResult)
                    updateState(STATE_SHOWING)
                    StatisticsReporter.reportWithDefaults("t000_translate_msg_open", DeviceInfo.getSystemLanguage())
                } else {
                    StatisticsReporter.reportTranslateRequest(DeviceInfo.getSystemLanguage(),"2")
                    if (origin.isNotEmpty() && context is ChatActivity) {
                        (context as ChatActivity).launchRequest(
                            { OpenAPIRequest.translate(origin, languages[languge]) },
                            onCancel = {
                                updateState(STATE_SHOWING)
                            },
                            onSuccess = { result: String ->
                                translateResult = result
                                updateState(STATE_RESULT)
                                StatisticsReporter.reportWithDefaults("t000_translate_show", DeviceInfo.getSystemLanguage(),"1")
                            },
                            onError = { _: Int, _: String ->
                                updateState(STATE_SHOWING)
                            }
                        )
                    } else {
                        updateState(STATE_SHOWING)
                        ToastUtils.showToastRes(R.string.yh)
                    }
                    // Runs after launchRequest returns, so it overrides the SHOWING set in the
                    // else branch; a callback that fires synchronously would be overwritten as
                    // well.
                    updateState(STATE_TRANSLATE_RUNNING)
                }
            }
            R.id.qy -> {
                //选择翻译语种
                val popView = LayoutInflater.from(
                    context
                ).inflate(R.layout.da, null)
                val morePop = PopupWindow(
                    popView, ViewUtils.dpToPx(124f).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true
                )
                popView.apply {
                    // Each option clears the selected result and disables translating until the
                    // next text change re-enables it.
                    findViewById<TextView>(R.id.a5m).setOnClickListener {
                        languge = "English"
                        ivRotate.visibility = GONE
                        tvTips.hint = languge
                        tvTranslate.isSelected = false
                        tvTranslate.isEnabled = false
                        tvTranslate.text = ColorUtils.getString(R.string.yg)
                        morePop.dismiss()
                    }
                    findViewById<TextView>(R.id.a_g).setOnClickListener {
                        languge = "Español"
                        ivRotate.visibility = GONE
                        tvTips.hint = languge
                        tvTranslate.isSelected = false
                        tvTranslate.isEnabled = false
                        tvTranslate.text = ColorUtils.getString(R.string.yg)
                        morePop.dismiss()
                    }
                    findViewById<TextView>(R.id.a90).setOnClickListener {
                        languge = "Português"
                        ivRotate.visibility = GONE
                        tvTips.hint = languge
                        tvTranslate.isSelected = false
                        tvTranslate.isEnabled = false
                        tvTranslate.text = ColorUtils.getString(R.string.yg)
                        morePop.dismiss()
                    }
                    findViewById<TextView>(R.id.a6d).setOnClickListener {
                        languge = "français"
                        ivRotate.visibility = GONE
                        tvTips.hint = languge
                        tvTranslate.isSelected = false
                        tvTranslate.isEnabled = false
                        tvTranslate.text = ColorUtils.getString(R.string.yg)
                        morePop.dismiss()
                    }
                    findViewById<TextView>(R.id.a5_).setOnClickListener {
                        languge = "Deutsch"
                        ivRotate.visibility = GONE
                        tvTips.hint = languge
                        tvTranslate.isSelected = false
                        tvTranslate.isEnabled = false
                        tvTranslate.text = ColorUtils.getString(R.string.yg)
                        morePop.dismiss()
                    }
                }
                morePop.isTouchable = true
                morePop.isOutsideTouchable = true
                // Negative y offset shows the popup above the anchor rather than below it.
                morePop.showAsDropDown(
                    moreTo,
                    ViewUtils.dpToPx(39f).toInt(),
                    -ViewUtils.dpToPx(247f).toInt()
                )
            }
        }
    }

    /**
     * Always cancels the spinner first; only STATE_TRANSLATE_RUNNING restarts it.
     */
    fun updateState(state: Int) {
        rotateAnim.cancel()
        this.state = state
        when (this.state) {
            STATE_IDLE -> {
                ivRotate.visibility = GONE
                tvTranslate.isEnabled = false
            }
            STATE_SHOWING -> {
                ivRotate.visibility = GONE
                tvTranslate.isSelected = false
                tvTranslate.text = ColorUtils.getString(R.string.yg)
                // Empty input keeps the button disabled, so no request is made with empty text.
                tvTranslate.isEnabled = origin.isNotEmpty()
                tvTips.hint = languge
                tvTips.text = ""
            }
            STATE_TRANSLATE_RUNNING -> {
                ivRotate.visibility = VISIBLE
                rotateAnim.start()
                tvTranslate.isEnabled = false
                tvTips.setHint(R.string.ym)
                tvTips.text = ""
            }
            STATE_RESULT -> {
                ivRotate.visibility = GONE
                // Stays enabled so a second tap takes the selected branch and outputs the result.
                tvTranslate.isEnabled = true
                tvTranslate.isSelected = true
                tvTranslate.text = ColorUtils.getString(R.string.ax)
                tvTips.text = translateResult
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinite animator so it does not keep running once the view leaves the window.
        rotateAnim.cancel()
    }

    internal class InputTextWatcher(val view: TranslateBarView) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            view.origin = s?.toString() ?: ""
            // While a request is running, edits update origin but keep the spinner state.
            if (view.state != STATE_TRANSLATE_RUNNING) {
                view.updateState(STATE_SHOWING)
            }
        }
    }

    /**
     * Uses only the first identified language; unknown codes fall back to English.
     */
    private class LanguageListSuccessListener(val tbar: TranslateBarView) : SuccessListener<ArrayList<HashMap<String, Any>>> {
        override fun onSuccess(result: ArrayList<HashMap<String, Any>>?) {
            result?.firstOrNull()?.let { first ->
                first["languageCode"]?.let {
                    // Only sets languge and does not call updateState, so the hint changes on the
                    // next state update.
                    tbar.languge = when (it) {
                        "en" -> {
                            "English"
                        }
                        "es" -> {
                            "Español"
                        }
                        "pt" -> {
                            "Português"
                        }
                        "fr" -> {
                            "français"
                        }
                        "de" -> {
                            "Deutsch"
                        }
                        else -> "English"
                    }
                }
            }
        }

    }

    /**
     * Resets to English first; language detection may replace it later but needs a ChatActivity
     * context.
     */
    fun setLastMessage(message: String?) {
        languge = "English"
        updateState(STATE_SHOWING)
        if (message.isNullOrEmpty()) {
            return
        }
        (context as? ChatActivity)?.apply {
            languageIdentifier.identifyLanguages(message).onSuccess(LanguageListSuccessListener(this@TranslateBarView))
        }
    }
}
