/*
 * Shows an online/offline badge as a centered horizontal row of icon and text with 6dp padding.
 * Each bindStatus call clears the row and builds both children again, so repeated calls never pile
 * up children. Online uses a fixed label. Offline swaps the background and icon and formats the
 * last-online timestamp through DateUtil, while also setting the whole view GONE.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.libs.utils.dip
import com.lorrebex.libs.utils.setFont
import com.lorrebex.qb.R
import com.lorrebex.qb.Dimens

class OnlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val padding = context.dip(6f).toInt()
        setPadding(padding, padding, padding, padding)
    }

    fun bindStatus(isOnline: Boolean, lastOnlineTimestamp: Long) {
        // Clearing first keeps exactly one icon and one text child per bind.
        removeAllViews()
        // icon
        val icon = ImageView(context).also {
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        // text
        val textView = TextView(context).apply {
            // COMPLEX_UNIT_PX is used because getDimension already returns pixels, so sp or dp
            // units would scale the size a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(Dimens.onlineTextSize))
            setTextColor(resources.getColor(R.color.onlineText))
            setFont(R.attr.onlineFont)
        }
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = context.dip(4f).toInt()
        })

        // Both branches set visibility, so a view hidden by an offline bind becomes visible again
        // on the next online bind.
        if (isOnline) {
            // online
            visibility = View.VISIBLE

            // background
            setBackgroundResource(R.drawable.bgOnline)
            // icon
            icon.setImageResource(R.drawable.icOnline)
            // text
            textView.text = context.getString(R.string.online)
        } else {
            // offline
            visibility = View.GONE

            // background
            setBackgroundResource(R.drawable.bgOffline)
            // icon
            icon.setImageResource(R.drawable.icOffline)
            // text
            textView.text =
                DateUtil.formatTime(
                    context,
                    lastOnlineTimestamp,
                    false
                )
        }
    }
}
