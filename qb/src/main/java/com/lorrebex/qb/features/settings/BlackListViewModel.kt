/*
 * Three LiveData fields carry the results: the first page goes to blackList, later pages to
 * moreBlackList, and unblock outcomes to unblockResult.
 */
package com.lorrebex.qb.features.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.BlockedUser
import com.lorrebex.libs.net.IdRequest
import com.lorrebex.libs.net.PageRequest
import com.lorrebex.qb.datasource.BlockDataSource
import kotlinx.coroutines.launch

/** The block list, a page at a time; unblocking tells the server and the local block records. Events: 100 no more pages, 101 a load ended. */
class BlackListViewModel : BaseViewModel() {
    val blackList = MutableLiveData<List<BlockedUser>?>()
    val moreBlackList = MutableLiveData<List<BlockedUser>?>()
    val unblockResult = MutableLiveData<Pair<Boolean, BlockedUser>>()
    /**
     * The last page that loaded successfully; a failed loadMore leaves it unchanged, so the next
     * loadMore asks for the same page again.
     */
    private var page = 1

    fun refresh() = load(1)

    fun loadMore() = load(page + 1)

    private fun load(next: Int) {
        viewModelScope.launch {
            val r = request { ApiClient.service.getBlackList(PageRequest(next, PAGE_SIZE)) }
            val list = r.data.orEmpty()
            if (r.isSuccess) page = next
            // A failed first page posts null, which the screen shows as empty; a failed later page
            // posts an empty list instead.
            if (next == 1) blackList.value = if (r.isSuccess) list else null else moreBlackList.value = list
            // A short page ends paging: 7 rows of 20 posts 100, but 20 rows does not, so a list of
            // exactly 20 takes one more, empty, request.
            if (r.isSuccess && list.size < PAGE_SIZE) postEvent(BaseEvent.BaseEventData(100))
            postEvent(BaseEvent.BaseEventData(101))
        }
    }

    fun unblock(user: BlockedUser) {
        viewModelScope.launch {
            val r = request { ApiClient.service.unblock(IdRequest(user.userId)) }
            if (r.isSuccess) BlockDataSource.save(BlockDataSource.Record(user.userId, false))
            unblockResult.value = r.isSuccess to user
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
