/*
 * Writes the whole given profile through the user profile DAO's insert, suspending until it
 * finishes.
 */
package app.user.info

import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.database.UserDatabase

internal class UpdateEmailCoroutine(
    private val profile: UserProfile
) {
    suspend operator fun invoke() {
        UserDatabase.userProfileDao().insert(profile)
    }
}
