/*
 * Holds the signed-in user's chat-side state: a one-way config flag, a profile video reload and
 * the task center's list. Tasks enter only through fetchTasks, which replaces the cached list and
 * posts it to observers. Every refresh alias launches that fetch without waiting for it. openTask
 * uses a task's state to choose between the reward screen, the home page and doing nothing.
 */
package com.lorrebex.qb.manager

import kotlinx.coroutines.launch

/** The signed-in user's conversation settings that the chat screens follow. */
object ConversationManager {
    /** The server's chat config is of type 2 (after-login load). */
    var chatConfigTypeTwo = false
        private set

    fun onChatConfigTypeTwo() {
        chatConfigTypeTwo = true
    }

    val instance: ConversationManager get() = this

    /** Reloads the signed-in user's profile video and its review state (after the review passed). */
    fun refreshVideo() {
        com.lorrebex.libs.net.AppDispatchers.scope().launch {
            // A response without data ends the reload with both fields unchanged, and a null cover
            // is stored as an empty string.
            val info = com.lorrebex.libs.net.AppDispatchers.request {
                com.lorrebex.libs.net.ApiClient.service.getUserInfo(com.lorrebex.libs.net.IdRequest(LoginUserManager.userId.toString()))
            }.data ?: return@launch
            LoginUserManager.videoCover = info.videoCover.orEmpty()
            LoginUserManager.videoCoverStatus = info.videoCoverStatus
        }
    }

    // the task center's tasks, as the server last listed them
    private var tasks: List<com.lorrebex.libs.net.ConversationInfo> = emptyList()
    private val taskLiveData = androidx.lifecycle.MutableLiveData<List<com.lorrebex.libs.net.ConversationInfo>>()

    fun getTaskLiveData(): androidx.lifecycle.LiveData<List<com.lorrebex.libs.net.ConversationInfo>> = taskLiveData

    fun getTasks(): List<com.lorrebex.libs.net.ConversationInfo> = tasks

    fun getTask(code: String): com.lorrebex.libs.net.ConversationInfo? = tasks.firstOrNull { it.getCode() == code }

    fun getTaskName(code: String): String = getTask(code)?.getName().orEmpty()

    /** The featured tasks a man sees under their own headings (limited offers 3, 6; first charge 106, 107), kept out of the rest. */
    fun getExcludedTaskIds(): Set<String> = setOf("3", "6", "106", "107")

    /** Loads the tasks from the server and hands them to the task list. */
    suspend fun fetchTasks(): com.lorrebex.libs.net.ApiResult<List<com.lorrebex.libs.net.ConversationInfo>> {
        val result = try {
            com.lorrebex.libs.net.ApiClient.service.fetchTasks(com.lorrebex.libs.net.EmptyRequest())
        } catch (e: Exception) {
            // Any Exception becomes a failure result, so callers always get a result back rather
            // than a throw.
            com.lorrebex.libs.net.ApiResult.failure(e)
        }
        // Only a success replaces the list, with null data becoming empty; a failure keeps the
        // previous tasks.
        if (result.isSuccess()) {
            tasks = result.data.orEmpty()
            // postValue lets this run on any dispatcher, and observers receive the new list on the
            // main thread.
            taskLiveData.postValue(tasks)
        }
        return result
    }

    fun refreshTasks() {
        // Fire and forget: the result is dropped, so callers see the new list only through
        // getTaskLiveData.
        com.lorrebex.libs.net.AppDispatchers.scope().launch { fetchTasks() }
    }

    fun syncTasks() = refreshTasks()

    /** A chat task is done on the server; the list is read again. */
    fun finishTask(code: String) = refreshTasks()

    fun onReplyFrom(userId: String?) = refreshTasks()

    fun onReply() = refreshTasks()

    /** A task's button: a done task's reward is claimed on the reward screen; an open one is done where its page is. */
    fun handleTask(activity: android.app.Activity, item: com.lorrebex.libs.net.ConversationInfo) = openTask(activity, item)

    fun openTask(activity: android.app.Activity, item: com.lorrebex.libs.net.ConversationInfo) {
        // A completed task whose reward was already received does nothing. One without its reward
        // opens the reward screen, which is named by a string, so no compile-time check ties the
        // two together.
        if (item.isCompleted()) {
            if (!item.isRewardReceived()) activity.startActivity(android.content.Intent().setClassName(activity, "com.lorrebex.qb.features.my.MyTaskCompleteActivity").putExtra("code", item.getCode()))
        } else if (item.getPage() >= 0) {
            // An open task with a page of 0 or more opens home on that page; a negative page does
            // nothing.
            activity.startActivity(android.content.Intent(activity, com.lorrebex.qb.features.home.HomeActivity::class.java).putExtra("page", item.getPage()))
        }
    }
}
