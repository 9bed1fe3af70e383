/*
 * Suspending insert of the given profile into the user database's profile table.
 */
package app.user.info

import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.database.UserDatabase

class SelfProfileCacheWriter(private val profile: UserProfile) {
    suspend fun write() {
        UserDatabase.userProfileDao().insert(profile)
    }
}
