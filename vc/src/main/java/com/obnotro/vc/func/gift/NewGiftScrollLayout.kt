/*
 * Shows incoming gift messages as animated banners in three stacked rows, with extra banners
 * waiting in a queue. handleGiftMessage builds a banner from a gift message and passes it to
 * showGiftView. If a banner with the same id is already shown, showGiftView pulses its count and
 * restarts that row's 5500 ms timer. Otherwise the banner slides into the first empty row and
 * starts its timer, or it is queued when all three rows are busy. Each row's timer is a message to
 * GiftScrollHandler on the main looper. The companion fadeOutView either fades a banner out or
 * shows the next queued one.
 */
package com.obnotro.vc.func.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.video.andr.R
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.im.bean.message.custom.GiftBean
import app.gift.GiftAnimationEndListener
import app.gift.GiftScrollHandler
import app.gift.GiftUtil
import app.beauty.util.FaceAppUtils
import app.core.common.loadImage
import app.image.ResourceUtils
import app.image.ViewUtils
import app.im.model.BaseMessage
import app.user.info.UserInfoMgr
import java.util.LinkedList

class NewGiftScrollLayout : LinearLayout {

    /**
     * This converts 200 dp to whole pixels. For example, at density 3.0 it gives 600f, which is
     * the distance a banner starts to the left of its resting place.
     */
    private val slideOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, context.resources.displayMetrics).toInt().toFloat()

    /**
     * This name is placed into the banner's name and text lines by handleGiftMessage.
     */
    var targetName = ""

    val layoutRow1: FrameLayout
    val layoutRow2: FrameLayout
    val layoutRow3: FrameLayout

    /**
     * Each row has its own message code, so one row's timer can be cancelled or restarted without
     * touching the others.
     */
    val msgRow1 = 101
    val msgRow2 = 102
    val msgRow3 = 103

    private val handler: GiftScrollHandler

    val pendingViews: LinkedList<View>


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val view = LayoutInflater.from(context).inflate(R.layout.g8, this)
        layoutRow1 = view.findViewById(R.id.rc)
        layoutRow2 = view.findViewById(R.id.rd)
        layoutRow3 = view.findViewById(R.id.re)
        // The handler runs on the main looper, so row timeouts are delivered on the UI thread.
        handler = GiftScrollHandler(this, Looper.getMainLooper())
        pendingViews = LinkedList()
    }

    private fun getBatterGiftView(): View {
        return LayoutInflater.from(context).inflate(R.layout.gg, this, false)
    }

    fun showGiftView(view: View?) {

        if (view == null) {
            return
        }

        // A match means a banner whose id equals this view's id, which is the message ID hash, is
        // already attached somewhere in this layout.
        val contentView = findViewById<View>(view.id)
        if (contentView != null && findViewById<View>(contentView.id) != null) {
            // The old pending timeout is removed before a new one is scheduled, so the banner
            // stays visible for another 5500 ms from now.
            if (layoutRow1.indexOfChild(contentView) != -1) {
                handler.removeMessages(msgRow1)
                handler.sendEmptyMessageDelayed(msgRow1, 5500)
            } else if (layoutRow2.indexOfChild(contentView) != -1) {
                handler.removeMessages(msgRow2)
                handler.sendEmptyMessageDelayed(msgRow2, 5500)
            } else if (layoutRow3.indexOfChild(contentView) != -1) {
                handler.removeMessages(msgRow3)
                handler.sendEmptyMessageDelayed(msgRow3, 5500)
            }

            val tvGiftTimes = contentView.findViewById<TextView>(R.id.a_n)
            tvGiftTimes.pivotX = 0.5f
            tvGiftTimes.pivotY = 0.5f

            // 使用ObjectAnimator实现动画效果
            val scaleX = ObjectAnimator.ofFloat(tvGiftTimes, "scaleX", 1.0f, 1.3f, 1.0f)
            val scaleY = ObjectAnimator.ofFloat(tvGiftTimes, "scaleY", 1.0f, 1.3f, 1.0f)

            // Both axes scale 1.0 to 1.3 and back to 1.0 together over 500 ms, as a pulse on the
            // count.
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleX, scaleY)
            animatorSet.duration = 500
            animatorSet.start()
            return
        }

        // Rows are filled in order 1, 2, 3, and a row counts as free only when it has no children.
        if (layoutRow1.childCount == 0) {
            layoutRow1.addView(view)
            slideIn(view)
            handler.sendEmptyMessageDelayed(msgRow1, 5500)
        } else if (layoutRow2.childCount == 0) {
            layoutRow2.addView(view)
            slideIn(view)
            handler.sendEmptyMessageDelayed(msgRow2, 5500)
        } else if (layoutRow3.childCount == 0) {
            layoutRow3.addView(view)
            slideIn(view)
            handler.sendEmptyMessageDelayed(msgRow3, 5500)
        } else {
            // push adds at the head and fadeOutView polls the head, so the most recently queued
            // banner is shown first.
            pendingViews.push(view)
        }
    }


    fun handleGiftMessage(imMessage: BaseMessage) {
        // Only custom messages with inst 4 and non-null gift data make a banner; all other
        // messages are ignored.
        if (imMessage is CustomMessage && imMessage.inst == 4 && imMessage.giftBean?.data != null) {
            val batterGiftView = getBatterGiftView()
            // Using the message ID hash as the view id lets showGiftView find a banner that is
            // already on screen.
            batterGiftView.id = imMessage.msgID.hashCode()
            batterGiftView.tag = imMessage.giftBean!!.data

            val ivAvatar = batterGiftView.findViewById<ImageView>(R.id.nd)
            val tvGiftTimes = batterGiftView.findViewById<TextView>(R.id.a_n)
            val tvNickName = batterGiftView.findViewById<TextView>(R.id.a__)
            val tvGiftInfo = batterGiftView.findViewById<TextView>(R.id.a_9)
            val ivGiftImg = batterGiftView.findViewById<ImageView>(R.id.ou)

            ivAvatar.loadImage(imMessage.faceUrl ?: "", FaceAppUtils.circleCropOptions())
            // The gift data must be a GiftBean, or this cast and the one for the id below throw.
            tvGiftTimes.text = "x${(imMessage.giftBean!!.data as GiftBean).sum}"

            // The sender is compared as a string with the current user's id. For the user's own
            // gifts, a00 is the nickname and targetName goes into ka; otherwise targetName is the
            // nickname and a00 goes into kb.
            if (imMessage.sender == UserInfoMgr.getInstance().getUserId().toString()) {
                tvNickName.text = ResourceUtils.getString(R.string.a00)
                tvGiftInfo.text = ResourceUtils.getString(R.string.ka, targetName)
            } else {
                tvNickName.text = targetName
                tvGiftInfo.text = ResourceUtils.getString(R.string.kb, ResourceUtils.getString(R.string.a00))
            }

            val giftId = (imMessage.giftBean!!.data as GiftBean).id
            // The gift may not be found; the error drawable tg is then the only image loaded.
            val gift = GiftUtil.getGift(giftId, null)
            ivGiftImg.loadImage(gift?.image, errorId = R.drawable.tg)

            // 调用showGiftView方法
            showGiftView(batterGiftView)
        }
    }

    fun slideIn(view: View) {
        // The banner's x moves from -slideOffset to 6 dp in pixels over 500 ms. For example, with
        // a 600 px offset it starts 600 px left of the row.
        val animator = ObjectAnimator.ofFloat(view, "x", -slideOffset, ViewUtils.dpToPx(6.0f))
        animator.duration = 500
        animator.start()
    }

    companion object {
        // Fades out a finished gift view; with no view, shows the next queued one
        fun fadeOutView(layout: NewGiftScrollLayout, view: View?, parent: ViewGroup) {
            if (view == null) {
                layout.showGiftView(layout.pendingViews.poll())
                return
            }
            // The banner fades from fully visible to transparent over 200 ms; what happens after
            // the fade is left to GiftAnimationEndListener.
            val animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            animator.duration = 200
            animator.addListener(GiftAnimationEndListener(parent, layout))
            animator.start()
        }

    }

}
