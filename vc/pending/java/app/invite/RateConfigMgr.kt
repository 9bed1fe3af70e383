package app.invite

import androidx.lifecycle.MutableLiveData
import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.RateConfig

class RateConfigMgr {
    companion object {
        private val instanceHolder = lazy { RateConfigMgr() }
        fun getInstance() = instanceHolder.value
    }

    /**
     * Holds the latest rate config; empty until the first successful fetch.
     */
    val rateConfigLive = MutableLiveData<RateConfig>()
    val api = ServiceFactory.getService(ApiService::class.java)
}
