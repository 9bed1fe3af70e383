/*
 * A ConfirmDialog whose two buttons only forward the user's choice: positive calls
 * onRechargeSelected, negative calls onSubscribeSelected.
 */
package com.lorrebex.qb.features.chat

import android.content.Context
import com.lorrebex.qb.R
import dialog.ConfirmDialog

/** Today's messages are reached (a man without VIP): recharge or subscribe. */
class ChoiceDialog(context: Context, listener: Listener) : ConfirmDialog(context) {
    interface Listener {
        fun onRechargeSelected()
        fun onSubscribeSelected()
    }

    /**
     * Title, text and buttons are set once at construction, so the listener stays fixed for the
     * dialog's whole life.
     */
    init {
        setTitleRes(R.string.choice_title)
        setContent(R.string.choice_message)
        setButton(BUTTON_POSITIVE, context.getString(R.string.choice_recharge)) { _, _ -> listener.onRechargeSelected() }
        setButton(BUTTON_NEGATIVE, context.getString(R.string.choice_subscribe)) { _, _ -> listener.onSubscribeSelected() }
    }
}
