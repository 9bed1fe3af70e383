/*
 * Reads the premium star switch from the app config, and joins the main and backup star lists
 * without repeats.
 */
package com.lorrebex.qb.features.home.recommend

import com.lorrebex.libs.net.StarProfile
import com.lorrebex.qb.manager.LoginUserManager

/** How the recommend tab picks its premium stars: the server's switch, and the merge of the main list with the backup. */
object PremiumStarLogic {
    /** Off when the server's config says so; the legacy list is then shown as it comes. */
    fun isNewLogicEnabled(): Boolean = LoginUserManager.appConfig?.premiumStarNewLogic ?: true

    /** The main list, then the backup's users not in it, each user once; shuffled when [isRandom]. */
    fun merge(mainList: List<StarProfile>, backupList: List<StarProfile>, isRandom: Boolean): List<StarProfile> {
        // distinctBy keeps the first entry for each user id, so a user in both lists keeps their
        // main-list place. For example, main [A, B] and backup [B, C] give [A, B, C].
        val merged = (mainList + backupList).distinctBy { it.getUserId() }
        return if (isRandom) merged.shuffled() else merged
    }
}
