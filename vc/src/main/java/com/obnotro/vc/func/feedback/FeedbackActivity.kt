/*
 * Runs a feedback form where the user picks one of four categories, writes a message and an email,
 * and attaches up to nine photos chosen through SelectAlbumActivity. The text watchers and the
 * category click handlers all call refreshSubmitState. It enables submit only when both trimmed
 * fields are non-empty and a category is chosen. Submitting passes the trimmed texts and the
 * category code to FeedbackViewModel, whose submitting and submitSuccess LiveData drive the
 * observers registered in preInit. initData and initView both read binding, so createContentView
 * must have inflated it before either runs.
 */
package com.obnotro.vc.func.feedback

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityFeedbackBinding
import com.obnotro.vc.func.album.SelectAlbumActivity
import app.album.AlbumPhoto
import app.event.FeedbackClosedEvent
import app.feedback.EmojiFilter
import app.feedback.FeedbackLoadingObserver
import app.feedback.FeedbackResultObserver
import app.image.WindowUtils
import app.statistics.StatisticsReporter
import org.greenrobot.eventbus.EventBus

class FeedbackActivity : BaseActivity() {

    /**
     * Holds the four category views so onTypeSelected can deselect every one before marking the
     * tapped view; initData fills it.
     */
    private val typeViews: ArrayList<TextView> = ArrayList()
    /**
     * 0 means no category is chosen and keeps submit disabled; otherwise it is 1 to 4, copied from
     * the tapped view's tag.
     */
    private var selectedType = 0
    private lateinit var binding: ActivityFeedbackBinding
    private lateinit var viewModel: FeedbackViewModel
    private lateinit var adapter: PhotoAdapter

    /**
     * Read from the LOGIN_STATE extra in initData; while it is false, finish posts
     * FeedbackClosedEvent.
     */
    @JvmField var loginState = false
    private var entrance = ""

    private fun refreshSubmitState() {
        binding.submit.isEnabled =
            binding.editContent.text.trim().isNotEmpty() &&
            binding.etEmail.text.trim().isNotEmpty() &&
            selectedType != 0
    }

    fun onTypeSelected(view: View) {
        for (iv: TextView in typeViews) {
            iv.isSelected = false
        }

        view.isSelected = true
        // The cast depends on initData having tagged each category view with an Int before any
        // click can arrive.
        selectedType = view.tag as Int
        refreshSubmitState()
    }

    override fun finish() {
        if (!loginState) {
            // Posted before super.finish, so it also fires when the action bar's left button
            // closes the screen.
            EventBus.getDefault().post(FeedbackClosedEvent())
        }
        super.finish()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1111 is the request code that onAddPhoto passes to requestStoragePermissionForActivity.
        if (requestCode == 1111 && resultCode == RESULT_OK && data != null) {
            val selectedAlbum = data.getParcelableExtra<AlbumPhoto>("album")
            selectedAlbum?.let {
                // The last entry is the add-image item, so a new path goes just before it. With 2
                // photos plus that item, size is 3 and the new path lands at index 2.
                val index = adapter.photos.size - 1
                adapter.photos.add(index, it.path)
                // More than nine entries here means nine photos plus the add-image item, which now
                // sits last. Dropping it leaves nine photos, and the tip shows 9.
                if (adapter.photos.size > MAX_IMAGES) {
                    adapter.photos.removeLast()
                    // The slot at index changed from the add-image item to the new photo, so it is
                    // refreshed as a change rather than an insertion.
                    adapter.notifyItemRangeChanged(index, 1)
                    adapter.listener?.onPhotoDelete(adapter.photos.size)
                } else {
                    adapter.notifyItemInserted(index)
                    adapter.listener?.onPhotoDelete(adapter.photos.size - 1)  // -1: exclude +image
                }
            }
        }
    }

