/*
 * Shows one topic list built from two loads in the view model: userTopics, requested with
 * loadTopics(1), and allTopics, requested with loadTopics(0). Each result is filtered to type 1
 * and appended to the adapter behind a header entry: "Hot" for the user list and "More" for the
 * full list. A header is added only when its filtered list is non-empty. The full load is started
 * from the user-list observer, and tapping an entry opens the detail screen for its id.
 */
package com.lorrebex.qb.features.moments

import adapter.TopicAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.TopicDetail
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.ActivityTopicListBinding
import com.lorrebex.qb.manager.AnalyticsManager
import decoration.SpaceItemDecoration

/**
 * @description 主题列表
 */
class TopicListActivity : BaseActivity<ActivityTopicListBinding>() {

    // 主题ViewModel
    private val viewModel: TopicDetailsViewModel by viewModels()

    private lateinit var topicAdapter: TopicAdapter

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.adaptStatusBar(binding.toolbarTopicList)
        binding.toolbarTopicList.setLeftBtn {
            finish()
        }

        topicAdapter = TopicAdapter()
        binding.recyclerTopics.layoutManager = LinearLayoutManager(this)
        binding.recyclerTopics.adapter = topicAdapter
        binding.recyclerTopics.addItemDecoration(SpaceItemDecoration(ScreenUtils.dpToPx(8)))
        topicAdapter.setOnItemClickListener {
            TopicDetailsActivity.startTopicDetails(
                this, it.id
            )
        }


        // The load starts only while the view model holds no user topics. A view model obtained
        // through viewModels() survives configuration changes, so a recreated activity reuses the
        // data already loaded.
        if (viewModel.userTopics.value == null) {
            viewModel.loadTopics(1)
        }


        // 获取用户主题
        viewModel.userTopics.observe(this) {
            // 只保留类型为1的主题
            val _topics = arrayListOf<TopicDetail>()
            for (topic in it) {
                if (topic.type == 1) {
                    _topics.add(topic)
                }
            }

            // The header is an entry with id -1 and type 1, added only when at least one topic
            // passes the filter. For example, topics of types 1, 2 and 1 give "Hot" followed by
            // two items, while topics all of type 2 add nothing.
            if (_topics.isNotEmpty()) {
                // 添加“热门”主题
                topicAdapter.addItem(TopicDetail(-1, "Hot", 1, "", "", "", "", "", "", "", -1, 0L))
            }
            topicAdapter.addItems(_topics)

            // Requesting the full list only after the user list arrives keeps "Hot" items ahead of
            // "More" items; the full list is loaded only while the view model does not hold it yet.
            if (viewModel.allTopics.value == null) {
                viewModel.loadTopics(0)
            }
        }

        // 获取全部主题
        viewModel.allTopics.observe(this) {
            // 只保留类型为1的主题
            val _topics = arrayListOf<TopicDetail>()
            for (topic in it) {
                if (topic.type == 1) {
                    _topics.add(topic)
                }
            }

            // This applies the same type-1 filter and header rule as the user-list observer, with
            // "More" as the header title.
            if (_topics.isNotEmpty()) {
                // 添加“更多”主题
                topicAdapter.addItem(TopicDetail(-1, "More", 1, "", "", "", "", "", "", "", -1, 0L))
            }
            topicAdapter.addItems(_topics)
        }
        AnalyticsManager.onTopicListShown()
    }

    /**
     * Hands BaseActivity the same viewModels()-scoped instance that the observers above use.
     */
    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

}
