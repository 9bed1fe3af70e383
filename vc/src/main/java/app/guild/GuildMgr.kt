package app.guild

import androidx.lifecycle.MutableLiveData
import app.im.message.CommonUtils
import app.http.request.ApiService
import app.http.request.ServiceFactory

class GuildMgr {
    companion object {
        /**
         * Created on first getInstance call, so one shared manager per process.
         */
        private val instanceHolder = lazy { GuildMgr() }
        fun getInstance() = instanceHolder.value
    }

    // 请求失败时值为-1
    val guildIdLive = MutableLiveData<Long>()

    /**
     * Service is obtained once at construction and reused by every task.
     */
    val api = ServiceFactory.getService(ApiService::class.java)

    /** Asks for the guild of the given id; the callback and guildIdLive get -1 on failure. */
    fun getMyGuildId(guildId: Long?, callback: ((Long) -> Unit)?) {
        CommonUtils.launchRequest(GetMyGuildIdTask(this, guildId)::run, GuildIdCallback(callback, this), GuildIdErrorCallback(callback, this))
    }
}