    override fun initData() {
        loginState = intent.getBooleanExtra(LOGIN_STATE, false)
        entrance = intent.getStringExtra(KEY_ENTRANCE) ?: ""
        binding.type1.tag = 1
        binding.type2.tag = 2
        binding.type3.tag = 3
        binding.type4.tag = 4
        typeViews.add(binding.type1)
        typeViews.add(binding.type2)
        typeViews.add(binding.type3)
        typeViews.add(binding.type4)
        // The tip starts at 0 photos; onPhotoDelete later rewrites it with the same string and the
        // current count.
        binding.tipText.text = getString(R.string.iw, 0)
        StatisticsReporter.reportWithDefaults(
            event = "f000_page_feedback",
            entrance = entrance
        )
    }

    override fun initView() {
        // Adds the status bar height as top padding and keeps the other three paddings, so the
        // bar's content sits below the status bar.
        binding.customActionBar.setPadding(
            binding.customActionBar.paddingLeft,
            WindowUtils.getStatusBarHeight(),
            binding.customActionBar.paddingRight,
            binding.customActionBar.paddingBottom
        )
        binding.customActionBar.leftClickListener = { finish() }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        adapter = PhotoAdapter()
        // onPhotoDelete only rewrites the count tip, which is why onActivityResult also calls it
        // after adding a photo. onAddPhoto reuses request code 1111.
        adapter.listener = object : PhotoAdapter.PhotoActionListener {
            override fun onPhotoDelete(remainingCount: Int) {
                binding.tipText.text = getString(R.string.iw, remainingCount)
            }

            override fun onAddPhoto() {
                SelectAlbumActivity.requestStoragePermissionForActivity(
                    this@FeedbackActivity, 1, 1111
                )
            }
        }
        binding.recyclerView.adapter = adapter

        // Appends EmojiFilter to the filters the field already has instead of replacing them; the
        // email field does the same below.
        val feedbackFilters = binding.editContent.filters.toMutableList().apply {
            add(EmojiFilter())
        }
        binding.editContent.filters = feedbackFilters.toTypedArray()
        binding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                refreshSubmitState()

                // Only the counter label uses 500. For example, 12 typed characters show as
                // 12/500.
                val limit = 500
                val count = s?.length
                binding.textCount.text = "$count/$limit"
            }
        })

        val emailFilters = binding.etEmail.filters.toMutableList().apply {
            add(EmojiFilter())
        }
        binding.etEmail.filters = emailFilters.toTypedArray()
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(text: Editable?) {
                refreshSubmitState()
            }
        })

        binding.type1.setOnClickListener {
            onTypeSelected(it)
        }

        binding.type2.setOnClickListener {
            onTypeSelected(it)
        }

        binding.type3.setOnClickListener {
            onTypeSelected(it)
        }

        binding.type4.setOnClickListener {
            onTypeSelected(it)
        }

        binding.submit.setOnClickListener {
            // A null or false value lets the tap through, so taps made while a request is in
            // flight are ignored.
            if (viewModel.submitting.value != true) {
                viewModel.feedbackInner(
                    binding.editContent.text.trim().toString(),
                    binding.etEmail.text.trim().toString(),
                    selectedType
                )
            }
        }
    }

    override fun preInit() {
        // A provider scoped to this activity returns the same instance across configuration
        // changes, so in-flight state survives rotation.
        viewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)
        viewModel.submitting.observe(this, FeedbackLoadingObserver(this))
        viewModel.submitSuccess.observe(this, FeedbackResultObserver(this))
    }

    override fun createContentView(): View {
        binding = ActivityFeedbackBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    companion object {
        private const val LOGIN_STATE = "LOGIN_STATE"
        private const val KEY_ENTRANCE = "KEY_ENTRANCE"
        /**
         * Nine photos; the add-image item is not counted, as onActivityResult shows.
         */
        private const val MAX_IMAGES = 9

        /**
         * Both extras are read back in initData, where a missing entrance becomes an empty string.
         */
        fun start(context: Context, loginState: Boolean, entrance: String) {
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra(LOGIN_STATE, loginState)
            intent.putExtra(KEY_ENTRANCE ,entrance)
            context.startActivity(intent)
        }
    }
}
