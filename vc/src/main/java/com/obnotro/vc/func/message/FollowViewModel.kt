/*
 * Fetches follows or fans page by page through ApiService and merges them into one growing list.
 * That list is published with a status code on loadFollowList, while loading reports whether a
 * request is running. A cursor taken from each response is sent with the next request, starting
 * from null. When fans are loaded, profiles already stored as new fans in UserDatabase are flagged
 * on the merged list.
 */
package com.obnotro.vc.func.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.CommonUtils.request
import app.im.message.safeSetValue
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.database.UserDatabase

class FollowViewModel : ViewModel() {
    private val service=ServiceFactory.getService(ApiService::class.java)
    /**
     * Kept for the ViewModel's lifetime; every success publishes this same instance rather than a
     * copy.
     */
    private val profiles= arrayListOf<UserProfile>()
    /**
     * Null on the first request and replaced by the response's value on every success, including
     * an empty page.
     */
    private var lastSeenPos : Long? = null
    val loading=MutableLiveData<Boolean>()
    /**
     * The first value is 0 when a page came back empty, 1 when new items were merged and 2 on
     * failure.
     */
    val loadFollowList=MutableLiveData<Pair<Int,List<UserProfile>?>>()
    fun getFollowList(isFollow:Boolean){
        loading.safeSetValue(true)
        request({
            if(isFollow) service.getMyFollows(lastSeenPos) else service.getFans(lastSeenPos)
        },{
            loading.safeSetValue(false)
            lastSeenPos=it.lastSeenPos
            if(it.content.isEmpty()){
                loadFollowList.safeSetValue(0 to profiles)
            }else{
                val list=it.content.toMutableList()
                // skip profiles that were already loaded
                list.removeAll {
                    f->profiles.any { p->f.id==p.id }
                }
                profiles.addAll(list)
                if(!isFollow){
                    // flag followers that are stored as new fans
                    val ids=UserDatabase.userProfileDao().getNewFans()
                    if(ids.isNotEmpty()){
                        // Walks all profiles, not only the new page, so rows from earlier pages
                        // can be flagged as well.
                        profiles.forEach { p->
                            ids.forEach { s -> if(p.id==s.id){p.isNewFans=true} }
                        }
                    }
                }
                loadFollowList.safeSetValue(1 to profiles)
            }
        },{_,_->
            loading.safeSetValue(false)
            // Republishes a copy of the last emitted list, or null if nothing has been emitted
            // yet.
            loadFollowList.safeSetValue(2 to loadFollowList.value?.second?.toMutableList())
        })
    }
}
