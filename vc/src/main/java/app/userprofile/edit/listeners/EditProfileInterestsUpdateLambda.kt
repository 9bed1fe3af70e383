/*
 * Applies a new interest list to the edit-profile screen. The lineInterests and rvInterests views
 * are shown only for a non-empty list, the change is flagged and the list goes to applyInterests.
 */
package app.userprofile.edit.listeners

import app.image.setVisible
import com.obnotro.vc.bean.UserInterest
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity

class EditProfileInterestsUpdateLambda(
    private val activity: EditProfileActivity,
) : (List<UserInterest>) -> Unit {
    override fun invoke(interests: List<UserInterest>) {
        activity.binding.lineInterests.setVisible(interests.isNotEmpty())
        activity.binding.rvInterests.setVisible(interests.isNotEmpty())
        // The change is flagged even when the new list is empty.
        activity.interestsChanged = true
        activity.applyInterests(interests, hasError = true)
    }
}
