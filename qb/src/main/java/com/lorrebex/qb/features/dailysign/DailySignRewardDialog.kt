package com.lorrebex.qb.features.dailysign

import android.content.Context
import com.lorrebex.libs.net.SignReward
import com.lorrebex.qb.R
import dialog.ConfirmDialog

/** Shows what a sign-in earned; OK runs [onConfirm]. */
class DailySignRewardDialog(context: Context, reward: SignReward, onConfirm: () -> Unit) : ConfirmDialog(context) {
    init {
        setTitleRes(R.string.daily_sign_reward_title)
        setContent(context.getString(R.string.daily_sign_reward_text, reward.name.orEmpty(), reward.amount))
        setPositiveButton(R.string.ok, onConfirm)
        setCancelable(false)
    }
}
