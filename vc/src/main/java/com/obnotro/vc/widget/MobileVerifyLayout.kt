/*
 * Shows a code entry as six cells that mirror the text of inputField. Every text change redraws
 * the cells, moves the blinking cursor to the next empty cell and notifies the InputListener.
 * Attaching the layout or tapping a cell posts MobileVerifyFocusRunnable on inputField after
 * 300ms, and detaching stops all cursor animations.
 */
package com.obnotro.vc.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.chat.input.MobileVerifyFocusRunnable
import com.video.andr.R
import com.obnotro.vc.databinding.LayoutMobileVerifyBinding

class MobileVerifyLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs),
    View.OnClickListener {
    lateinit var binding: LayoutMobileVerifyBinding

    private val itemViewList = arrayListOf<MobileVerifyItemView>()
    private var listener = null as InputListener?

    companion object {
        const val INITIAL_INDEX = 0
    }

    init {
        val root = View.inflate(context, R.layout.g7, this)
        binding = LayoutMobileVerifyBinding.bind(root)

        // This order decides which character each cell shows, and the list size of six is the full
        // code length.
        itemViewList.add(binding.verifyItem1)
        itemViewList.add(binding.verifyItem2)
        itemViewList.add(binding.verifyItem3)
        itemViewList.add(binding.verifyItem4)
        itemViewList.add(binding.verifyItem5)
        itemViewList.add(binding.verifyItem6)

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                updateItemViews()
                // The listener gets the text only when it has exactly six characters; any other
                // length is reported as an empty string.
                if (binding.inputField.text?.length == itemViewList.size) {
                    listener?.onInputChanged(binding.inputField.text.toString())
                } else {
                    listener?.onInputChanged("")
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Runs after every edit, so completeness is reported even when it has not changed.
                listener?.onCompletenessChanged(binding.inputField.text?.length == itemViewList.size)
            }

        })

        itemViewList.forEach {
            it.setOnClickListener(this)
        }
    }

    /**
     * 更新条目视图
     */
    private fun updateItemViews() {
        val inputText = binding.inputField.text.toString()
        val len = binding.inputField.length()
        val size = itemViewList.size
        // Cell i shows character i or nothing, and every cursor is switched off first so that at
        // most one blinks afterwards.
        for (i in 0 until size) {
            if (i < len) {
                itemViewList[i].setText(inputText.substring(i, i+1))
            }else{
                itemViewList[i].setText("")
            }
            itemViewList[i].setFocus(false)
        }
        // The cursor goes to the cell after the last entered character, e.g. text "12" puts it on
        // the third cell; a full code shows no cursor.
        if (len < itemViewList.size) {
            if(itemViewList[len].binding.tvNumber.text.isNotEmpty()){
                itemViewList[len].setFocus(false)
            } else {
                itemViewList[len].setFocus(true)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateItemViews()
        binding.inputField.postDelayed(
            MobileVerifyFocusRunnable(this), 300L
        )
    }

    override fun onClick(v: View?) {
        binding.inputField.postDelayed(
            MobileVerifyFocusRunnable(this), 300L
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the endless blink animators once the layout leaves the window.
        itemViewList.forEach {
            it.setFocus(false)
        }
    }

    fun setInputCompleteListener(inputCompleteListener: InputListener) {
        listener = inputCompleteListener
    }

    interface InputListener{
        fun onInputChanged(text: String?)
        fun onCompletenessChanged(isComplete: Boolean)
    }
}
