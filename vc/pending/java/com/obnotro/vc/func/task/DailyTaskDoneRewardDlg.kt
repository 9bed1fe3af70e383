/*
 * Shows a reward dialog for a finished daily task that cannot be closed by touching outside it. It
 * plays a reward animation, shows the task name and the first reward's price, and closes when OK
 * is tapped. While the view is built, it reports a done event, but only if DailyTaskManager's coin
 * task info already holds a value.
 */
package com.obnotro.vc.func.task

import android.content.Context
import android.view.LayoutInflater

import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.im.bean.message.custom.TaskDoneBean
import com.obnotro.vc.databinding.DialogDailyTaskDoneRewardBinding
import com.obnotro.vc.logic.user.UserInfoManager
import com.obnotro.vc.statistics.StatisticsReporter

class DailyTaskDoneRewardDlg(context: Context, private val taskDone: TaskDoneBean) :
    BaseDialog(context) {
    private val binding: DialogDailyTaskDoneRewardBinding

    init {
        val inflate = DialogDailyTaskDoneRewardBinding.inflate(LayoutInflater.from(context))
        binding = inflate
        setCanceledOnTouchOutside(false)
        setContentView(inflate.root)
        inflate.btnOk.setOnClickListener { dismiss() }
        inflate.svgaReward.playRaw(R.raw.check_in_today)
        val task = taskDone
        val taskManager = DailyTaskManager.instance
        val taskName = taskManager.getTaskName(task.code)
        // Fall back to the bean's own name when no local name is known for the code
        val name = if (taskName.isEmpty()) task.name else taskName
        inflate.tvTaskName.setText(name)
        inflate.tvRewardCoin.setText('+'.toString() + (task.rewardList.firstOrNull()?.price))
        val value = DailyTaskManager.instance.coinTaskInfo.value
        if (value != null) {
            // "1" means no tasks are left uncompleted, e.g. notCompletedNum 0 gives "1" and 2
            // gives "0".
            val statisticsObj = if (value.notCompletedNum > 0) "0" else "1"
            // Codes 1001 to 1005 map to "1" to "5"; any other code is reported as "-1".
            val value2 = when (task.code) {
                1001 -> "1"
                1002 -> "2"
                1003 -> "3"
                1004 -> "4"
                1005 -> "5"
                else -> "-1"
            }
            StatisticsReporter.report(
                "t000_dailytask_done", statisticsObj,
                value2,
                if (UserInfoManager.instance.userProfile.value?.isAgencyMember == true) "1" else "0"
            )
        }
    }
}
