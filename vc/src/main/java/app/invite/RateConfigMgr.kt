/*
 * Lazily created singleton for the invite rate config: loadRateConfig runs GetRateConfigTask
 * through CommonUtils.launchRequest, and RateConfigUpdater writes the result into rateConfigLive.
 */
package app.invite

import androidx.lifecycle.MutableLiveData
import app.im.message.CommonUtils
import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.RateConfig

class RateConfigMgr {
    companion object {
        /**
         * Built on the first getInstance call, and Kotlin's default lazy mode synchronizes that
         * creation.
         */
        private val instanceHolder = lazy { RateConfigMgr() }
        fun getInstance() = instanceHolder.value
    }

    val rateConfigLive = MutableLiveData<RateConfig>()
    val api = ServiceFactory.getService(ApiService::class.java)

    /** Fetches the invite rate config and publishes it through rateConfigLive. */
    fun loadRateConfig() {
        CommonUtils.launchRequest(GetRateConfigTask(this)::run, RateConfigUpdater(this))
    }
}
