/*
 * Shows a cache-cleaning screen where the user toggles three categories and starts a clean through
 * CleanCacheViewModel, then renders the cache sizes and the clean-state pairs that the view
 * model's LiveData emits. The clean-state observer swaps the button for a status text and, for
 * some clean types, hands off to CleanProgressHandler. That handler runs on the main looper and
 * steps one shared ValueAnimator through staged progress targets chosen by cleanState. The
 * observer, handler and listeners all share progress, cleanState and animator, and
 * showCleanFinished resets progress and cleanState so a later run begins at STATE_INIT.
 */
package com.lorrebex.qb.features.settings

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.activity.viewModels
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.fitStatusBar
import com.lorrebex.libs.utils.setVisible
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityCleanCacheBinding
import kotlin.random.Random

class CleanCacheActivity : BaseActivity<ActivityCleanCacheBinding>(), View.OnClickListener {


    private val viewModel by viewModels<CleanCacheViewModel>()


    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.toolbarCleanCache.fitStatusBar()
        mViewBinding.toolbarCleanCache.setLeftBtn { view -> onToolbarBackClicked(view) }

        mViewBinding.clPostFeedCache.setOnClickListener(this)
        mViewBinding.clChatCache.setOnClickListener(this)
        mViewBinding.clInvalidFriendships.setOnClickListener(this)
        mViewBinding.tvCleanCacheBtn.setOnClickListener(this)
        // Must come after setOnClickListener, because setting a click listener makes the view
        // clickable again; the button stays inert until updateCleanButton sees a selection.
        mViewBinding.tvCleanCacheBtn.isClickable = false


        viewModel.loadCacheSize()

        // The triple is destructured as post-feed size, chat size and total size, each shown as
        // already-formatted text.
        viewModel.getCacheSizeData().observe(this@CleanCacheActivity) { (postFeedSize, chatSize, totalSize) ->
            mViewBinding.tvPostFeedCacheSize.text = postFeedSize
            mViewBinding.tvChatCacheSize.text = chatSize
            mViewBinding.tvCacheSize.text = totalSize
        }

