/*
 * Maps a stored pendant value to a full url through AvatarUrls under several equal names, and maps
 * a decoration id to a PendantInfo.
 */
package com.lorrebex.qb.util

import com.lorrebex.qb.manager.AvatarUrls

/** The avatar decoration (pendant) a user wears: its image url, or null for none. */
object PendantHelper {
    fun getPendant(pendant: String?): String? = AvatarUrls.fullUrl(pendant)

    fun getPendantUrl(pendant: String?): String? = getPendant(pendant)

    val instance get() = this

    fun pendantFor(pendant: String?): String? = getPendant(pendant)

    /** The decoration [dressId] as the avatar wears it: its pendant image from the store or the user's own decorations. */
    fun resolve(dressId: String?): com.lorrebex.libs.net.PendantInfo {
        val id = dressId.orEmpty()
        // An empty url counts as missing, so DressManager's map is tried before
        // DressConfigManager's; if neither has a url, url is null.
        val url = com.lorrebex.qb.manager.DressManager.dressMap()[id]?.pendant?.ifEmpty { null }
            ?: com.lorrebex.qb.manager.DressConfigManager.dressConfigMap[id]?.headWearUrl?.ifEmpty { null }
        return com.lorrebex.libs.net.PendantInfo(id = id, url = url)
    }

    fun toPendant(dressId: String?): com.lorrebex.libs.net.PendantInfo = resolve(dressId)
}
