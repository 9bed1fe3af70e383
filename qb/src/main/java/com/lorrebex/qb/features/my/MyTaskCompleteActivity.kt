/*
 * Shows the screen for a finished task and hands out its reward. `launch` starts it with a task
 * code and an optional `Reward`. `initView` refreshes the task list and may finish early, then
 * `bindRewardUi` takes one of two paths. With a reward in the intent it goes straight to the
 * reward panel. Without one it wires the receive button, which calls `completeTask`, turns any
 * failure into an `ApiResult` code and re-reads the tasks. Both paths end in the same chain: the
 * box animation is parsed, `fadeOutAnimator` starts, the box's finish callback swaps in the reward
 * panel, and `fadeInAnimator` raises it.
 */
package com.lorrebex.qb.features.my

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.ConversationInfo
import com.lorrebex.libs.net.Reward
import com.lorrebex.libs.net.TaskCodeBody
import com.lorrebex.libs.net.handleApiError
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.qb.SvgaAnimations
import com.lorrebex.qb.databinding.ActivityTaskCompleteBinding
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.CardManager
import com.lorrebex.qb.manager.ConversationManager
import com.lorrebex.qb.manager.LoginUserManager
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import reward.RewardHelper

class MyTaskCompleteActivity : BaseActivity<ActivityTaskCompleteBinding>() {

