/*
 * Keeps the user's traffic-source data: media source, campaign and AF status. Each is a per-user
 * string that starts empty. It also holds the API service that UploadUserSourceJob uses to send
 * them.
 */
package app.im.session

import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.image.MMKVProperty

/**
 * 流量来源数据的追踪
 */
class SourceTrackData() {
    companion object {
        /**
         * Gives a shared, lazily created instance.
         */
        val lazyInstance = lazy { SourceTrackData() }
    }

    val api = ServiceFactory.getService(ApiService::class.java)

    private val mediaSourceStore = MMKVProperty.ofUser("KEY_MEDIA_SOURCE", "")
    private val campaignStore = MMKVProperty.ofUser("KEY_CAMPAIGN", "")
    private val afStatusStore = MMKVProperty.ofUser("KEY_AF_STATUS", "")

    var mediaSource by mediaSourceStore
    var campaign by campaignStore
    var afStatus by afStatusStore

}
