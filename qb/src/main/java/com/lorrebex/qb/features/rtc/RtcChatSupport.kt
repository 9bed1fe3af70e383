/*
 * Supports a call's text chat. MessageAdapter shows the lines, and RtcReporter fetches the
 * server's translation of the peer's lines; a top-up dialog and small helpers sit beside them.
 * RtcReporter sets a line's translation flags before the request and fills or resets them when it
 * returns. Its onDone then lets the screen rebind the line, so MessageAdapter shows the
 * translation.
 */
package com.lorrebex.qb.features.rtc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.TranslateRequest
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ItemRtcTextChatMessageBinding
import com.lorrebex.qb.features.rtc.ui.RtcVideoActivity
import dialog.ConfirmDialog
import kotlinx.coroutines.launch
import java.util.Locale

/** The lines of a call's text chat: each line's text, its translation under it once there is one, and the tips. */
class MessageAdapter : RecyclerView.Adapter<MessageAdapter.Holder>() {
    class Holder(val binding: ItemRtcTextChatMessageBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<ChatMessage>()
    private var videoStateCallback: (Boolean, Boolean) -> Unit = { _, _ -> }

    fun setVideoStateCallback(callback: (isVideoCall: Boolean, isVideoOff: Boolean) -> Unit) {
        videoStateCallback = callback
    }

    fun getItems(): MutableList<ChatMessage> = items

    /**
     * Copies the given list, so later changes to the caller's list only show after another
     * setItems.
     */
    fun setItems(list: List<ChatMessage>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends one line, animates just the new row and scrolls the list to it.
     */
    fun addMessage(list: RecyclerView, message: ChatMessage) {
        items.add(message)
        notifyItemInserted(items.size - 1)
        list.scrollToPosition(items.size - 1)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemRtcTextChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = items[position]
        val b = holder.binding
        // Sender id "-2" marks the notice tip, whose text comes from a string resource instead of
        // the message content.
        b.tvOrigin.text = if (message.getId() == "-2") b.root.context.getString(R.string.rtc_chat_notice) else message.getText()
        // Own lines and the peer's get different text colors.
        b.tvOrigin.setTextColor(if (message.isSelf()) 0xFFFFE082.toInt() else 0xFFFFFFFF.toInt())
        // The translation row and its divider show only for a line sent for translation that got
        // non-empty text; pending or failed lines keep them hidden.
        val translated = message.isTranslating() && message.translation.isNotEmpty()
        b.tvTranslate.text = message.translation
        b.tvTranslate.visibility = if (translated) View.VISIBLE else View.GONE
        b.view.visibility = if (translated) View.VISIBLE else View.GONE
    }
}

/** Translates the peer's lines of a call's text chat (the server's translation) while translation is on. */
object RtcReporter {
    fun translate(message: ChatMessage, onDone: () -> Unit) {
        // Skips own lines, and all lines while translation is off; with no call in progress,
        // chatState throws.
        if (message.isSelf() || !RtcCallManager.chatState().isTranslateOn()) return
        // Together with the next line, marks the line pending: translating, no longer needing
        // translation, and not failed.
        message.setTranslating(true)
        message.setNeedsTranslation(false)
        AppDispatchers.scope().launch {
            val result = AppDispatchers.request {
                ApiClient.service.translate(TranslateRequest(texts = listOf(message.getText()), fromLang = ScreenUtils.getFromLang(), toLang = ScreenUtils.getToLang()))
            }
            val text = result.data?.translations?.firstOrNull()
            // No translation sets needsTranslation again, which makes isTranslateFailed true
            // because translating stays true; onDone runs either way.
            if (text == null) message.setNeedsTranslation(true) else message.setTranslatedText(text)
            onDone()
        }
    }
}

/** Asks to top up during a call whose coins run short. */
class RechargeDialog(context: Context, onRecharge: () -> Unit, onCancel: () -> Unit) : ConfirmDialog(context) {
    init {
        setContent(R.string.rtc_recharge_desc)
        setPositiveButton(R.string.rtc_recharge, onRecharge)
        setNegativeButton(R.string.cancel, onCancel)
    }
}

/** The peer's language is not known: the server detects it. */
fun ScreenUtils.getFromLang(): String = ""
/**
 * The device's language is the target.
 */
fun ScreenUtils.getToLang(): String = Locale.getDefault().language
/**
 * Exposes the exception's msg under the name the call screens read.
 */
val ApiException.errorMessage: String? get() = msg

fun RtcVideoActivity.hideKeyboard(view: View) =
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)

/** No message of this version tells the peer's camera state, so nothing changes. */
fun RtcVideoActivity.onVideoStateChanged(isVideoCall: Boolean, isVideoOff: Boolean) = Unit
