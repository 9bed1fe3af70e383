/*
 * Pages through moment notices by cursor: the id of each page's last notice becomes the starting
 * point of the next request.
 */
package com.lorrebex.qb.features.moments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.CursorRequest
import com.lorrebex.libs.net.Notice
import kotlinx.coroutines.launch

/**
 * The moment notices, a page at a time: a refresh fills [noticeLiveData], a further page [filterNoticeLiveData].
 * Events: 105 a load ended, 106 it failed, 107 there are no more pages.
 */
class NoticeViewModel : BaseViewModel() {
    val noticeLiveData = MutableLiveData<List<Notice>>()
    val filterNoticeLiveData = MutableLiveData<List<Notice>>()
    private var cursor = 0L

    /** [refresh] loads from the newest; [showLoading] shows the loading indicator meanwhile. */
    fun loadNotices(refresh: Boolean, showLoading: Boolean) {
        viewModelScope.launch {
            if (showLoading) showLoading()
            // A refresh asks from 0 and ignores the stored cursor; a further page continues after
            // the last notice seen.
            val r = request { ApiClient.service.getMomentNotices(CursorRequest(if (refresh) 0 else cursor)) }
            if (showLoading) dismissLoading()
            val list = r.data
            if (list == null) postEvent(BaseEvent.BaseEventData(106)) else {
                // An empty or failed page leaves the cursor where it was.
                list.lastOrNull()?.let { cursor = it.id }
                if (refresh) noticeLiveData.value = list else filterNoticeLiveData.value = list
                // A short page ends the list. With 20 per page, a page of 12 posts 107 before 105.
                // A full page of exactly 20 posts no 107, so one more request may come back empty.
                if (list.size < PAGE_SIZE) postEvent(BaseEvent.BaseEventData(107))
            }
            // Event 105 comes last on every path, after any 106 or 107.
            postEvent(BaseEvent.BaseEventData(105))
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
