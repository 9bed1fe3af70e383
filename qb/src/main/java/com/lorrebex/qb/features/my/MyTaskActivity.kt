/*
 * Shows the user's task page, with a daily sign-in grid built from the session LiveData and a task
 * list built from the task LiveData of ConversationManager. initView sets up the views and
 * registers both observers, so each new value rebuilds that part of the page. onResume asks for
 * fresh tasks, and events carrying the view model's reward code open a reward dialog. The task
 * list is a flat list of header items (type 0, holding a title string) and task items (type 1,
 * holding a ConversationInfo), in the order set by buildTaskItems.
 */
package com.lorrebex.qb.features.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ConversationInfo
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityMyTaskBinding
import com.lorrebex.qb.features.dailysign.DailySignInViewModel
import com.lorrebex.qb.features.dailysign.DailySignRewardDialog
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.ConversationManager
import com.lorrebex.qb.manager.LoginUserManager
import adapters.DailySignAdapter
import adapters.TaskListAdapter
import decoration.SpaceItemDecoration

class MyTaskActivity : BaseActivity<ActivityMyTaskBinding>() {

    private val viewModel: MyTaskViewModel by viewModels()

    val taskAdapter = TaskListAdapter()

    // 广播
    override fun onEvent(event: BaseEvent.BaseEventData) {
        super.onEvent(event)
        // Only events whose code matches the view model's reward show code are handled here. They
        // carry a RewardShowEvent, and every other code is left to super.
        when (event.getCode()) {
            viewModel.getRewardShowCode() -> { // 每日签到
                val rewardShowEvent = event.getData() as DailySignInViewModel.RewardShowEvent
                // 首先检查签到项及其奖励列表是否为空
                if (rewardShowEvent.getSignInItem()?.getRewards()?.isNotEmpty() == true) {
                    // Only the first reward is shown. The non-empty check above keeps the [0]
                    // index and the !! from failing.
                    DailySignRewardDialog(this, rewardShowEvent.getSignInItem()?.getRewards()!![0]) {
                    }.show()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.fitStatusBar(binding.toolbarMyTask)
        binding.toolbarMyTask.setLeftBtn() {
            finish()
        }

        // 每日签到
        LoginUserManager.getSessionLiveData().observe(this) {
            // The emitted value is ignored, and showDailySignIn reads the session's current value
            // itself.
            showDailySignIn()
        }

        // 绑定任务列表数据
        binding.rvTaskList.layoutManager = LinearLayoutManager(this)
        // The 8 dp gap between task rows is converted to pixels for the screen density.
        binding.rvTaskList.addItemDecoration(
            SpaceItemDecoration(ScreenUtils.dpToPx(8))
        )
        binding.rvTaskList.adapter = taskAdapter

        // 点击任务
        taskAdapter.setOnItemClick() { item ->
            AnalyticsManager.reportTaskClick(LoginUserManager.getGenderDisplay(), "1", item.getId())
            MyTaskCompleteActivity.launch(item.getId(), null)
        }

        // 任务操作
        taskAdapter.setOnActionClick() { item ->
            AnalyticsManager.reportTaskClick(LoginUserManager.getGenderDisplay(), "2", item.getId())
            ConversationManager.handleTask(this, item)
        }


        // A non-empty list shows the task block and replaces the adapter items. An empty list only
        // hides the block, so the adapter keeps its old items.
        ConversationManager.getTaskLiveData().observe(this) {
            if (it!!.isNotEmpty()) {
                ViewUtils.setVisible(binding.clTask, true)
                taskAdapter.setItems(buildTaskItems(it))
            } else {
                ViewUtils.setVisible(binding.clTask, false)
            }
        }

        // Loads tasks once at creation. Later updates arrive through the task observer above.
        viewModel.loadTasks()

        // The value comes from the "from" extra set by start, or 0 when the extra is absent, and
        // is reported as a string.
        val from = intent.getIntExtra("from", 0)
        AnalyticsManager.reportTaskPageShow(from.toString())
    }

    /**
     * Adds featured sections in a fixed order whatever the input order: ids "3" then "6" under the
     * time-limited title, then "106" then "107" under the first-charge title. mapNotNull drops ids
     * that are not present, so if only "6" and "107" exist the list gains header, 6, header, 107.
     * A section's header is added only when that section has at least one task.
     */
    private fun addFeaturedTasks(list: ArrayList<TaskListAdapter.ListItem<*>>, conversations: List<ConversationInfo>) {
        // 精选任务，需要有固定顺序
        val originInfo = listOf("3", "6").mapNotNull { id -> conversations.find { it.getId() == id } }
        val firstChargeInfo = listOf("106", "107").mapNotNull { id -> conversations.find { it.getId() == id } }

        if (originInfo.isNotEmpty() || firstChargeInfo.isNotEmpty()) {
            // 限时优惠
            if (originInfo.isNotEmpty()) {
                list.add(
                    TaskListAdapter.ListItem<ConversationInfo?>(
                        0,
                        getString(R.string.cate_type_title_time)
                    )
                )
                originInfo.forEach { conversation ->
                    list.add(
                        TaskListAdapter.ListItem<ConversationInfo?>(1, conversation)
                    )
                }
            }

            // 限时福利
            if (firstChargeInfo.isNotEmpty()) {
                list.add(
                    TaskListAdapter.ListItem<ConversationInfo?>(
                        0,
                        getString(R.string.cate_type_title_first_charge)
                    )
                )
                firstChargeInfo.forEach { conversation ->
                    list.add(
                        TaskListAdapter.ListItem<ConversationInfo?>(1, conversation)
                    )
                }
            }
        }
    }

    /**
     * Drops ids "9" and "1", adds the featured sections first when getGender2() is 0, and then
     * walks the remaining tasks in their given order. The category 0 and category 1 headers are
     * each added once, just before the first task of that category, and tasks are not regrouped.
     * For example, categories 0, 1, 0 give: growth header, task, limit header, task, task. Tasks
     * of any other category get no header.
     */
    private fun buildTaskItems(conversations: List<ConversationInfo>): ArrayList<TaskListAdapter.ListItem<*>> {
        val list = ArrayList<TaskListAdapter.ListItem<*>>()

        // 排除 id 为 9 和 1 的任务
        val filteredConversations = conversations
            .filter { it.getId() != "9" && it.getId() != "1" }

        // 增加限时优惠
        if (LoginUserManager.getGender2() == 0) {
            addFeaturedTasks(list, filteredConversations)
        }

        var hasGrowthTitle = false
        var hasLimitTitle = false
        filteredConversations.forEach { conversation ->
            if (LoginUserManager.getGender2() == 0 && ConversationManager.getExcludedTaskIds().contains(conversation.getId())) {
                return@forEach
            }

            // Completed category 1 tasks are hidden, while completed category 0 tasks stay
            // visible.
            if (conversation.getCategory() == 1 && conversation.isCompleted()) return@forEach

            if (!hasGrowthTitle && conversation.getCategory() == 0) {
                list.add(
                    TaskListAdapter.ListItem<ConversationInfo?>(
                        0,
                        getString(R.string.cate_type_title)
                    )
                )
                hasGrowthTitle = true
            }
            if (!hasLimitTitle && conversation.getCategory() == 1) {
                list.add(
                    TaskListAdapter.ListItem<ConversationInfo?>(
                        0,
                        getString(R.string.cate_limit_type_title)
                    )
                )
                hasLimitTitle = true
            }
            list.add(TaskListAdapter.ListItem<ConversationInfo?>(1, conversation))
        }
        return list
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Hides the sign-in block when there is no session value or it has no days. Otherwise it
     * builds a new layout manager and adapter on each call.
     */
    fun showDailySignIn() {
        val dailySignIn = LoginUserManager.getSessionLiveData().value

        if (dailySignIn == null || dailySignIn.getDays().isEmpty()) {
            ViewUtils.setVisible(binding.clDailySignIn, false)
            return
        }

        val layoutManager = GridLayoutManager(this, 4)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // In the 4-column grid, position 6 (the seventh day) spans two columns. With seven
                // days the rows hold 4 cells and then 3 cells (1+1+2), and both rows fill the
                // width.
                return if (position == 6) {
                    2
                } else  {
                    1
                }
            }
        })

        val adapter = DailySignAdapter(dailySignIn)

        // The clicked position indexes the adapter's current items, and that day is passed to
        // signIn.
        adapter.setOnDayClick() { position ->
            viewModel.signIn(adapter.getItems()[position])
        }

        binding.rvDailySignIn.layoutManager = layoutManager
        binding.rvDailySignIn.adapter = adapter
        adapter.setItems(dailySignIn.getDays())

        ViewUtils.setVisible(binding.clDailySignIn, true)
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the page becomes visible, including the first time. Results come back
        // through the task observer set up in initView.
        ConversationManager.refreshTasks()
    }

    companion object {
        /**
         * Passes the entry source as the "from" extra, which initView reads and reports to
         * analytics.
         */
        fun start(context: Context, from: Int) {
            val intent = Intent(context, MyTaskActivity::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }
}
