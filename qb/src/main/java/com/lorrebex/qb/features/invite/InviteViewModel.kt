/*
 * Fetches the invite page's parts in separate coroutines and exposes each as its own LiveData, so
 * the page fills in as each answer arrives. A failed request leaves the earlier value in place.
 * Reward records are paged by a server cursor that is kept here between calls.
 */
package com.lorrebex.qb.features.invite

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.EmptyRequest
import com.lorrebex.libs.net.InviteDetailResponse
import com.lorrebex.libs.net.InviteRankResponse
import com.lorrebex.libs.net.InviteRewardsRequest
import com.lorrebex.libs.net.InviteRewardsResponse
import com.lorrebex.qb.manager.SettingsManager
import kotlinx.coroutines.launch

/** The invite page's data from the server: the user's totals, their reward records page by page, and the rank. */
class InviteViewModel : BaseViewModel() {
    val inviteDetail = MutableLiveData<InviteDetailResponse?>()
    val rewardDetail = MutableLiveData<InviteRewardsResponse?>()
    val rankData = MutableLiveData<InviteRankResponse?>()
    /** The names of those who earned most, for the page's banner. */
    val banners = MutableLiveData<List<String>?>()
    /**
     * The cursor the server returned with the last reward page; null before the first page.
     */
    private var cursor: Long? = null

    /** The totals (keeping the server's rates for the next visit) and the first page of rewards. */
    fun loadInviteData() {
        viewModelScope.launch {
            val detail = request { ApiClient.service.getInviteDetail(EmptyRequest()) }
            if (detail.isSuccess) detail.data?.let {
                it.stats?.let { stats -> SettingsManager.inviteStatsData.value = stats }
                inviteDetail.value = it
            }
        }
        // Runs alongside the detail request, not after it.
        loadRewards(false)
    }

    /** The next page of reward records when [more], else the first. */
    fun loadRewards(more: Boolean) {
        viewModelScope.launch {
            // A first load sends no cursor. A "more" load sends the last cursor. Both ask for 20
            // records.
            val page = request { ApiClient.service.getInviteRewards(InviteRewardsRequest(REWARDS_TYPE, if (more) cursor else null, 20)) }
            if (page.isSuccess) page.data?.let {
                cursor = it.cursor
                // Holds only the latest page, so an observer that shows all records must append
                // the later pages itself.
                rewardDetail.value = it
            }
        }
    }

    /** Loads the rank, and the banner's names from it, while [owner] shows. */
    fun attach(owner: LifecycleOwner) {
        // Runs in the owner's scope, so it is cancelled with the owner rather than with the view
        // model.
        owner.lifecycleScope.launch {
            val rank = request { ApiClient.service.getInviteRank(EmptyRequest()) }
            if (rank.isSuccess) rank.data?.let {
                rankData.value = it
                // The banner names keep the rank's order.
                banners.value = it.list.map { entry -> entry.name }
            }
        }
    }

    companion object {
        /** The records of invite rewards (type 0 is the gem records). */
        const val REWARDS_TYPE = 1
    }
}
