/*
 * A chat translate bar that runs a four-state machine (idle, showing, running, result) to drive a
 * spinning icon, a tips line and an action button. Edits reach inputText through the TextWatcher
 * in listener. Tapping the action button either launches a translation request through the hosting
 * ChatActivity, with success, error and start handlers built from this bar, or, once a result is
 * shown, passes resultText to onOutput. A popup picks the target language. setLastMessage resets
 * the language to English and asks the activity's language identifier about a message.
 */
package app.chat.input

import android.animation.ObjectAnimator
import android.content.Context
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
import app.image.ResourceUtils as ColorUtils
import app.image.ToastUtils
import app.image.ViewUtils
import app.im.message.launchRequest
import com.video.andr.R
import com.obnotro.vc.func.chat.ChatActivity

class TranslateBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle), View.OnClickListener {

    companion object {
        /**
         * The values are not in flow order: SHOWING is 1 and RUNNING is 2, so code that passes raw
         * ints must use these numbers.
         */
        const val STATE_IDLE = 0
        const val STATE_TRANSLATE_RUNNING = 2 //点击后等待翻译结果
        const val STATE_SHOWING = 1 //等待输入消息并翻译
        const val STATE_RESULT = 3 //输出翻译结果
    }

    /**
     * Inflating with this bar as root attaches the layout to it, and the findViewById lookups
     * below search that content.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.g0, this)
    /**
     * Changed only through updateState, which keeps the views in step with the value.
     */
    var state = STATE_IDLE
        private set
    private val moreTo: ImageView = rootView.findViewById(R.id.qy)
    private val ivRotate: ImageView = rootView.findViewById(R.id.pb)
    private val tvTips: TextView = rootView.findViewById(R.id.a8u)
    val actionText: TextView = rootView.findViewById(R.id.aa7)

