/*
 * Small View and Context extensions for the call screens. Most of them pass straight to ViewUtils,
 * CoinFormatter or dip, and several are other names for the same helper.
 */
package com.lorrebex.libs.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.net.Uri
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView

// The view helpers the call screens use.

/** A second tap within half a second (of any view) is ignored. */
fun isFastClick(): Boolean = ViewUtils.isFastClick()

/** The view clipped to rounded corners of [radius] dp. */
fun View.roundCorners(radius: Float) {
    // The dp value is converted to pixels once, when the call is made.
    val px = context.dip(radius)
    outlineProvider = object : ViewOutlineProvider() {
        // The outline reads the view's size each time it is asked for, so it follows size changes.
        override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, px)
    }
    // Without this, only the shadow takes the rounded shape and the content is not clipped.
    clipToOutline = true
}

fun View.viewRoundRadius(radius: Float) = roundCorners(radius)

fun Context.dp2px(dp: Float): Float = dip(dp)

fun Context.dp(dp: Float): Float = dip(dp)

/** A tap that is not a fast second one. */
fun View.singleClick(action: () -> Unit) = setOnClickListener { if (!isFastClick()) action() }

fun View.setOnSingleClickListener(listener: View.OnClickListener) = singleClick { listener.onClick(this) }

fun View.setVisibleOrGone(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.show() = ViewUtils.setVisible(this, true)

/** Shows ([visible] true) or hides the view. */
fun gone(view: View, visible: Boolean) = ViewUtils.setVisible(view, visible)

fun isVip(vipLevel: Int): Boolean = CoinFormatter.isVip(vipLevel)

/** The app's text font (Mulish) on [view]. */
fun applyFont(view: TextView) = ViewUtils.setFontRes(view, com.lorrebex.qb.R.font.mulish_medium)

/** Dims the view while it is pressed. */
@SuppressLint("ClickableViewAccessibility")
fun View.applyPressEffect() = setOnTouchListener { v, event ->
    when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
        // CANCEL is handled so the alpha comes back when the gesture is taken away, for example by
        // a scrolling parent.
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
    }
    // Returns false so the view's own click handling still receives the events.
    false
}

/** Whether the app may draw over other apps (the call's float window needs it), and the settings screen that grants it. */
object ActivityUtils {
    fun hasPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /**
     * The package: uri opens the setting for this app rather than the full list of apps.
     */
    fun permissionSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
}
