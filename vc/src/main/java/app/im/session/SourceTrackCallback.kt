/*
 * Receives an attribution conversion result, copies its media source, campaign and status into the
 * shared SourceTrackData, and then records one statistic built from the advertising ID, the
 * campaign and the raw result.
 */
package app.im.session

import appsflyer.attribution.AttributionCallback
import app.chat.room.controller.GoogleIdStore
import com.obnotro.common.XLog
import com.obnotro.libs.statistics.main.Statistic

/**
 * 流量来源数据的追踪 的 af回调
 */
class SourceTrackCallback(private val sourceData: SourceTrackData) : AttributionCallback {

    /**
     * A null conversion result leaves sourceData unchanged, but the statistic is still inserted,
     * and a null campaign argument is recorded as 1.
     */
    override fun onConversionResult(conversionResult: Map<String, Any>?, errMsg: String?, campaign: String?, adId: String?) {
        XLog.log("SourceTrack", "初始化Af回调：${conversionResult}")
        conversionResult?.also {
            // Values are lowercased, and a missing key or a non-string value becomes an empty
            // string.
            sourceData.mediaSource = (it["media_source"] as? String)?.toLowerCase() ?: ""
            sourceData.campaign = (it["campaign"] as? String)?.toLowerCase() ?: ""
            sourceData.afStatus = (it["af_status"] as? String)?.toLowerCase() ?: ""
        }

        //拿到ADID 入库
        Statistic.insert45(
            GoogleIdStore.getInstance().gaid,
            (campaign ?: "1").toInt(),
            conversionResult?.toString(),
            conversionResult?.get("agency") as? String,
            errMsg,
            conversionResult?.get("http_referrer") as? String
        )
    }

}
