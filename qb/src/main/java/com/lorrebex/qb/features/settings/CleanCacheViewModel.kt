/*
 * Measures and deletes two cache folders under the app's cache dir on the IO dispatcher, posting
 * sizes and clean progress to LiveData. cleanCache posts the cleaning state, deletes the chosen
 * folders and posts done or failed. It then measures again, so the sizes shown follow each clean.
 */
package com.lorrebex.qb.features.settings

import android.text.format.Formatter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.base.BaseViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's caches: the moments' pictures (Glide's disk cache) and the chats' files. Clean state: (1 cleaning, 2 done,
 * 3 failed) with the clean type (0 pictures only, 2 friendships only, 1 otherwise).
 */
class CleanCacheViewModel : BaseViewModel() {
    private val sizes = MutableLiveData<Triple<String, String, String>>()
    private val state = MutableLiveData<Pair<Int, Int>>()

    fun getCacheSizeData(): LiveData<Triple<String, String, String>> = sizes
    fun getCleanStateData(): LiveData<Pair<Int, Int>> = state

    private val postFeedDir get() = File(AppContextHolder.context.cacheDir, "image_manager_disk_cache")
    private val chatDir get() = File(AppContextHolder.context.cacheDir, "chat")

    fun loadCacheSize() {
        viewModelScope.launch {
            // Only files add their length, so a missing folder counts as 0 bytes.
            val (post, chat) = withContext(Dispatchers.IO) { postFeedDir.walk().sumOf { if (it.isFile) it.length() else 0L } to chatDir.walk().sumOf { if (it.isFile) it.length() else 0L } }
            val context = AppContextHolder.context
            // The three values are pictures, chats, and their sum.
            sizes.value = Triple(Formatter.formatShortFileSize(context, post), Formatter.formatShortFileSize(context, chat), Formatter.formatShortFileSize(context, post + chat))
        }
    }

    fun cleanCache(postFeed: Boolean, chat: Boolean, invalidFriendships: Boolean) {
        // Pictures alone give type 0 and friendships alone give 2; pictures with chats, or nothing
        // chosen, give 1.
        val type = when {
            postFeed && !chat && !invalidFriendships -> 0
            invalidFriendships && !postFeed && !chat -> 2
            else -> 1
        }
        viewModelScope.launch {
            state.value = 1 to type
            val ok = withContext(Dispatchers.IO) {
                (!postFeed || postFeedDir.deleteRecursively()) && (!chat || chatDir.deleteRecursively())
            }
            state.value = (if (ok) 2 else 3) to type
            loadCacheSize()
        }
    }
}
