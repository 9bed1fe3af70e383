/*
 * Shows a daily sign-in reward grid built from LoginUserManager.sessionLiveData. Tapping a day
 * logs a click and asks the view model to sign in for that day. The outcome returns through
 * onEvent as an event whose type equals rewardEventType(). When that event carries rewards, the
 * first one is shown in DailySignRewardDialog, whose callback posts event 31 and closes the
 * screen. Missing or empty session info closes the activity at once, and analytics record the day
 * shown, each click and the result "1" or "2".
 */
package com.lorrebex.qb.features.dailysign

import adapters.DailySignAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.DailySignInfo
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.qb.databinding.DialogDailySignInBinding
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.LoginUserManager
import decorations.GridSpacingDecoration

class DailySignInActivity : BaseActivity<DialogDailySignInBinding>() {
    private val viewModel by viewModels<DailySignInViewModel>()

    override fun onEvent(data: BaseEvent.BaseEventData) {
        super.onEvent(data)
        if (data.type == viewModel.rewardEventType()) {
            // Assumes every event of the reward type carries a RewardShowEvent; any other payload
            // would throw ClassCastException here.
            val reward = data.payload as DailySignInViewModel.RewardShowEvent
            val rewardList = reward.info.rewards
            // A null or empty reward list logs result "2" and leaves the activity open with no
            // dialog.
            if (!rewardList.isNullOrEmpty()) {
                AnalyticsManager.trackDailySignResult(LoginUserManager.genderValue, "1")
                // Only the first reward is shown; this local shadows the data parameter.
                val data = rewardList.get(0)
                DailySignRewardDialog(this, data, {
                    // Posts event type 31 with Unit before finishing, so listeners hear of the
                    // reward before the screen closes.
                    EventBus.post(31, Unit)
                    finish()
                }).show()
            } else {
                AnalyticsManager.trackDailySignResult(LoginUserManager.genderValue, "2")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarDailySignIn.setLeftBtn { onCloseClick(this, it) }
        // The observer is bound to this activity's lifecycle, and each new session value runs
        // showRewards again.
        LoginUserManager.sessionLiveData.observe(this, ::showRewards)
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    private fun showRewards(signInInfo: DailySignInfo?) {
        // Null info or no days closes the screen before any analytics are tracked.
        if (signInInfo == null || signInInfo.days.isEmpty()) {
            finish()
            return
        }
        AnalyticsManager.trackDailySignDays(LoginUserManager.genderValue, signInInfo.currentDay.toString())
        setupRewardGrid(signInInfo)
    }

    private fun setupRewardGrid(signInInfo: DailySignInfo) {
        // With four columns and position 6 spanning two, positions 0–3 fill row one and positions
        // 4, 5 and 6 fill row two (1 + 1 + 2 = 4).
        val gridLayoutManager = GridLayoutManager(this, 4)
        gridLayoutManager.setSpanSizeLookup(object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // the seventh cell spans two columns
                if (position == 6) {
                    return 2
                } else {
                    return 1
                }
            }
        })
        val dailySignAdapter = DailySignAdapter(signInInfo)
        binding.rvDailySignIn.layoutManager = gridLayoutManager
        // A 3 dp gap is converted to pixels before it is given to the decoration.
        binding.rvDailySignIn.addItemDecoration(GridSpacingDecoration(ScreenUtils.dpToPx(3)))
        binding.rvDailySignIn.adapter = dailySignAdapter
        dailySignAdapter.setDays(signInInfo.days)
        dailySignAdapter.setOnDayClickListener {
            AnalyticsManager.trackDailySignClick(LoginUserManager.genderValue)
            // The click callback gives a position, which picks the day out of the adapter's own
            // list.
            viewModel.signIn(dailySignAdapter.days.get(it))
        }
    }

    companion object {
        /**
         * Private to the companion; initView reaches it by passing the activity in from the
         * toolbar lambda.
         */
        private fun onCloseClick(activity: DailySignInActivity, view: View) {
            activity.finish()
        }
    }
}
