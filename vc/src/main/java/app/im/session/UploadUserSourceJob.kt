/*
 * Packs the three stored source values into a UserSource and sends them through the source's API
 * service.
 */
package app.im.session

import com.obnotro.vc.bean.UserSource

class UploadUserSourceJob(private val source: SourceTrackData) {

    suspend fun uploadUserSource() {
        val bean = UserSource(source.mediaSource, source.campaign, source.afStatus)
        source.api.updateUserSource(bean)
    }
}
