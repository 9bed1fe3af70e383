/*
 * Keeps one topic's moment list and paging cursor, plus the topic lists used by pickers. Moment
 * pages share the cursor: a refresh starts from 0, and a further page continues after the last
 * moment the server sent.
 */
package com.lorrebex.qb.features.moments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.Moment
import com.lorrebex.libs.net.TopicDetail
import com.lorrebex.libs.net.TopicRequest
import kotlinx.coroutines.launch

/**
 * Topics and a topic's moments. [loadTopics] 1 fills [userTopics] and [hotTopics], 0 [allTopics] and [moreTopics].
 * Events to the screen: 1002 a moment load ended, 1003 a failure (payload: the server's code; 1001, no such topic).
 * A my-post snapshot shows only the moments posted up to its reference time.
 */
class TopicDetailsViewModel : BaseViewModel() {
    val userTopics = MutableLiveData<List<TopicDetail>>()
    val allTopics = MutableLiveData<List<TopicDetail>>()
    val hotTopics = MutableLiveData<List<TopicDetail>>()
    val moreTopics = MutableLiveData<List<TopicDetail>>()
    val topicDetail = MutableLiveData<TopicDetail>()
    val moments = MutableLiveData<List<Moment>?>()
    val newMoments = MutableLiveData<List<Moment>?>()
    var isLoading = false
        private set
    private var referenceTime: Long? = null
    private var bound = false
    private var cursor = 0L

    fun setSnapshot(snapshot: Boolean, referenceTimeMs: Long?) {
        // Without snapshot the time is dropped, so no moment is filtered out.
        referenceTime = if (snapshot) referenceTimeMs else null
    }

    fun loadTopics(type: Int) {
        viewModelScope.launch {
            // A failed load returns early and leaves all four lists as they were.
            val list = request { ApiClient.service.getTopics(TopicRequest(type)) }.data ?: return@launch
            if (type == 1) { userTopics.value = list; hotTopics.value = list } else { allTopics.value = list; moreTopics.value = list }
        }
    }

    fun loadTopic(topicId: Int) {
        viewModelScope.launch {
            val r = request { ApiClient.service.getTopicDetail(TopicRequest(topicId = topicId)) }
            // On failure, topicDetail keeps its last value and event 1003 carries r.code.
            r.data?.let { topicDetail.value = it } ?: postEvent(BaseEvent.BaseEventData(1003, r.code))
        }
    }

    /** The topic is shown: its moments load once. */
    fun bindTopic(topicId: Int, anchorMomentId: Long) {
        // bound is never reset, so later calls load nothing, even with another topicId;
        // refreshTopic loads again.
        if (!bound) {
            bound = true
            refreshTopic(topicId)
        }
    }

    fun refreshTopic(topicId: Int) = loadMoments(topicId, true)

    fun loadMoreTopic(topicId: Int) = loadMoments(topicId, false)

    private fun loadMoments(topicId: Int, first: Boolean) {
        // Set before launching, so a check made right after this call already sees a load running.
        // It clears when the response arrives, whether or not the load worked.
        isLoading = true
        viewModelScope.launch {
            val r = request { ApiClient.service.getTopicMoments(TopicRequest(topicId = topicId, cursor = if (first) 0 else cursor)) }
            isLoading = false
            // Moments newer than the reference time are dropped: with a reference of 5000, moments
            // created at 4000 and 6000 leave only the one at 4000.
            val list = r.data?.list?.filter { m -> referenceTime?.let { m.createTime <= it } ?: true }
            if (list == null) postEvent(BaseEvent.BaseEventData(1003, r.code)) else {
                // The cursor comes from the unfiltered list, so paging moves past moments the
                // snapshot hides, and a page filtered down to empty still advances it.
                r.data?.list?.lastOrNull()?.let { cursor = it.momentId }
                if (first) moments.value = list else newMoments.value = list
            }
            // Event 1002 comes on every path, after any 1003.
            postEvent(BaseEvent.BaseEventData(1002))
        }
    }

    /** A moment deleted from its detail screen leaves the list. */
    fun removeMoment(momentId: Long) {
        // Only the first-page list is filtered; newMoments holds just the last appended page.
        moments.value = moments.value?.filter { it.momentId != momentId }
    }
}
