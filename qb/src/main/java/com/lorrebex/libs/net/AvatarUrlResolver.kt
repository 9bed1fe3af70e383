/*
 * Gives one avatar url for a call peer or a swipe card, both resolved through AvatarUrls.fullUrl.
 */
package com.lorrebex.libs.net

import com.lorrebex.qb.features.rtc.RtcPeer
import com.lorrebex.qb.manager.AvatarUrls

/** A call peer's avatar url. */
object AvatarUrlResolver {
    fun resolve(peer: RtcPeer): String? = AvatarUrls.fullUrl(peer.avatar())

    /** A swipe card's avatar url: its first photo. */
    fun resolve(record: model.RelationRecord): String? = AvatarUrls.fullUrl(record.photos.firstOrNull())
}
