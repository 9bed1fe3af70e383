/*
 * Hosts the task center screen with two lists. taskAdapter fills a single-column list of coin
 * tasks, and dailyCheckAdapter fills a four-column staggered grid of daily check-in entries.
 * initView wires adapters and click listeners and pads the root below the status bar. It also asks
 * TaskCenterMgr for daily check data and observes its sign-info and coin-task LiveData with
 * observers that receive this activity. Clicking a task opens the screen for its code and finishes
 * the activity. signInfo and both adapters are public JVM fields without accessors.
 */
package com.obnotro.vc.func.task

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.image.ToastUtils
import app.image.WindowUtils
import app.core.main.event.TaskNavigationEvent
import app.task.SignInfoObserver
import app.task.TaskCenterBackListener
import app.task.TaskCenterMgr
import app.task.TaskCenterRefreshListener
import app.task.TaskListObserver
import app.user.info.UserInfoMgr
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.SignInfoResponse
import com.obnotro.vc.databinding.ActivityTaskCenterBinding
import com.obnotro.vc.func.authentication.AuthenticationIntroActivity
import com.obnotro.vc.func.match.MatchingActivity
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity
import org.greenrobot.eventbus.EventBus

class TaskCenterActivity : BaseActivity() {

    /**
     * Assigned in createContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTaskCenterBinding

    @JvmField val taskAdapter = TaskCenterAdapter()

    @JvmField var signInfo: SignInfoResponse? = null

    override fun createContentView(): View {
        binding = ActivityTaskCenterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.avatarImage.setOnClickListener(TaskCenterBackListener(this))

        binding.scrollTaskList.adapter = taskAdapter
        binding.scrollTaskList.layoutManager = LinearLayoutManager(this)
        // open the screen that completes the clicked task, then close this one
        taskAdapter.onItemClickListener = {
            when (it.code) {
                // Codes 2001 and 2002 lead to the same profile editor.
                2001 -> {
                    EditProfileActivity.start(this)
                }

                2002 -> {
                    EditProfileActivity.start(this)
                }

                2003 -> {
                    // Code 2003 starts no activity here; it only posts a TaskNavigationEvent on
                    // the default EventBus.
                    EventBus.getDefault().post(TaskNavigationEvent())
                }

                2004 -> {
                    MatchingActivity.start(this, 5)
                }

                2005 -> {
                    val userProfile = UserInfoMgr.getInstance().userProfile.value
                    // A missing profile or flag counts as false, so that user goes to
                    // AuthenticationIntroActivity.
                    val defaultAvatar = userProfile?.defaultAvatar?:false
                    if (defaultAvatar) {
                        EditProfileActivity.start(this)
                        // Users still on the default avatar are sent to edit the profile and shown
                        // a toast.
                        ToastUtils.showToastRes(R.string.b3)
                    } else {
                        AuthenticationIntroActivity.start(this, "2")
                    }
                }

                else -> {

                }
            }
            finish()
        }

        // dailyCheckAdapter is declared further down but initialized during construction, so it
        // already exists when initView runs.
        binding.taskList.adapter = dailyCheckAdapter
        // Four spans laid out vertically give a grid of four check-in cells per row.
        binding.taskList.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)

        binding.pointsText.setOnClickListener(TaskCenterRefreshListener(this))

        binding.root.apply {
            val statusBarHeight = WindowUtils.getStatusBarHeight()
            // Only the top padding changes, pushing content below the status bar while keeping the
            // other paddings.
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }

        val taskCenterMgr = TaskCenterMgr.getInstance()
        // Requests the data first; LiveData still hands the latest value to each observer once it
        // becomes active.
        taskCenterMgr.getDailyCheck()
        taskCenterMgr.signInfoData.observe(this, SignInfoObserver(this))
        taskCenterMgr.coinTaskData.observe(this, TaskListObserver(this))
    }

    override fun initData() {
    }

    @JvmField val dailyCheckAdapter = DailyCheckAdapter()
}