        // first: clean state, second: clean type
        viewModel.getCleanStateData().observe(this) { (first, second) ->
            if (first == 1) {
                // State 1 means a clean has started: the button is hidden and the status text
                // names the clean type, or shows the progress string at 0 for any type other than
                // 0 or 2.
                mViewBinding.tvCleanCacheBtn.setVisible(false)
                mViewBinding.tvCleaningText.setVisible(true)
                when (second) {
                    2 -> {
                        mViewBinding.tvCleaningText.text = getResString(R.string.cleaningTextForType2)
                    }

                    0 -> {
                        mViewBinding.tvCleaningText.text = getResString(R.string.cleaningTextForType0)
                    }

                    else -> mViewBinding.tvCleaningText.text = getResString(R.string.cleaningProgress, 0)
                }
            } else if (first == 3) {
                // State 3 restores the button and only shows a toast, picking the type-0 message
                // or a shared one for every other type, without touching progress or cleanState.
                mViewBinding.tvCleanCacheBtn.setVisible(true)
                mViewBinding.tvCleaningText.setVisible(false)
                if (second == 0) {
                    ToastUtils.show(this, getResString(R.string.cleanResultForType0))
                } else {
                    ToastUtils.show(this, getResString(R.string.cleanResultOther))
                }
            } else {
                // Any other state ends the clean: types 0 and 2 finish at once, while other types
                // first run the short animation to 100 and finish from its end listener.
                if (second == 0 || second == 2) {
                    showCleanFinished()
                } else {
                    // cleanState is set before the message is sent because handleMessage picks its
                    // stage from cleanState, not from the message.
                    cleanState = STATE_SET_PROGRESS_100
                    progressHandler.sendEmptyMessage(0)
                }
            }
        }

    }

    /**
     * Attached only to the final 0.5 s animator, so showCleanFinished runs once progress reaches
     * 100; Animator.cancel also fires onAnimationEnd, so cancelling that animator would show the
     * finished toast as well.
     */
    private inner class CleanAnimatorListener(val activity: CleanCacheActivity) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            activity.showCleanFinished()
        }

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    /**
     * Only one animator drives progress at a time: each handler stage cancels the previous one
     * before replacing it.
     */
    var animator: ValueAnimator? = null
    @JvmField var progress = 0
    var cleanState = STATE_INIT
    /**
     * Bound to the main looper so handleMessage and the animators it starts update views on the UI
     * thread.
     */
    private val progressHandler = CleanProgressHandler(Looper.getMainLooper())

    /**
     * Resets progress to 0 and cleanState to STATE_INIT so a following run starts its first stage
     * from zero.
     */
    fun showCleanFinished() {
        progress = 0
        cleanState = STATE_INIT
        mViewBinding.tvCleanCacheBtn.setVisible(true)
        mViewBinding.tvCleaningText.setVisible(false)
        ToastUtils.show(this, getResString(R.string.cleanFinished))
    }

    override fun onClick(v: View?) {
        if (v == mViewBinding.clPostFeedCache) {
            mViewBinding.ivPostFeedCacheSel.isSelected =
                !mViewBinding.ivPostFeedCacheSel.isSelected
            updateCleanButton()
        } else if (v == mViewBinding.clChatCache) {
            mViewBinding.ivChatCacheSel.isSelected = !mViewBinding.ivChatCacheSel.isSelected
            updateCleanButton()
        } else if (v == mViewBinding.clInvalidFriendships) {
            mViewBinding.ivInvalidFriendshipsSel.isSelected =
                !mViewBinding.ivInvalidFriendshipsSel.isSelected
            updateCleanButton()
        } else if (v == mViewBinding.tvCleanCacheBtn) {
            viewModel.cleanCache(
                mViewBinding.ivPostFeedCacheSel.isSelected,
                mViewBinding.ivChatCacheSel.isSelected,
                mViewBinding.ivInvalidFriendshipsSel.isSelected
            )
        }
    }

    private fun onToolbarBackClicked(view: View) {
        finish()
    }

    /**
     * The button is clickable and selected exactly when at least one of the three categories is
     * selected; clearing all three disables it again.
     */
    private fun updateCleanButton() {
        val enabled =
            mViewBinding.ivPostFeedCacheSel.isSelected
                    || mViewBinding.ivChatCacheSel.isSelected
                    || mViewBinding.ivInvalidFriendshipsSel.isSelected

        mViewBinding.tvCleanCacheBtn.isClickable = enabled
        mViewBinding.tvCleanCacheBtn.isSelected = enabled
    }

    // Animates the cleaning progress in stages, driven by cleanState
    private inner class CleanProgressHandler(looper: Looper) : Handler(looper) {

        /**
         * All four phases do the same thing: copy the animated Int into progress and refresh the
         * text; a phase outside 1 to 4 would be ignored.
         */
        private inner class CleanAnimatorUpdateListener(
            val activity: CleanCacheActivity,
            val phase: Int
        ) : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                when (phase) {
                    1 -> {
                        activity.progress = (animation.animatedValue as Int)
                        activity.updateCleaningText()
                    }

                    2 -> {
                        activity.progress = (animation.animatedValue as Int)
                        activity.updateCleaningText()
                    }

                    3 -> {
                        activity.progress = (animation.animatedValue as Int)
                        activity.updateCleaningText()
                    }

                    4 -> {
                        activity.progress = (animation.animatedValue as Int)
                        activity.updateCleaningText()
                    }
                }
            }
        }

        /**
         * Every message is handled the same way, since only cleanState decides the stage; each
         * stage cancels the running animator and animates from the current progress, so the text
         * never jumps backwards.
         */
        override fun handleMessage(msg: Message) {
            when (cleanState) {
                STATE_INIT -> {
                    // nextInt's upper bound is exclusive, so the first target is 30 to 49.
                    val initProgress = Random.nextInt(30, 50)

                    animator?.cancel()
                    animator = ValueAnimator.ofInt(0, initProgress)
                    animator?.addUpdateListener(CleanAnimatorUpdateListener(this@CleanCacheActivity, 1))
                    animator?.duration = 5000
                    animator?.start()

                    cleanState = STATE_SET_PROGRESS_80
                    // The delay equals the 5 s animation, so the next stage begins as this one
                    // ends; for example, 0 to 42 finishes just as stage two starts from 42.
                    sendEmptyMessageDelayed(0, 5000)
                }

                STATE_SET_PROGRESS_80 -> {
                    // Target is 70 to 79; with a 5 s animation and a 10 s delay, progress holds
                    // at, say, 75 for about 5 s before stage three.
                    val progressValue2 = Random.nextInt(70, 80)

                    animator?.cancel()

                    animator = ValueAnimator.ofInt(progress, progressValue2)
                    animator?.addUpdateListener(CleanAnimatorUpdateListener(this@CleanCacheActivity, 2))
                    animator?.duration = 5000
                    animator?.start()

                    cleanState = STATE_SET_PROGRESS_95
                    sendEmptyMessageDelayed(0, 10000)
                }

                // Last stage with no follow-up message: progress eases to 85 to 94 over 10 s and
                // stays there until cleanState is set to STATE_SET_PROGRESS_100 and a message is
                // sent.
                STATE_SET_PROGRESS_95 -> {
                    val progressValue3 = Random.nextInt(85, 95)

                    animator?.cancel()

                    animator = ValueAnimator.ofInt(progress, progressValue3)
                    animator?.addUpdateListener(CleanAnimatorUpdateListener(this@CleanCacheActivity, 3))
                    animator?.duration = 10000
                    animator?.start()
                }

                STATE_SET_PROGRESS_100 -> {
                    animator?.cancel()

                    // Finishes from wherever progress stands, for example 90 to 100 in 500 ms,
                    // then the end listener resets the screen.
                    animator = ValueAnimator.ofInt(progress, 100)
                    animator?.addUpdateListener(CleanAnimatorUpdateListener(this@CleanCacheActivity, 4))
                    animator?.addListener(CleanAnimatorListener(this@CleanCacheActivity))
                    animator?.duration = 500

                    animator?.start()
                }

            }
        }
    }

    /**
     * Formats the current progress into the cleaningProgress string; called on every animation
     * frame.
     */
    private fun updateCleaningText() {
        mViewBinding.tvCleaningText.text = getResString(R.string.cleaningProgress, progress)
    }

    /**
     * Handler stage codes, kept apart from the numeric clean states emitted by the view model.
     */
    companion object {
        private const val STATE_INIT = 1
        private const val STATE_SET_PROGRESS_80 = 2
        private const val STATE_SET_PROGRESS_95 = 3
        private const val STATE_SET_PROGRESS_100 = 4
    }
}