    /**
     * Fades the header views from fraction to alpha as 1 - fraction, so a fraction of 0.25 gives
     * alpha 0.75. It can refer to `fadeInAnimator`, which is declared later, because that
     * reference sits inside a callback that only runs once both fields exist.
     */
    private val fadeOutAnimator = ValueAnimator.ofInt(0, 1).apply {
        duration = 500
        addUpdateListener {
            binding.ivClose.alpha = 1 - (it.animatedFraction)
            binding.tvTitle.alpha = 1 - (it.animatedFraction)
            binding.tvRewardTask.alpha = 1 - (it.animatedFraction)
            binding.tvReceiveReward.alpha = 1 - (it.animatedFraction)
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The finish callback is registered before the box steps to frame 0, so it is in
                // place when the box ends. It sets the reward panel visible at alpha 0, so
                // `fadeInAnimator` raises it from transparent.
                binding.msvBox.setOnFinish {
                    binding.clBox.visibility = View.GONE
                    binding.llTaskReward.visibility = View.VISIBLE
                    binding.llTaskReward.alpha = 0f
                    fadeInAnimator.start()
                }
                binding.msvBox.stepToFrame(0, true)
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Sets the reward panel alpha directly to the animated fraction, going from 0 to 1 over 200
     * ms.
     */
    private val fadeInAnimator = ValueAnimator.ofInt(0, 1).apply {
        duration = 200
        addUpdateListener {
            binding.llTaskReward.alpha = it.animatedFraction
        }
    }

    companion object {
        /**
         * With a null `info`, no screen opens if the cached task already has its reward received.
         * A non-null reward always opens the screen. `FLAG_ACTIVITY_NEW_TASK` is required because
         * the activity is started from an application context rather than an activity.
         */
        fun launch(code: String, info: Reward?) {
            if (info == null) {
                val conversationInfo = ConversationManager.getTask(code)
                if (conversationInfo != null && conversationInfo.isRewardReceived()) {
                    return
                }
            }
            val intent = Intent(AppContextHolder.context, MyTaskCompleteActivity::class.java)
            intent.putExtra("code", code)
            intent.putExtra("reward", info)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppContextHolder.context.startActivity(intent)
        }
    }

    override fun provideViewModel(): BaseViewModel? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing code becomes an empty string, so the lookups below get a value that matches no
        // task instead of null.
        val code = intent.getStringExtra("code") ?: ""
        binding.tvRewardTask.text = ConversationManager.getTaskName(code)
        // The box plays one loop and does not start by itself; it only plays when `playAsset` is
        // called at the end of the coroutine.
        binding.msvBox.setLoops(1)
        binding.msvBox.setAutoplay(false)
        // Refreshes the tasks before deciding. It finishes only when there is no reward extra, the
        // fetch succeeded, and the task is already received. If the fetch fails, it falls through
        // using whatever is cached.
        lifecycleScope.launch {
            val userInfo = ConversationManager.fetchTasks()
            val conversationInfo = ConversationManager.getTask(code)
            if (intent.getSerializableExtra("reward") == null) {
                if (userInfo.isSuccess()) {
                    if (conversationInfo != null && conversationInfo.isRewardReceived()) {
                        finish()
                        return@launch
                    }
                }
            }
            // The box callbacks are bound before `playAsset`, so the parse and error handlers are
            // in place before loading begins.
            bindRewardUi(code)
            // Play the reward box animation
            binding.msvBox.playAsset(SvgaAnimations.TASK_BOX)
        }
        // Runs right away rather than inside the coroutine, so a show is reported even when the
        // coroutine then finishes the screen.
        AnalyticsManager.reportTaskCompleteShow(LoginUserManager.getGenderDisplay(), code)
    }

    /**
     * Fills the reward panel first so it has content before it is revealed. A parsed box starts
     * the fade-out; a box error falls back to showing the reward without animation.
     */
    private fun bindRewardAndAnimate(reward: Reward) {
        bindRewardDisplay(reward)
        binding.msvBox.setOnParse {
            fadeOutAnimator.start()
        }
        binding.msvBox.setOnError {
            showRewardOnly()
        }
        // If the box already has a drawable and is idle, the transition starts now instead of
        // waiting for the parse callback.
        if (!binding.msvBox.isPlaying() && binding.msvBox.drawable != null) {
            fadeOutAnimator.start()
        }
    }

    /**
     * An empty list closes the screen. Otherwise only the first reward is shown.
     */
    private fun showRewardList(rewards: List<Reward>) {
        if (rewards.isEmpty()) {
            finish()
            return
        }
        hideRewardViews()
        bindRewardAndAnimate(rewards[0])
    }

    /**
     * Fallback for when the box fails: the reward panel and close button appear at full alpha, and
     * the title and receive button are removed.
     */
    private fun showRewardOnly() {
        binding.clBox.visibility = View.GONE
        binding.llTaskReward.visibility = View.VISIBLE
        binding.llTaskReward.alpha = 1f
        binding.ivClose.visibility = View.VISIBLE
        binding.ivClose.alpha = 1f
        binding.tvTitle.visibility = View.GONE
        binding.tvReceiveReward.visibility = View.GONE
    }

    private fun closeScreen() {
        finish()
    }

    private fun bindRewardUi(code: String) {
        // A reward passed through the intent skips the claim request. On this path no click
        // listeners are set here.
        val intentReward = intent.getSerializableExtra("reward") as? Reward
            if (intentReward != null) {
                hideRewardViews()
                bindRewardAndAnimate(intentReward)
                return
            }
        // Default UI actions
        binding.tvReceiveReward.setOnClickListener {
            AnalyticsManager.reportTaskCompleteClick(LoginUserManager.getGenderDisplay(), code, "2")
            // Checks the task again before claiming. If the reward is already received, the screen
            // finishes without calling `completeTask`.
            lifecycleScope.launch {
                val userInfo = ConversationManager.fetchTasks()
                val conversationInfo = ConversationManager.getTask(code)
                if (userInfo.isSuccess()) {
                    if (conversationInfo != null && conversationInfo.isRewardReceived()) {
                        finish()
                        return@launch
                    }
                }
                var responseData: ApiResult<Unit>
                try {
                    // A non-success result is thrown as an `ApiException`, so every failure builds
                    // its result in the single catch block below.
                    responseData = ApiClient.getApi().completeTask(TaskCodeBody(code))
                    if (!responseData.isSuccess()) {
                        throw ApiException(responseData.getCode(), responseData.getMsg())
                    }
                } catch (e: Exception) {
                    // Turn the failure into an error result with a matching code
                    responseData = ApiResult()
                    responseData.setException(e)
                    when (e) {
                        is ApiException -> {
                            responseData.setCode(e.getCode())
                            responseData.setMsg(e.getMsg())
                        }

                        is HttpException -> {
                            if (e.code() == 400) {
                                responseData.setCode(-100)
                            } else {
                                responseData.setCode(-200)
                            }
                            // The raw error body becomes the message. If the body does not parse,
                            // the data is set to null instead of the error being thrown.
                            val body = e.response()?.errorBody()?.string()
                            if (body != null) {
                                responseData.setMsg(body)
                                try {
                                    responseData.setData(GsonHolder.getGson().fromJson(body, Unit::class.java))
                                } catch (parseError: Exception) {
                                    responseData.setData(null)
                                }
                            }
                        }

                        is SSLHandshakeException -> responseData.setCode(-300)
                        is SocketTimeoutException, is UnknownHostException, is IOException -> responseData.setCode(-200)
                        is com.google.gson.JsonParseException -> responseData.setCode(-400)
                        else -> responseData.setCode(-500)
                    }
                }
                if (!responseData.isSuccess()) {
                    handleApiError(responseData, true)
                }
                // On success, the tasks are fetched again and the first task matching the code is
                // looked up. If its reward is received and it lists rewards, the first reward is
                // animated and cards are refreshed. Otherwise the screen closes.
                if (responseData.isSuccess()) {
                    AnalyticsManager.reportTaskRewardReceived(LoginUserManager.getGenderDisplay(), code)
                    ConversationManager.fetchTasks()
                    val taskList = ConversationManager.getTasks()
                    val item = taskList.firstOrNull { it.getCode() == code }
                    if (item != null && item.isRewardReceived()) {
                        if (item.getRewards().isNotEmpty()) {
                            showRewardList(item.getRewards())
                            CardManager.refresh()
                            return@launch
                        }
                    }
                    finish()
                } else {
                    // On failure, the screen closes first and the tasks are synced after.
                    closeScreen()
                    ConversationManager.syncTasks()
                }
            }
        }
        binding.ivClose.setOnClickListener {
            // The close button reports "1", while the receive button reports "2".
            AnalyticsManager.reportTaskCompleteClick(LoginUserManager.getGenderDisplay(), code, "1")
            finish()
        }
    }

    private fun bindRewardDisplay(reward: Reward) {
        val code = intent.getStringExtra("code") ?: ""
        // The icon is either a `String` source or an `Int` drawable resource. Any other type
        // leaves the view unchanged.
        RewardHelper.getIcon(reward).let {
            when (it) {
                is String -> {
                    binding.msvReward.setSrc(it)
                }

                is Int -> {
                    binding.msvReward.setImageResource(it)
                }
            }
        }

        binding.tvRewardName.text = RewardHelper.getName(reward)
        binding.tvRewardNum.text = RewardHelper.getCountText(reward)

        // Candidate "more tasks" exclude codes "1" and "9", the current task, finished tasks, and
        // tasks without rewards. At most the first two are shown.
        val list = ArrayList<ConversationInfo>()
        val tmpList = ConversationManager.getTasks()
        for (item in tmpList) {
            if (item.getCode() != "1" && item.getCode() != "9" && item.getCode() != code && !item.isFinished() && item.getRewards().isNotEmpty()) {
                list.add(item)
            }
        }

        // Zero candidates hide the whole section. One shows the header and first slot. Two or more
        // also show the second slot. For example, eligible tasks B, C and D show B and C; D is
        // dropped. With exactly one, the second slot's visibility is left as it is.
        if (list.size == 0) {
            binding.tvMoreTask.visibility = View.GONE
            binding.flMoreTask1.visibility = View.GONE
            binding.flMoreTask2.visibility = View.GONE
        }

        if (list.size >= 1) {
            binding.tvMoreTask.visibility = View.VISIBLE
            binding.flMoreTask1.visibility = View.VISIBLE
            binding.tvMoreTaskName1.text = ConversationManager.getTaskName(list[0].getCode())
            // Each listed task has at least one reward, as the candidate filter above ensures.
            val reward1 = list[0].getRewards()[0]
            RewardHelper.showIcon(reward1, binding.ivMoreTaskReward1)
            binding.ivMoreTaskRewardNum1.text = RewardHelper.getCountText(reward1)

            // Finishes first, then opens the chosen task using this activity as the context, and
            // reports the click with the task code in both code arguments.
            binding.ivMoreTaskRewardGo1.setOnClickListener {
                finish()
                ConversationManager.openTask(this, list[0])
                AnalyticsManager.reportMoreTaskClick(LoginUserManager.getGenderDisplay(),
                    list[0].getCode(), "2", list[0].getCode())
            }
            AnalyticsManager.reportMoreTaskShow(LoginUserManager.getGenderDisplay(), list[0].getCode())
        }

        if (list.size >= 2) {
            binding.flMoreTask2.visibility = View.VISIBLE
            binding.tvMoreTaskName2.text = ConversationManager.getTaskName(list[1].getCode())
            val reward2 = list[1].getRewards()[0]
            RewardHelper.showIcon(reward2, binding.ivMoreTaskReward2)
            binding.ivMoreTaskRewardNum2.text = RewardHelper.getCountText(reward2)
            binding.ivMoreTaskRewardGo2.setOnClickListener {
                finish()
                ConversationManager.openTask(this, list[1])
                AnalyticsManager.reportMoreTaskClick(LoginUserManager.getGenderDisplay(),
                    list[1].getCode(), "2", list[1].getCode())
            }
            AnalyticsManager.reportMoreTaskShow(LoginUserManager.getGenderDisplay(), list[1].getCode())
        }
        // Closing from the reward panel reports "1" with empty codes.
        binding.tvOk.setOnClickListener {
            finish()
            AnalyticsManager.reportMoreTaskClick(LoginUserManager.getGenderDisplay(), "", "1", "")
        }
    }

    /**
     * `INVISIBLE` rather than `GONE`, so these views keep their layout space while the box plays.
     */
    private fun hideRewardViews() {
        binding.ivClose.visibility = View.INVISIBLE
        binding.tvTitle.visibility = View.INVISIBLE
        binding.tvRewardTask.visibility = View.INVISIBLE
        binding.tvReceiveReward.visibility = View.INVISIBLE
    }

    /**
     * Releases both animated views after the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.msvReward.release()
        binding.msvBox.release()
    }

}
