/*
 * Shows the message thread of one feedback item and lets the user reply with text or a picture.
 * initView wires the views and observers first, then reads the Feedback from the intent extra
 * written by start and triggers the first load. ChatViewModel reports loaded pages through
 * messageList and send outcomes through sendResult, and the observers here feed both into
 * FeedbackChatAdapter. A tapped picture opens a full-screen preview layer, which the close button
 * or the back key dismisses.
 */
package com.lorrebex.qb.features.feedback

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.Feedback
import com.lorrebex.libs.net.ChatMessage
import com.lorrebex.libs.tools.pictureselector.PictureItem
import com.lorrebex.libs.utils.CameraLauncher
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.libs.utils.WindowUtils
import com.lorrebex.qb.databinding.ActivityFeedbackChatBinding
import com.lorrebex.qb.R
import com.lorrebex.qb.features.feedback.adapter.FeedbackChatAdapter

/**
 * 反馈-对话页面
 */
class FeedbackChatActivity : BaseActivity<ActivityFeedbackChatBinding>(), View.OnClickListener {
    /**
     * Listeners and observers read this later, so initView must assign it; if the extra is
     * missing, the activity finishes instead.
     */
    lateinit var feedback: Feedback

    private val viewModel by viewModels<ChatViewModel>()

    private val adapter = FeedbackChatAdapter()
    /**
     * Makes sure the scroll to the newest message and the read marking happen only once.
     */
    private var isFirstLoad = true
    override fun initView(bundle: Bundle?) {
        ViewUtils.fitStatusBar(binding.toolbarFeedbackChat)

        ViewUtils.fitStatusBar(binding.ivFbcPicShowClose)

        binding.toolbarFeedbackChat.setLeftBtn {
            finish()
        }
        binding.ivFbChatSend.setOnClickListener(this)
        binding.ivFbChatPic.setOnClickListener(this)
        binding.ivFbcPicShowClose.setOnClickListener(this)

        // Sending starts disabled, and the watcher below enables it only while the input holds
        // text.
        binding.ivFbChatSend.isClickable = false
        binding.etFeedbackChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty, and the selected state follows clickability.
                val empty = s?.isEmpty() ?: true
                binding.ivFbChatSend.isClickable = !empty
                binding.ivFbChatSend.isSelected = !empty
            }

        })

        binding.rvFeedbackChat.adapter = adapter
        // Opening the preview switches the status bar off the light style. Both the close button
        // and the back key switch it back to isLightStatusBar().
        adapter.setOnPicClickListener {
            ViewUtils.setVisible(binding.flShowPic, true)
            Glide.with(this).load(it).into(binding.zivFbcPicShow)

            WindowUtils.setLightStatusBar(window, false)
        }

        binding.rvFeedbackChat.layoutManager = LinearLayoutManager(this)

        binding.srlFeedbackChat.setOnRefreshListener {
            viewModel.loadMessages(feedback.id)
        }

        // A null result is treated as a load failure: it ends the refresh and shows a tip; the list
        // stays as it was.
        viewModel.messageList.observe(this, Observer {
            if (it != null) {
                binding.srlFeedbackChat.finishRefresh()

                // A null nextCursor switches load-more off, and nothing in this activity turns it
                // back on.
                if (it.nextCursor == null) {
                    /**
                     * 没有更多数据了
                     */
                    binding.srlFeedbackChat.setEnableLoadMore(false)
                }
                adapter.setData(feedback, it.list)
                // Only the first successful load scrolls to the end and calls
                // FeedbackManager.markRead(). A failed first load leaves the flag set, so the next
                // success does both.
                if (isFirstLoad) {
                    isFirstLoad = false
                    binding.rvFeedbackChat.run {
                        // Inside run, adapter resolves to the RecyclerView's own nullable
                        // property, hence the !!. It holds the adapter assigned above, so with 5
                        // items this scrolls to position 4.
                        scrollToPosition(adapter!!.itemCount - 1)
                    }

                    FeedbackManager.markRead()
                }
            } else {
                binding.srlFeedbackChat.finishRefresh(false)
                showTip(R.string.loadFailed)
            }

        })

        viewModel.sendResult
            .observe(this, Observer {
                // first is the success flag and second is the sent message. A success with a null
                // second changes nothing, not even the input.
                if (it.first) {
                    it.second?.let {
                        //更新列表
                        val temp = ChatMessage(
                            -1,
                            it.content, 0, it.type, it.feedbackId, System.currentTimeMillis()
                        )
                        // The message is appended locally with the current time instead of
                        // reloading the thread. The list then scrolls to it and the input is
                        // cleared.
                        adapter.addMessage(temp)
                        binding.rvFeedbackChat.run {
                            scrollToPosition(adapter!!.itemCount - 1)
                        }

                        //清除输入内容
                        binding.etFeedbackChat.setText("")

                    }
                } else {
                    // A failure keeps the typed text in the input.
                    ToastUtils.show(this, stringOf(R.string.sendFailed))
                    showTip(R.string.sendFailedTip)
                }
            })

        // A missing or non-Feedback extra finishes the activity and returns, so loadMessages is
        // never called.
        intent?.let {
            feedback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("key_feedback", Feedback::class.java)
            } else {
                it.getSerializableExtra("key_feedback") as? Feedback
            } ?: return finish()
        } ?: return finish()

        // For these three status values the input bar is hidden; other values keep it.
        if (feedback.status == 2 || feedback.status == 3 || feedback.status == 5) {
            binding.clFbChatInput.visibility = View.GONE
        }

        viewModel.loadMessages(feedback.id)
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivFbChatSend -> {
                viewModel.sendMessage(feedback.id, 0, binding.etFeedbackChat.text.toString())
            }
            binding.ivFbChatPic -> {
                hideSoftKeyboard()
                // A null or empty selection does nothing. Otherwise only the first item's path is
                // uploaded and sent as type 1.
                CameraLauncher.selectPicture(this, 1, 1) { data ->
                    data?.let {
                        if (it.isNotEmpty()) {
                            viewModel.uploadAndSend(feedback.id, 1, it.first().path)
                        }
                    }
                }
            }
            binding.ivFbcPicShowClose -> {
                ViewUtils.setVisible(binding.flShowPic, false)

                //恢复页面的状态栏样式
                WindowUtils.setLightStatusBar(window, isLightStatusBar())
            }
        }
    }

    private val pickLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val list =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.extras?.getSerializable(
                        "key_selected_data",
                        ArrayList::class.java
                    ) as? ArrayList<PictureItem>
                } else {
                    result.data?.extras?.getSerializable("key_selected_data") as? ArrayList<PictureItem>
                } ?: listOf()

            if (list.isNotEmpty()) {
                viewModel.uploadAndSend(feedback.id, 1, list.first().path)
            }
        }
    }

    companion object {
        fun start(context: Context, feedback: Feedback) {
            val intent = Intent(context, FeedbackChatActivity::class.java)
            intent.putExtra("key_feedback", feedback)
            context.startActivity(intent)
        }
    }

    /**
     * Back first closes an open preview and restores the status bar, and only without one does it
     * finish. Returning true consumes the key either way.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.flShowPic.visibility == View.VISIBLE) {
                ViewUtils.setVisible(binding.flShowPic, false)

                //恢复页面的状态栏样式
                WindowUtils.setLightStatusBar(window, isLightStatusBar())
            } else {
                finish()
            }

            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
