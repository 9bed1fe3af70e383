package com.obnotro.vc.func.chat

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.im.message.ImValueCallback
import im.message.MessageConstants
import app.im.message.MessageSender
import app.im.model.BaseMessage
import app.user.info.UserInfoMgr
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.UserOnlineStatus
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.widget.CustomActionBar
import com.video.andr.R
import im.message.TextMessage

/**
 * 1:1 chat screen with one partner. The partner comes in the extras (uid, and when the caller has
 * it, name, avatar, age, gender and online status); the profile is fetched here. Shows the stored
 * conversation and live messages as text, and sends text messages. The full chat UI (ChatViewModel,
 * ChatContentAdapter and the app.chat helpers: gifts, files, voice, quick messages) is not part of
 * this screen yet.
 */
class ChatActivity : BaseActivity(), MessageSender.MessageListener {
    var uid = "0"
    var userName: String? = null
    var userProfile: UserProfile? = null
    var entrance: String? = null
    var isFromRecommend = false
    val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var actionBar: CustomActionBar
    private lateinit var listLayout: LinearLayout
    private lateinit var scrollView: ScrollView
    private lateinit var input: EditText

    override fun createContentView(): View {
        actionBar = CustomActionBar(this, null)
        listLayout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        scrollView = ScrollView(this).apply { addView(listLayout) }
        input = EditText(this).apply { setHint(R.string.chat_input_hint) }
        val send = Button(this).apply { setText(R.string.chat_send) }
        send.setOnClickListener { sendText() }
        val inputBar = LinearLayout(this).apply {
            addView(input, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(send)
        }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(actionBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(scrollView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(inputBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun initView() {
        uid = intent.getStringExtra(KEY_CHAT_UID_NAME) ?: "0"
        userName = intent.getStringExtra(keyChatUsername)
        entrance = intent.getStringExtra(keyEntrance)
        isFromRecommend = intent.getBooleanExtra(keyFromRecommend, false)
        actionBar.setLeftClickListener { onBackPressed() }
        userName?.let { actionBar.setTitle(it) }
    }

    override fun initData() {
        // A uid that is not a number is looked up as -1.
        UserInfoMgr.getInstance().getUserProfile(uid.toLongOrNull() ?: -1L) { profile ->
            if (profile != null && !isFinishing) {
                userProfile = profile
                userName = profile.nickname
                actionBar.setTitle(profile.nickname)
            }
        }
        MessageSender.addListener(this)
        // The history comes newest first; each older one goes above the ones shown.
        MessageSender.fetchC2CHistory(uid, HISTORY_COUNT, null, object : ImValueCallback<List<BaseMessage>> {
            override fun onSuccess(result: List<BaseMessage>) {
                runOnUiThread { result.forEach { showMessage(it, 0) } }
            }

            override fun onError(code: Int, error: String) {}
        })
        MessageSender.markC2CAsRead(uid)
    }

    private fun showMessage(message: BaseMessage, index: Int) {
        val text = message.getConversationText() ?: return
        listLayout.addView(TextView(this).apply {
            this.text = text
            gravity = if (message.isSelf) android.view.Gravity.END else android.view.Gravity.START
        }, if (index < 0) listLayout.childCount else index)
        if (index < 0) scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
    }

    private fun sendText() {
        val text = input.text.toString().trim()
        if (text.isEmpty()) return
        val message = TextMessage().apply { this.text = text }
        input.setText("")
        // Sending marks the message as the user's own, so it is shown after the send call.
        MessageSender.sendMessage(message, uid)
        showMessage(message, -1)
    }

    override fun onNewMessage(message: BaseMessage?) {
        if (message == null || message.userID != uid) return
        runOnUiThread {
            showMessage(message, -1)
            MessageSender.markC2CAsRead(uid)
        }
    }

    override fun onReadReceipts(receipts: MutableList<MessageConstants>) {}

    override fun onMessageModified(message: BaseMessage?) {}

    override fun onDestroy() {
        MessageSender.removeListener(this)
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val KEY_CHAT_UID_NAME = "key_chat_uid"
        const val keyChatUsername = "key_chat_username"
        const val keyChatAvatar = "key_chat_avatar"
        const val keyChatAge = "key_chat_age"
        const val keyChatGender = "key_chat_gender"
        const val keyEntrance = "key_entrance"
        const val keyChatOnlineStatus = "key_chat_online_status"
        const val keyFromRecommend = "key_from_recommend"
        private const val HISTORY_COUNT = 20

        /** Opens the chat with the fields the caller already has; [from] is the entrance tag. */
        @JvmStatic
        fun start(
            activity: android.app.Activity, userId: String, userName: String?, gender: Int,
            onlineStatus: UserOnlineStatus?, from: String, isFromRecommend: Boolean
        ) {
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra(KEY_CHAT_UID_NAME, userId)
            intent.putExtra(keyChatUsername, userName)
            intent.putExtra(keyChatGender, gender)
            intent.putExtra(keyEntrance, from)
            intent.putExtra(keyChatOnlineStatus, onlineStatus)
            intent.putExtra(keyFromRecommend, isFromRecommend)
            activity.startActivity(intent)
        }

        /** Fetches the partner's profile first (with loading shown), then opens the chat. */
        @JvmStatic
        fun start(activity: BaseActivity, uid: String, from: String) {
            activity.showLoading()
            UserInfoMgr.getInstance().getUserProfile(uid.toLongOrNull() ?: -1L, OpenChatCallback(activity, uid, from))
        }
    }
}
