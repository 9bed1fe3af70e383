/*
 * Pictures, text and chosen topics live in the activity itself. The two adapters read the pics and
 * topics lists directly, so every change to those lists is followed by notifyDataSetChanged.
 * Topics come from the intent, from the topic picker's result, and from taps on the hot topics
 * that TopicDetailsViewModel loads. post uploads the pictures in order and then sends one request
 * with the text, the picture paths and the topic ids.
 */
package com.lorrebex.qb.features.moments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import adapter.TopicsAdapter
import androidx.activity.result.contract.ActivityResultContracts
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.ItemAddTopicsBinding
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.MomentPostRequest
import com.lorrebex.libs.net.Topic
import com.lorrebex.libs.net.TopicDetail
import com.lorrebex.libs.utils.CameraLauncher
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityPostMomentBinding
import com.lorrebex.qb.databinding.ItemNinePicsBinding
import com.lorrebex.qb.manager.UploadManager
import kotlinx.coroutines.launch

/**
 * Posting a moment, in its plain form: text (up to 500 characters), up to nine pictures from the gallery, and
 * topics (those it was opened with, and the hot ones tapped). Post uploads each picture, then sends the moment.
 */
class PostMomentActivity : BaseActivity<ActivityPostMomentBinding>() {
    /**
     * Only its hot-topic list is used on this screen.
     */
    private val viewModel by viewModels<TopicDetailsViewModel>()
    private val pics = ArrayList<Uri>()
    private val topics = ArrayList<TopicDetail>()
    private val chosenAdapter = ChosenTopicsAdapter()
    /**
     * Registered at construction, because the result API needs registration before the activity
     * starts. The picker returns the full selection, which replaces the current topics; duplicates
     * by id are dropped, keeping the first.
     */
    private val topicSelect = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("UNCHECKED_CAST")
        (result.data?.getSerializableExtra("key_selected_topics") as? ArrayList<TopicDetail>)?.let {
            topics.clear()
            topics.addAll(it.distinctBy { t -> t.id })
            showTopics()
        }
    }
    private val hotAdapter = TopicsAdapter()

    override fun provideViewModel(): BaseViewModel = viewModel

    /**
     * Topics passed to start become the starting selection; a missing extra leaves the list empty.
     */
    @Suppress("UNCHECKED_CAST")
    override fun initView(savedInstanceState: Bundle?) {
        (intent.getSerializableExtra(KEY_TOPICS) as? ArrayList<TopicDetail>)?.let { topics.addAll(it) }
        binding.ivPostMomentGoBack.setOnClickListener { finish() }
        // Recounts on every edit, and an empty field shows 0.
        binding.etMomentTextContent.doAfterTextChanged { binding.tvMomentTextLength.text = getString(R.string.moment_text_length, it?.length ?: 0) }
        binding.rvMomentPics.layoutManager = GridLayoutManager(this, 3)
        binding.rvMomentPics.adapter = PicsAdapter()
        binding.tvPostMomentTips.setOnClickListener {
            // Asks only for the slots left: with 4 pictures chosen, at most 5 more can be picked.
            // Returned items are parsed from their paths and appended.
            CameraLauncher.selectPicture(this, MAX_PICS - pics.size, 1) { items ->
                items?.forEach { pics.add(Uri.parse(it.path)) }
                binding.rvMomentPics.adapter?.notifyDataSetChanged()
            }
        }
        binding.rvPostMomentTopics.layoutManager = FlexboxLayoutManager(this)
        binding.rvPostMomentTopics.adapter = chosenAdapter
        showTopics()
        binding.rvPostMomentHotTopics.layoutManager = FlexboxLayoutManager(this)
        binding.rvPostMomentHotTopics.adapter = hotAdapter
        // A tapped hot topic is looked up by id in the loaded list and added only if it is not
        // already chosen, so repeated taps never duplicate a topic.
        hotAdapter.setOnTopicClickListener { t ->
            viewModel.hotTopics.value?.firstOrNull { it.id == t.topicId }?.takeIf { h -> topics.none { it.id == h.id } }?.let { topics.add(it); showTopics() }
        }
        // Only type 1 topics are offered, converted to the Topic form the adapter shows, while the
        // chosen list keeps the full TopicDetail.
        viewModel.hotTopics.observe(this) { list -> hotAdapter.replaceItems(list.filter { it.type == 1 }.map { Topic(it.id, it.name) }) }
        // Type 1 fills hotTopics, which the observer above receives.
        viewModel.loadTopics(1)
        binding.tvDoPostMoment.setOnClickListener { post() }
    }

    private fun showTopics() = chosenAdapter.notifyDataSetChanged()

    private fun post() {
        val text = binding.etMomentTextContent.text.toString().trim()
        // The text is trimmed first, so a post of only spaces with no picture is refused.
        if (text.isEmpty() && pics.isEmpty()) return showToast(R.string.post_moment_empty)
        lifecycleScope.launch {
            showLoading()
            // Uploads run one after another in picture order, so the paths line up with the
            // pictures shown.
            val paths = pics.map { UploadManager.uploadImage(it) }
            // A single failed upload stops the post: nothing is sent, and the pictures stay for
            // another try.
            if (paths.any { it == null }) {
                dismissLoading()
                return@launch showToast(R.string.requestFailed)
            }
            // Topics are sent as ids only.
            val r = AppDispatchers.request { ApiClient.service.postMoment(MomentPostRequest(text, paths.filterNotNull(), topics.map { it.id })) }
            dismissLoading()
            if (!r.isSuccess) return@launch AppDispatchers.handleError(r, true)
            showToast(R.string.moment_posted)
            // RESULT_OK tells a caller that opened this screen for a result that a moment was
            // posted.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /** The chosen topics, each with its delete, then the row that opens the topic choice. */
    inner class ChosenTopicsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ItemAddTopicsBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        /**
         * The extra row is the add entry, so an empty selection still shows it.
         */
        override fun getItemCount(): Int = topics.size + 1

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = ItemAddTopicsBinding.bind(holder.itemView)
            // Past the last topic, getOrNull gives null, which marks the add row: with 2 topics,
            // position 2 is the add row.
            val topic = topics.getOrNull(position)
            ViewUtils.setVisible(row.ivAddTopic, topic == null)
            ViewUtils.setVisible(row.ivDeleteAddTopic, topic != null)
            row.tvAddTopicName.text = if (topic == null) getString(R.string.topic_add) else getString(R.string.topic_name_format, topic.name)
            // The listener captures the topic bound to this row. Removing it redraws all rows, so
            // the positions after it shift down.
            row.ivDeleteAddTopic.setOnClickListener { topics.remove(topic); showTopics() }
            // Only the add row responds. It opens the picker with the current selection, and the
            // picker's answer arrives in topicSelect.
            row.root.setOnClickListener { if (topic == null) PostTopicSelectActivity.start(this@PostMomentActivity, topicSelect, topics) }
        }
    }

    inner class PicsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ItemNinePicsBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun getItemCount(): Int = pics.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            ImageLoader.load(ItemNinePicsBinding.bind(holder.itemView).ivPicture, pics[position].toString())
        }
    }

    companion object {
        private const val KEY_TOPICS = "key_topics"
        private const val MAX_PICS = 9

        /**
         * The list is copied into an ArrayList, which is Serializable, the form that initView
         * casts back.
         */
        fun start(context: Context, topics: List<TopicDetail> = emptyList()) {
            context.startActivity(Intent(context, PostMomentActivity::class.java).putExtra(KEY_TOPICS, ArrayList(topics)))
        }
    }
}
