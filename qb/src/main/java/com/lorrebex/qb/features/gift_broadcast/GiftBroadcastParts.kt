/*
 * Small helpers for the gift broadcast screens: a tappable, coloured user name and the help
 * dialog.
 */
package com.lorrebex.qb.features.gift_broadcast

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.lorrebex.qb.R
import com.lorrebex.qb.features.user.UserProfileActivity

/** A user's name in a broadcast, in [color]; a tap opens their profile. */
class UserClickableSpan(private val context: Context, private val userId: Int, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) = UserProfileActivity.start(context, 0, userId)

    /**
     * Does not call super, so the name takes only this color and gets no link underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
    }
}

/** What the gift broadcast is. */
class GiftHelpDialog(private val context: Context) {
    fun show() {
        // The OK button has no listener; it only dismisses the dialog.
        AlertDialog.Builder(context).setMessage(R.string.giftBroadcastHelp).setPositiveButton(R.string.ok, null).show()
    }
}
