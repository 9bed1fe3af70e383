/*
 * Shows three round avatars in a looping carousel that moves right: the right one drifts out and
 * fades, the middle one takes its place, and the left one slides in and fades in. avatarStates
 * holds one AvatarView per image, in left, center, right order. updateAvatars rewrites their
 * offsets and alphas from the animated value each frame and copies them onto the views. On each
 * repeat, the right entry is recycled to the left with a fresh default avatar.
 */
package com.lorrebex.qb.features.home.match.speed_dating

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.manager.ChatConfigManager
import com.lorrebex.qb.manager.LoginUserManager

class SpeedDatingAvatarListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    /**
     * Holds the offset in pixels and the alpha that an ImageView gets on the next frame. equals
     * matches on view, offset and alpha, which avatarStates.remove relies on.
     */
    class AvatarView(private var view: ImageView, private var moveRight: Int, private var alpha: Float) {
        fun getAlpha() = alpha

        fun getMoveRight() = moveRight

        fun getView() = view

        fun setAlpha2(alpha: Float) {
            this.alpha = alpha
        }

        fun setMoveRight(moveRight: Int) {
            this.moveRight = moveRight
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AvatarView) {
                return false
            }
            if (view != other.view) {
                return false
            }
            if (moveRight != other.moveRight) {
                return false
            }
            return alpha.compareTo(other.alpha) == 0
        }

        override fun hashCode(): Int {
            return (view.hashCode() * 31 + moveRight) * 31 + alpha.hashCode()
        }

        override fun toString(): String {
            return "AvatarView(view=$view, moveRight=$moveRight, alpha=$alpha)"
        }
    }

    private val avatarLeft = AvatarImageView(context, attrs)
    private val avatarCenter = AvatarImageView(context, attrs)
    private val avatarRight = AvatarImageView(context, attrs)
    private val avatarStates = ArrayList<AvatarView>()
    private var animator: ValueAnimator? = null

    /**
     * At the start the left view waits invisible, the center sits at 0 and the right sits at 15dp.
     * The left state's -30dp only reaches the view once updateAvatars runs.
     */
    init {
        avatarStates.add(
            AvatarView(avatarLeft,  -ViewUtils.dpToPx(context,30F).toInt(),
                0F))

        LayoutParams(ViewUtils.dpToPx(context, 30F)
            .toInt(), ViewUtils.dpToPx(context, 30F).toInt()).apply {
            addView(avatarLeft, this)
        }
        avatarLeft.translationX = -ViewUtils.dpToPx(context, 15F).toInt().toFloat()
        avatarLeft.alpha = 0F

        avatarStates.add(AvatarView(avatarCenter,0, 1F))
        LayoutParams(ViewUtils.dpToPx(context, 30F)
            .toInt(), ViewUtils.dpToPx(context, 30F).toInt()).apply {
            addView(avatarCenter, this)
        }
        avatarCenter.translationX = 0F
        avatarCenter.alpha = 1F

        avatarStates.add(AvatarView(avatarRight, ViewUtils.dpToPx(context,30F).toInt(),
            1F))
        LayoutParams(ViewUtils.dpToPx(context, 30F)
            .toInt(), ViewUtils.dpToPx(context, 30F).toInt()).apply {
            addView(avatarRight, this)
        }
        avatarRight.translationX = ViewUtils.dpToPx(context, 15F).toInt().toFloat()
        avatarRight.alpha = 1F

        // getGender2 picks between the _f and _s sets of drawables.
        if (LoginUserManager.getGender2() == 0) {
            ImageLoader.urlLoadedAsCircle(R.drawable.speed_left_f, avatarLeft, borderWidth = 5, loadType = 1)
            ImageLoader.urlLoadedAsCircle(R.drawable.speed_center_f, avatarCenter, borderWidth = 5, loadType = 1)
            ImageLoader.urlLoadedAsCircle(R.drawable.speed_right_f, avatarRight, borderWidth = 5, loadType = 1)
        } else {
            ImageLoader.urlLoadedAsCircle(R.drawable.speed_left_s, avatarLeft, borderWidth = 5, loadType = 1)
            ImageLoader.urlLoadedAsCircle(R.drawable.speed_center_s, avatarCenter, borderWidth = 5, loadType = 1)
            ImageLoader.urlLoadedAsCircle(R.drawable.speed_right_s, avatarRight, borderWidth = 5, loadType = 1)
        }
    }

    fun stopAnimation() {
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    fun startAnimation() {
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        // The value runs from 0 to 12 over 1200 ms, so one unit is 100 ms. Any previous animator
        // is torn down first, so only one set of listeners drives the views.
        animator = ValueAnimator.ofFloat(0F, 12F)
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.duration = 1200L
        animator?.addUpdateListener {
            updateAvatars(this, it)
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                // At each repeat, the right entry, now at alpha 0, moves to index 0 in the layout,
                // drawn beneath the others, and in avatarStates. The old center becomes the right
                // entry at 15dp and the old left becomes the center at 0, so their offsets carry
                // over without a jump.
                val first = avatarStates[2]
                removeView(first.getView())
                LayoutParams(
                    ViewUtils.dpToPx(context, 30F).toInt(),
                    ViewUtils.dpToPx(context, 30F).toInt()
                ).apply {
                    addView(first.getView(), 0, this)
                }

                first.getView().translationX = -ViewUtils.dpToPx(context, 30F).toInt().toFloat()
                first.getView().alpha = 0F
                val defaultAvatar = ChatConfigManager.getDefaultAvatarUrl()
                // When the configured URL is empty, the recycled view keeps the image it already
                // has.
                if (defaultAvatar != "") {
                    ImageLoader.urlLoadedAsCircle(defaultAvatar, first.getView(), R.drawable.ic_default_avatar, 2, 1, crossFade = true)
                }

                first.setMoveRight(-ViewUtils.dpToPx(context, 30F).toInt())
                first.setAlpha2(0F)

                // Each entry wraps its own view, so only this entry matches in remove.
                avatarStates.remove(first)
                avatarStates.add(0, first)
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        animator?.start()
    }

    /**
     * Tears down the animator the same way stopAnimation does, and leaves the views where the last
     * frame put them.
     */
    fun clearAnimator() {
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    companion object {
        /**
         * Sits in the companion object but still reads the private avatarStates through the passed
         * view.
         */
        private fun updateAvatars(view: SpeedDatingAvatarListView, it: ValueAnimator) {
            val value = it.animatedValue as Float
            //0~6:右側頭像右移淡出;3~9:中間頭像右移;6~12:左側頭像移入淡入
            if (value > 0 && value <= 3) {
                view.avatarStates[2].apply {
                    setMoveRight((ViewUtils.dpToPx(view.context, 15F).toInt() + ViewUtils.dpToPx(view.context, 15F).toInt() * (value / 6F)).toInt())
                    setAlpha2(1F - value / 6F)
                }
            } else if (value > 3 && value <= 6) {
                view.avatarStates[2].apply {
                    setMoveRight((ViewUtils.dpToPx(view.context, 15F).toInt() + ViewUtils.dpToPx(view.context, 15F).toInt() * (value / 6F)).toInt())
                    setAlpha2(1F - value / 6F)
                }
                view.avatarStates[1].apply {
                    setMoveRight((ViewUtils.dpToPx(view.context, 15F).toInt() * (value - 3) / 6F).toInt())
                    setAlpha2(1F)
                }
            } else if (value > 6 && value <= 9) {
                view.avatarStates[1].apply {
                    setMoveRight((ViewUtils.dpToPx(view.context, 15F).toInt() * (value - 3) / 6F).toInt())
                    setAlpha2(1F)
                }
                view.avatarStates[0].apply {
                    setMoveRight((-(ViewUtils.dpToPx(view.context, 15F).toInt() * (1F - (value - 6) / 6F))).toInt())
                    setAlpha2((value - 6) / 6F)
                }
            } else {
                view.avatarStates[0].apply {
                    setMoveRight((-(ViewUtils.dpToPx(view.context, 15F).toInt() * (1F - (value - 6) / 6F))).toInt())
                    setAlpha2((value - 6) / 6F)
                }
            }


            // Every entry is applied each frame, including those the branches above left
            // untouched, so idle avatars hold their last offset and alpha.
            view.avatarStates.forEach {
                it.getView().translationX = it.getMoveRight().toFloat()
                it.getView().alpha = it.getAlpha()
            }
        }
    }
}