    //翻译动画
    private val rotateAnim =
            ObjectAnimator.ofFloat(ivRotate, "rotation", 0f, 359f).apply {
                duration = 2000
                // Repeats forever, so updateState and onDetachedFromWindow cancel it, and only the
                // running state starts it.
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
    //翻译目标语种
    @JvmField
    var sourceLanguage = ""

    //设置翻译语种和语种代码
    @JvmField
    val languageToCode: ArrayMap<String, String> = ArrayMap(5)

    /**
     * An empty value disables the action button in the showing state and sends a click to the
     * toast path.
     */
    var inputText = ""
    var resultText = ""

    /**
     * Attach to the input field so each edit updates inputText and resets the bar.
     */
    val listener: TextWatcher = InputTextWatcher(this)

    /**
     * Receives resultText when the button is tapped while a result is shown.
     */
    var onOutput: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.`in`)
        gravity = Gravity.CENTER_VERTICAL
        // Appends a 0.5 dp divider after the inflated content, because addView without an index
        // adds the view last.
        View(context).apply {
            setBackgroundColor(ColorUtils.getColor(R.color.ax))
        }.apply {
            addView(
                this,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(0.5f).toInt())
            )
        }
        moreTo.setOnClickListener(this)
        actionText.setOnClickListener(this)
        // Maps the display name of each language to its code, five entries in all, which matches
        // the initial capacity.
        languageToCode["English"] = "en"
        languageToCode["Español"] = "es"
        languageToCode["Português"] = "pt"
        languageToCode["français"] = "fr"
        languageToCode["Deutsch"] = "de"
        // IDLE leaves the translate button disabled until a language is picked or setLastMessage runs.
        updateState(STATE_IDLE)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.aa7 -> {
                //翻译结果
                if (true == v?.isSelected) {
                    onOutput?.invoke(resultText)
                    updateState(STATE_SHOWING)
                    StatisticsReporter.reportWithDefaults("t000_translate_msg_open", DeviceInfo.getSystemLanguage())
                } else {
                    StatisticsReporter.reportTranslateRequest(DeviceInfo.getSystemLanguage(),"2")
                    // Both conditions are needed. With empty input, or a host that is not a
                    // ChatActivity, the bar returns to showing and shows a toast.
                    if (inputText.isNotEmpty() && context is ChatActivity) {
                        // The request, its start (running), result and failure as the bar's own handlers.
                        (context as ChatActivity).launchRequest(
                            { TranslateRequestLambda(this).invoke() },
                            onSuccess = TranslateResponseHandler(this),
                            onError = TranslateFailureHandler(this),
                            onStart = StateTwoAction(this)
                        )
                    } else {
                        updateState(STATE_SHOWING)
                        ToastUtils.showToastRes(R.string.yh)
                    }
                }
            }
            R.id.qy -> {
                //选择翻译语种
                val popView = LayoutInflater.from(
                    context
                ).inflate(R.layout.da, null)
                // The last argument makes the popup focusable, so it takes input until it is
                // dismissed.
                val morePop = PopupWindow(
                    popView, ViewUtils.dpToPx(124f).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true
                )
                popView.apply {
                    // Each option sets the language and shows the bar again (STATE_SHOWING).
                    findViewById<TextView>(R.id.a5m).setOnClickListener(EnglishOptionClickListener(this@TranslateBarView, morePop))
                    findViewById<TextView>(R.id.a_g).setOnClickListener(EspanolOptionClickListener(this@TranslateBarView, morePop))
                    findViewById<TextView>(R.id.a90).setOnClickListener(PortugueseOptionClickListener(this@TranslateBarView, morePop))
                    findViewById<TextView>(R.id.a6d).setOnClickListener(FrancaisOptionClickListener(this@TranslateBarView, morePop))
                    findViewById<TextView>(R.id.a5_).setOnClickListener(DeutschOptionClickListener(this@TranslateBarView, morePop))
                }
                morePop.isTouchable = true
                morePop.isOutsideTouchable = true
                // The offsets move the popup 39 dp right and 247 dp up from the bottom-left of
                // moreTo.
                morePop.showAsDropDown(
                    moreTo,
                    ViewUtils.dpToPx(39f).toInt(),
                    -ViewUtils.dpToPx(247f).toInt()
                )
            }
        }
    }

    fun updateState(state: Int) {
        // Cancelling first stops the spinner whenever the bar leaves the running state.
        rotateAnim.cancel()
        this.state = state
        when (this.state) {
            STATE_IDLE -> {
                ivRotate.visibility = GONE
                // Idle only disables the button and leaves the text, the selection and the tips as
                // they were.
                actionText.isEnabled = false
            }
            STATE_SHOWING -> {
                ivRotate.visibility = GONE
                actionText.isSelected = false
                actionText.text = ColorUtils.getString(R.string.yg)
                // Reads inputText at the time of the call, so an empty input keeps the button
                // disabled.
                actionText.isEnabled = inputText.isNotEmpty()
                tvTips.hint = sourceLanguage
                tvTips.text = ""
            }
            STATE_TRANSLATE_RUNNING -> {
                ivRotate.visibility = VISIBLE
                rotateAnim.start()
                actionText.isEnabled = false
                // The tips text is cleared so that the running hint can show.
                tvTips.setHint(R.string.ym)
                tvTips.text = ""
            }
            STATE_RESULT -> {
                ivRotate.visibility = GONE
                actionText.isEnabled = true
                actionText.isSelected = true
                actionText.text = ColorUtils.getString(R.string.ax)
                tvTips.text = resultText
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the endlessly repeating rotation so it does not keep running after the view leaves
        // the window.
        rotateAnim.cancel()
    }

    fun setLastMessage(message: String?) {
        sourceLanguage = "English"
        updateState(STATE_SHOWING)
        // Language identification runs only for a non-empty message and only when the host is a
        // ChatActivity. Its result goes to LanguageListSuccessListener.
        if (message.isNullOrEmpty()) {
            return
        }
        (context as? ChatActivity)?.apply {
            languageIdentifier.identifyLanguage(message).addOnSuccessListener(LanguageListSuccessListener(this@TranslateBarView))
        }
    }
}
