package app.message.follow

import androidx.lifecycle.MutableLiveData
import app.image.MMKVProperty
import app.im.message.CommonUtils
import com.obnotro.vc.bean.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class FollowManager {

    /**
     * This scope is never cancelled, so it lives as long as the singleton.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    // 新关注用户通知
    val newFansLiveData = MutableLiveData<Pair<Boolean, UserProfile>>()
    val fansChangeLiveData = MutableLiveData<Pair<Boolean, UserProfile>>()
    // 上次推送的时间
    private var lastPushTime : Long by MMKVProperty.ofGlobal("KEY_FOLLOW_LAST_PUSH_TIME", 0L)
    // 未读的新关注数量
    val newFansCountLiveData = MutableLiveData<Int>()
    /**
     * Volatile only gives visibility; increments and decrements elsewhere are not atomic.
     */
    @Volatile
    var newFansCount = 0

    fun notifyFanChange(userProfile: UserProfile, type: Int){
        // Type 0 means added; any other value is treated as removed.
        if(type == 0){
            //新增
            CommonUtils.updateLiveData(fansChangeLiveData, Pair(true, userProfile))
        }else{
            //删除
            CommonUtils.updateLiveData(fansChangeLiveData, Pair(false, userProfile))
        }
    }

    companion object {

        /**
         * lazy defaults to synchronized, so only one instance is ever created.
         */
        private val instanceLazy = lazy { FollowManager() }

        fun getInstance() = instanceLazy.value
    }

}
