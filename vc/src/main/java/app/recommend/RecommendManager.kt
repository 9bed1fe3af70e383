package app.recommend

import app.im.message.CommonUtils
import app.image.MMKVProperty

import androidx.lifecycle.MutableLiveData
import com.obnotro.vc.bean.AppAreaVo
import com.obnotro.vc.bean.RecommendFilter
import app.http.request.ApiService
import app.http.request.ServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecommendManager {

    // ====================== 核心属性 ======================
    val api: ApiService = ServiceFactory.getService(ApiService::class.java)
    /**
     * IO dispatcher with no job. Work launched here is not cancelled by any lifecycle.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    var filter = RecommendFilter()
    val appAreas = MutableLiveData<List<AppAreaVo>>()
    /** The last region list the server gave, kept as JSON per user. */
    val appAreaStore = MMKVProperty.ofUser("KEY_APP_AREA", "")

    /** Fetches the filter regions (/app/app_area) into appAreas and the store. */
    fun getRegion() = CommonUtils.launchRequest({ GetRegionCoroutine(this).run() }, SaveAppAreaAction(this, appAreaStore))

    /**
     * Replaces the filter with defaults in memory only. Nothing is persisted here.
     */
    fun resetFilter() {
        filter = RecommendFilter()
    }

    /** Takes the filter saved for the signed-in user back into memory (LoadRecommendFilterCoroutine). */
    fun loadFilter() = scope.launch { LoadRecommendFilterCoroutine(this@RecommendManager).run() }

    /** Stores the filter in the database so it outlives this process. */
    fun saveFilter(filter: RecommendFilter) = SaveFilterCoroutine(filter).run()

    // ====================== 单例 ======================
    companion object {
        /**
         * Lazy singleton, created on first access.
         */
        @get:JvmName("lazyInstance")
        val instance by lazy { RecommendManager() }
        @JvmStatic fun getInstance() = instance
    }
}
