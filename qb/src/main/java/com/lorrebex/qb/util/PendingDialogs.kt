/*
 * Keeps the queue as a LiveData list. add posts its append to the main thread, so it can be called
 * from any thread. create sets the value directly, so it must run on the main thread.
 */
package com.lorrebex.qb.util

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.net.PushUser
import com.lorrebex.libs.net.UserInfo
import com.lorrebex.qb.features.boost.BoostDialog
import com.lorrebex.qb.features.home.recommend.RecommendDialog
import com.lorrebex.qb.features.subs.SubscribeDialog
import dialog.ConfirmDialog

/**
 * Dialogs queued for the home screen (1 recommend: a stranger's profile, 2 boost: a recommended user, 3 subscribe, 4/5 plain
 * notices), as PushEventQueue hands them on; the home
 * screen shows each queued one when the list changes. Creating a dialog takes it off the queue.
 */
object PendingDialogs {
    /**
     * Item keeps identity equality, so removing one takes out only that instance, never another
     * item with equal type and data.
     */
    class Item(private val type: Int, private val data: Any? = null) {
        fun type(): Int = type
        fun data(): Any? = data
    }

    private val items = MutableLiveData<List<Item>>(emptyList())

    fun observe(): LiveData<List<Item>> = items

    fun add(item: Item) {
        Handler(Looper.getMainLooper()).post { items.value = items.value.orEmpty() + item }
    }

    fun create(activity: Activity, item: Item): Dialog? {
        items.value = items.value.orEmpty() - item
        val text = item.data()?.toString().orEmpty()
        return when (item.type()) {
            // Types 1 and 2 need data of the matching class. With anything else no dialog is made,
            // yet the item has already left the queue.
            1 -> (item.data() as? PushUser)?.let { RecommendDialog(activity, it) }
            2 -> (item.data() as? UserInfo)?.let { BoostDialog(activity, it) }
            3 -> SubscribeDialog(activity, text)
            4, 5 -> ConfirmDialog(activity).apply { setContent(text) }
            else -> null
        }
    }
}
