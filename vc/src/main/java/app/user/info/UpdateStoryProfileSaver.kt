/*
 * Saves the given profile through the user database's profile DAO in a suspending call.
 */
package app.user.info

import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.database.UserDatabase

class UpdateStoryProfileSaver(private val profile: UserProfile) {
    suspend fun save() {
        UserDatabase.userProfileDao().insert(profile)
    }
}
