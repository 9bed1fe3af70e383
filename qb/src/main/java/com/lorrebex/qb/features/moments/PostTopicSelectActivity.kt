/*
 * Lets the user pick up to five topics for a post, starting from a list passed in at launch and
 * sending the final list back as the activity result. The start helper puts the current choices
 * under "key_selected_topics", and initView reads them back into selectedTopics. It then asks the
 * view model for two lists, loadTopics(1) for hot and loadTopics(0) for more, and marks each
 * loaded type-1 topic whose id was passed in. Both adapters' click handlers add to or remove from
 * the one shared selectedTopics list. Leaving by the toolbar button or the back key returns that
 * list with RESULT_OK.
 */
package com.lorrebex.qb.features.moments

import androidx.activity.result.ActivityResultLauncher
import adapter.TopicSelectAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.TopicDetail
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityPostTopicSelectBinding
import decoration.SpaceItemDecoration as SpacingItemDecoration

class PostTopicSelectActivity: BaseActivity<ActivityPostTopicSelectBinding>() {

    companion object {

        /**
         * The launcher delivers the result to the caller's registered callback. The list travels
         * as a Serializable extra under the same key that initView reads and finishWithSelection
         * writes back.
         */
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>, topics: ArrayList<TopicDetail>) {
            val intent = Intent(context, PostTopicSelectActivity::class.java)
            intent.putExtra("key_selected_topics", topics)
            launcher.launch(intent)
        }

    }

    /**
     * provideViewModel hands this same instance to BaseActivity.
     */
    private val viewModel by viewModels<TopicDetailsViewModel>()

    // 选择的话题
    private val selectedTopics = ArrayList<TopicDetail>()
    // 热门话题
    private lateinit var hotAdapter: TopicSelectAdapter
    // 更多话题
    private lateinit var moreAdapter: TopicSelectAdapter

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.fitStatusBar(binding.toolbarPostTopicSelect)

        // 之前选择的话题
        val tmpSelectedTopics: ArrayList<TopicDetail> = (if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and above the typed overload is used, and below that the untyped one with
            // a safe cast. A missing extra gives null, so the elvis yields an empty list. The
            // element type is not checked by the cast.
            intent.getSerializableExtra("key_selected_topics", ArrayList::class.java)
        } else {
            intent.getSerializableExtra("key_selected_topics") as? ArrayList<*>
        }) as ArrayList<TopicDetail>? ?: ArrayList()
        // Copying the passed-in topics first means they count toward the cap and are returned even
        // before either list loads.
        selectedTopics.addAll(tmpSelectedTopics)

        // 完成
        binding.toolbarPostTopicSelect.setLeftBtn {
            finishWithSelection()
        }

        // 热门话题
        hotAdapter = TopicSelectAdapter()
        binding.rvPostSelectHot.setAdapter(hotAdapter)
        binding.rvPostSelectHot.setLayoutManager(FlexboxLayoutManager(this))
        binding.rvPostSelectHot.addItemDecoration( SpacingItemDecoration(ScreenUtils.dpToPx(4)))
        // The observer rebuilds the whole hot list on each emission of hotTopics.
        viewModel.loadTopics(1)
        viewModel.hotTopics.observe(this) { topics ->
            val list = topics.filter { topicDetail ->

                // 只接受话题
                topicDetail.type == 1

            }.map { topic ->

                var selected = false
                // Marks come from the list passed in at launch, not from the current selection.
                // For example, if ids 3 and 7 were passed in, only loaded topics 3 and 7 start
                // marked.
                tmpSelectedTopics.map {
                    if (it.id == topic.id) {
                        // A loaded topic is added to the selection only when no topic with the
                        // same id is already in it.
                        if (selectedTopics.none { s -> s.id == topic.id }) selectedTopics.add(topic)
                        selected = true
                    }
                }

                // The second value is the selected flag that the click handlers read as
                // data.second.
                return@map Pair(topic, selected)
            }
            hotAdapter.setData(list)
            // When no type-1 topic remains, the icon, title and list of the hot section are all
            // hidden.
            if (list.isEmpty()) {
                ViewUtils.setVisible(binding.ivTopicSelectHot, false)
                ViewUtils.setVisible(binding.tvTopicSelectHot, false)
                ViewUtils.setVisible(binding.rvPostSelectHot, false)
            } else {
                ViewUtils.setVisible(binding.ivTopicSelectHot, true)
                ViewUtils.setVisible(binding.tvTopicSelectHot, true)
                ViewUtils.setVisible(binding.rvPostSelectHot, true)
            }
        }

        // 更多话题
        moreAdapter = TopicSelectAdapter()
        binding.rvPostSelectMore.setAdapter(moreAdapter)
        binding.rvPostSelectMore.setLayoutManager(FlexboxLayoutManager(this))
        binding.rvPostSelectMore.addItemDecoration( SpacingItemDecoration(ScreenUtils.dpToPx(4)))
        viewModel.loadTopics(0)
        viewModel.moreTopics.observe(this) { topics ->
            val list = topics.filter { topicDetail ->
                // 只接受话题
                topicDetail.type == 1
            }.map { topic ->
                var selected = false
                // This is the same marking as for hot topics, applied to the "more" list.
                tmpSelectedTopics.map {
                    if (it.id == topic.id) {
                        if (selectedTopics.none { s -> s.id == topic.id }) selectedTopics.add(topic)
                        selected = true
                    }
                }
                return@map Pair(topic, selected)
            }

            if (list.isEmpty()) {
                ViewUtils.setVisible(binding.ivTopicSelectMore, false)
                ViewUtils.setVisible(binding.tvTopicSelectMore, false)
                ViewUtils.setVisible(binding.rvPostSelectMore, false)
            } else {
                ViewUtils.setVisible(binding.ivTopicSelectMore, true)
                ViewUtils.setVisible(binding.tvTopicSelectMore, true)
                ViewUtils.setVisible(binding.rvPostSelectMore, true)
            }

            // Here the data is set after visibility is toggled, where the hot observer sets it
            // before, and the end state is the same.
            moreAdapter.setData(list)
        }

        // 点击进行话题选择, 最多选择5个
        hotAdapter.setOnItemClickListener { position, data ->
            if (data.second) {
                // Every entry with the same id is removed from the selection.
                selectedTopics.removeAll { it.id == data.first.id }
                // Replacing the pair at this position makes the next tap on it see the new flag.
                hotAdapter.updateItem(position, Pair(data.first, false))
            } else {
                // The cap of 5 counts the shared selection from both lists, including topics
                // selected before that appear in neither loaded list.
                if (selectedTopics.size < 5) {
                    selectedTopics.add(data.first)
                    hotAdapter.updateItem(position, Pair(data.first, true))
                } else {
                    // With five already chosen the tap is refused and the item stays unmarked, so
                    // the count stays at 5.
                    ToastUtils.show(this, R.string.topic_limit_tip)
                }
            }
        }
        moreAdapter.setOnItemClickListener { position, data ->
            if (data.second) {
                // Only this adapter's item is updated, even when the same id also appears in the
                // hot list.
                selectedTopics.removeAll { it.id == data.first.id }
                moreAdapter.updateItem(position, Pair(data.first, false))
            } else {
                if (selectedTopics.size < 5) {
                    selectedTopics.add(data.first)
                    moreAdapter.updateItem(position, Pair(data.first, true))
                } else {
                    ToastUtils.show(this, R.string.topic_limit_tip)
                }
            }
        }
    }

    /**
     * BaseActivity gets its view model through this override.
     */
    override fun provideViewModel(): BaseViewModel = viewModel

    /**
     * The earlier choices, together with the topics tapped here, are sent back. An earlier
     * choice whose topic is missing from both lists is kept in the result.
     */
    private fun finishWithSelection() {
        val intent = Intent()
        // The list goes back under the same key that start used, so the caller reads it the same
        // way.
        intent.putExtra("key_selected_topics", this.selectedTopics)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed so that it also returns the selection with RESULT_OK instead of
        // cancelling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithSelection()
            return true
        }
        // Every other key keeps the default handling.
        return super.onKeyDown(keyCode, event)
    }
}
