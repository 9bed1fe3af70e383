/*
 * Builds the task-done reward dialog entirely in its init block, so it is ready as soon as it is
 * constructed. It shows the task name and the first reward's price. Touching outside does not
 * cancel it, and titleText clicks go to TaskDoneRewardCloseListener. Construction also reports a
 * "t000_newtask_done" statistic, but only when TaskCenterMgr already holds coin task data.
 */
package com.obnotro.vc.func.task

import android.content.Context
import android.view.LayoutInflater
import app.task.TaskCenterMgr
import app.task.TaskDoneRewardCloseListener
import app.statistics.StatisticsReporter
import com.obnotro.common.base.BaseDialog
import com.obnotro.im.bean.message.custom.TaskDoneBean
import com.obnotro.vc.databinding.DialogTaskDoneRewardBinding

class TaskDoneRewardDlg(context: Context, val taskDoneBean: TaskDoneBean) : BaseDialog(context) {

    val binding: DialogTaskDoneRewardBinding

    init {
        binding = DialogTaskDoneRewardBinding.inflate(LayoutInflater.from(context))
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)

        binding.titleText.setOnClickListener(TaskDoneRewardCloseListener(this))
        binding.rewardText.text = taskDoneBean.name
        // first() throws NoSuchElementException when rewardList is empty.
        val awardInfo = taskDoneBean.rewardList.first()
        binding.actionText.text = "+${awardInfo.price}"

        // report the finished task and whether any task is still open
        TaskCenterMgr.getInstance().coinTaskData.value?.let {
            // Tag is "0" while any task remains open, and "1" once notCompletedNum is zero or
            // below.
            val tag = if (it.notCompletedNum > 0) {
                "0"
            } else {
                "1"
            }
            // Codes 2001 to 2005 map to "1" to "5" (2003 gives "3"); any other code gives "-1".
            val action = when(taskDoneBean.code){
                2001->{
                    "1"
                }

                2002->{
                    "2"
                }

                2003->{
                    "3"
                }

                2004->{
                    "4"
                }

                2005->{
                    "5"
                }
                else->{
                    "-1"
                }
            }
            StatisticsReporter.reportWithDefaults("t000_newtask_done", tag, action)
        }
    }
}
