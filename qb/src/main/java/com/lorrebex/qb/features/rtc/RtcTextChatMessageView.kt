/*
 * Displays the text chat of an ongoing RTC call as a RecyclerView, with a private MessageAdapter
 * holding the ChatMessage items. Messages come in through setData, appendMessage and
 * addSystemMessage. addSystemMessage also writes its notice into RtcCallManager's chat state, so
 * both lists carry it. setTranslateMode(true) marks up to ten trailing messages as translating and
 * sends the untranslated ones in one request from a main-thread coroutine. It writes the results
 * back by list index and then refreshes that range, while turning the mode off clears the
 * translating flags across the whole list.
 */
package com.lorrebex.qb.features.rtc

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParseException
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.TranslateRequest
import com.lorrebex.libs.net.TranslateResponse
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.qb.features.rtc.ui.RtcVideoActivity
import com.lorrebex.qb.manager.ChatFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import logging.AppLogger
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Objects
import javax.net.ssl.SSLHandshakeException

/**
 * RTC 通话中的文字聊天消息列表
 */
class RtcTextChatMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    
    private val adapter = MessageAdapter()
    
    /**
     * 是否处于翻译模式
     */
    var isTranslating = false
        /**
         * Only setTranslateMode changes this flag.
         */
        private set
    
    init {
        overScrollMode = OVER_SCROLL_NEVER
        // The context is cast to RtcVideoActivity, so this view must be created with that activity
        // as its context.
        adapter.setVideoStateCallback { isVideoCall, isVideoOff ->
            (context as RtcVideoActivity).onVideoStateChanged(isVideoCall, isVideoOff)
        }

        setAdapter(adapter)
    }

    /**
     * 追加消息
     */
    fun appendMessage(messageBean: ChatMessage) {
        adapter.addMessage(this, messageBean)
    }
    
    /**
     * 添加系统消息，列表中只保留一条
     */
    fun addSystemMessage(message: String) {
        // The call's peer id and the text go to the filter, which decides whether the notice is
        // shown at all.
        if (!ChatFilter.shouldNotify(RtcCallManager.currentCall().getPeerId(), message)) return
        
        val existingMessages = adapter.getItems()
        // Counts items with the reserved id -2, so repeated calls add at most one system notice.
        val ex = Objects.nonNull(existingMessages) && existingMessages.isNotEmpty()
        var existingCount = 0
        if (ex) {
            for (item in existingMessages) if (
                item.getId() == "-2"
            ) { existingCount++ }
        } else existingCount = 0
        if (existingCount == 0) {
            val notice = ChatMessage("-2", true, "", false, false, "")
            RtcCallManager.chatState().getMessages().add(notice)
            appendMessage(notice)
        }
    }

    /**
     * 滚动到底部
     */
    fun scrollToBottom() {
        scrollToPosition(adapter.getItems().size - 1)
    }
    
    /**
     * 设置翻译模式
     */
    fun setTranslateMode(enabled: Boolean) {
        isTranslating = enabled
        RtcCallManager.currentCall().getPeerId()
        val list = adapter.getItems()
            if (enabled) {
            if (list.isEmpty()) return
            // A batch is at most ten messages, counted back from the newest one.
            val batchLimit = 10;
            val translateTextList = ArrayList<String>()
            val indexes = ArrayList<Int>()
            val start = list.size - 1
            var cnt = 0
            var i = start
            // 从末尾往前处理，最多一批，遇到已处于翻译状态的消息即停止
            while (i >= 0 && cnt < batchLimit) {
                val it = list[i]
                // Stopping here means a second call only reaches messages newer than the last
                // batch. For example, with 15 fresh messages the first call covers indexes 14..5.
                if (it.isTranslating()) break
                it.setTranslating(true)
                if (it.needsTranslation()) {
                    // The flag is cleared before the request and restored if the request fails, so
                    // a message is never queued twice at once.
                    it.setNeedsTranslation(false)
                    translateTextList.add(it.getText())
                    indexes.add(i)
                }
                i--; cnt++
            }
                
            if (translateTextList.isEmpty()) {
                // After the loop, i is one below the oldest visited index, so i + 1 with cnt
                // covers exactly the visited range. For 15 messages this is
                // notifyItemRangeChanged(5, 10).
                adapter.notifyItemRangeChanged(i + 1, cnt, Any())
                return
            }

            // 批量翻译
            CoroutineScope(Dispatchers.Main.immediate).launch {
                val result: ApiResult<TranslateResponse> = try {
                    val response = ApiClient.apiService.translate(
                        TranslateRequest(
                            texts = translateTextList,
                        fromLang = ScreenUtils.getFromLang(),
                        toLang = ScreenUtils.getToLang()
                    )
                )
                    // A reply that is not a success is thrown so that the catch block below turns
                    // it into a result.
                    if (!response.isSuccess) {
                        throw ApiException(response.code, response.message)
                    }
                    response
                } catch (e: Exception) {
                    ApiResult<TranslateResponse>().apply {
                        error = e
                        if (e is ApiException) {
                            code = e.code
                            message = e.errorMessage
                        } else if (e is HttpException) {
                            code = if (e.code() == 400) -100 else -200
                            val errStr = e.response()?.errorBody()?.string()
                            if (errStr != null) {
                                message = errStr
                                try {
                                    data = GsonHolder.gson.fromJson(errStr, TranslateResponse::class.java)
                                } catch (ignored: Exception) {
                                    data = null
                                }
                            }
                        } else if (e is SSLHandshakeException) {
                            code = -300
                        } else if (e is SocketTimeoutException || e is UnknownHostException || e is IOException) {
                            code = -200
                        } else if (e is JsonParseException) {
                            code = -400
                        } else {
                            code = -500
                        }
                    }
                }
                
                if (!result.isSuccess)
                    AppDispatchers.handleError(result, false)
                // A success with null data falls to the else branch and is logged and rolled back
                // like a failure.
                if (result.isSuccess && result.data != null) {
                    val translatedItems = result.data?.translations
                    if (!translatedItems.isNullOrEmpty()) {
                        // Translations are matched by position to indexes, which runs from the
                        // newest message to the oldest. The reply is assumed to keep the request
                        // order and to have one entry per text. The loop's i shadows the outer i
                        // only inside the loop.
                        for ((i, translatedItem) in translatedItems.withIndex()) {
                            val index = indexes[i]
                            list[index].apply {
                                setNeedsTranslation(false)
                                setTranslatedText(translatedItem)
                            }
                        }
                    }
                    // This i is the outer loop counter captured at launch, so the same visited
                    // range is refreshed.
                    adapter.notifyItemRangeChanged(i + 1, cnt, Any())
                } else {    
                    AppLogger.log("RTC", "批量翻译失败：${result.code} ${result.message}")
                    // Only needsTranslation is restored; the messages stay marked as translating.
                    indexes.forEach { index ->
                        list[index].setNeedsTranslation(true)
                    }
                    adapter.notifyItemRangeChanged(i + 1, cnt, Any())
                }
            }
            } else {
            val total = list.size
            if (list.isEmpty()) return         
            var i = total - 1
            while (i >= 0) {
                val it = list[i]
                // Only failed or translating messages are reset; the others keep their state.
                if (it.isTranslateFailed() || it.isTranslating()) {
                    it.setTranslating(false)
                }
                i--;
            }
            // The loop always ends with i at -1, so this refreshes the whole list. For 5 items it
            // is notifyItemRangeChanged(0, 5).
            adapter.notifyItemRangeChanged(i + 1, list.size - i - 1, Any())
        }
    }
    
    /**
     * 刷新与给定消息 id 相同的最后一条消息
     */
    fun removeMessage(messageBean: ChatMessage) {
        val list = adapter.getItems()
        // Searches from the end for the last item with the same id. It does not remove that item;
        // it only re-binds it.
        val position = list.listIterator(list.size).let<ListIterator<ChatMessage>, Int> {
            while (it.hasPrevious()) {
                // After previous() returns the match, nextIndex() is that match's index. For
                // example, a match at the last of 3 items gives 2.
                if (it.previous().getId() == messageBean.getId()) return@let it.nextIndex()
            }
            -1
        }
        if (position >= 0) {
            // The non-null payload asks for a partial re-bind of the existing holder instead of a
            // full rebind.
            adapter.notifyItemChanged(position, Any())
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        adapter.getItems().isEmpty()
    }

    /**
     * 设置数据
     */
    fun setData(messageBeans: List<ChatMessage>) {
        // The items are replaced first and then the list scrolls to the newest one.
        adapter.setItems(messageBeans)
        scrollToBottom()
    }
}
