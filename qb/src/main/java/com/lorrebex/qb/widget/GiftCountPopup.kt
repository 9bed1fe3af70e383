/*
 * Inflates five fixed count buttons into a focusable popup sized to its content. Each click passes
 * its count through onCountSelected, whose default forwards it to onGiftSelected, so a listener
 * may override either name.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.lorrebex.qb.databinding.LayoutNumberSelectBinding

/** The gift count picker (1, 9, 99, 199, 999); a choice goes to the listener. */
class GiftCountPopup(context: Context) : PopupWindow(context) {
    interface Listener {
        fun onCountSelected(count: Int) = onGiftSelected(count)

        /** The same choice, under the name the chat's listener takes it. */
        fun onGiftSelected(i: Int) {}
    }

    private var listener: Listener? = null

    init {
        val binding = LayoutNumberSelectBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable, so the popup takes key events such as back while it is shown.
        isFocusable = true
        for ((view, count) in listOf(binding.tv1 to 1, binding.tv9 to 9, binding.tv99 to 99, binding.tv199 to 199, binding.tv999 to 999)) {
            // Clicks that come before setListener are dropped.
            view.setOnClickListener { listener?.onCountSelected(count) }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
