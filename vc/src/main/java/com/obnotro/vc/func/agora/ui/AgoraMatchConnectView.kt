/*
 * Fills its parent with a centred column that shows a spinning icon and status text while a call
 * connects. When matching, it also shows a headline whose highlighted part is drawn large with a
 * gradient, scaling down into place. showConnecting starts the animations. hideConnecting stops
 * the spinner once and then removes the view, unless a matching run has turned removal off. The
 * match animation reports to a MatchConnectAnimatorListener that is given this view, and leaving
 * the window cancels both animators.
 */
package com.obnotro.vc.func.agora.ui

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.agora.ui.listeners.MatchConnectAnimatorListener
import app.chat.input.GradientSpan
import app.image.ViewUtils
import com.video.andr.R

class AgoraMatchConnectView : LinearLayout {

    /**
     * Turned off by showConnecting with isMatching; nothing in this class turns it back on, so
     * after a match run the view stays attached until removeFromParent is called directly.
     */
    var autoRemove = true

    /**
     * Latches true on the first hideConnecting so the spinner is hidden and cancelled only once.
     */
    var connected: Boolean = false

    val matchAnimator: ObjectAnimator

    val connectIcon: ImageView

    val connectText: TextView

    val rotateAnimator: ObjectAnimator

    val matchText: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Passing this as root attaches the inflated layout directly to this LinearLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.fe, this)
        connectIcon = view.findViewById(R.id.n9)
        connectText = view.findViewById(R.id.a3p)
        // Ends at 359 rather than 360 because 360 matches the 0 start, so an infinite repeat would
        // show the same angle twice at the wrap.
        rotateAnimator = ObjectAnimator.ofFloat(connectIcon, "rotation", 0f, 359f).apply {
            duration = 2000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }

        matchText = view.findViewById(R.id.a7n)
        matchText.visibility = View.GONE
        val text = context.getString(R.string.mv)
        val spannableString = SpannableString(text)
        val spanText = context.getString(R.string.o9)
        // If spanText is not found, indexOf gives -1, so start is -1 and end is spanText.length -
        // 1.
        val start = text.indexOf(spanText)
        val end = start + spanText.length

        // The gradient runs white, white, then the c_ colour, so the tinted end covers only the
        // last stretch of the span.
        val gradientColors = intArrayOf(0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt(), resources.getColor(R.color.c_))
        val rect = Rect()
        val paint: TextPaint = TextPaint()
        // Measures at 72dp, the same size that AbsoluteSizeSpan(72, true) applies, so rect width
        // approximates the highlighted text's drawn width that GradientSpan receives; the paint
        // uses the default typeface, not the span's font.
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72f, context.resources.displayMetrics).toInt().toFloat()
        paint.getTextBounds(spanText, 0, spanText.length, rect);
        ViewUtils.setSpanSafe(spannableString, AbsoluteSizeSpan(72, true), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ViewUtils.setSpanSafe(spannableString, GradientSpan(gradientColors, rect.width().toFloat(), R.font.mulish_bold_italic), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        matchText.text = spannableString

        // Scale starts at 4x, reaches 0.97 at two thirds of the 300 ms (200 ms), then settles at 1
        // by the end.
        val scaleStart = Keyframe.ofFloat(0f, 4f)
        val scaleMid = Keyframe.ofFloat(0.6666667f, 0.97f)
        val scaleEnd = Keyframe.ofFloat(1f, 1f)
        val valuesHolderX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, scaleStart, scaleMid, scaleEnd)
        val valuesHolderY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, scaleStart, scaleMid, scaleEnd)
        val fAlpha = Keyframe.ofFloat(0f, 0f)
        val tAlpha = Keyframe.ofFloat(0f, 1f)
        val valuesHolderAlpha = PropertyValuesHolder.ofKeyframe(View.ALPHA, fAlpha, tAlpha)
        matchAnimator = ObjectAnimator.ofPropertyValuesHolder(matchText, valuesHolderX, valuesHolderY, valuesHolderAlpha).apply {
            duration = 300
            addListener(MatchConnectAnimatorListener(this@AgoraMatchConnectView))
        }
    }

    /**
     * Starting an animator that is already running restarts it, so repeated calls restart the spin
     * from 0.
     */
    fun showConnecting(connectText: String, isMatching: Boolean) {
        connectIcon.visibility = View.VISIBLE
        this.connectText.visibility = View.VISIBLE
        this.connectText.text = connectText
        rotateAnimator.start()
        if (isMatching) {
            autoRemove = false
            matchText.visibility = View.VISIBLE
            matchAnimator.start()
        }
    }

    fun hideConnecting() {
        if (!connected) {
            connectIcon.visibility = View.GONE
            connectText.visibility = View.GONE
            rotateAnimator.cancel()
            connected = true
        }
        if (autoRemove) {
            removeFromParent()
        }
    }

    fun removeFromParent() {
        // Checks both that a parent exists and that it still lists this view, so repeated calls do
        // nothing after the first removal.
        if (parent != null && (parent as ViewGroup).indexOfChild(this) != -1) {
            (parent as ViewGroup).removeView(this@AgoraMatchConnectView)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        matchAnimator?.cancel()
        rotateAnimator?.cancel()
    }
}
