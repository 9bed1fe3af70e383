/*
 * Keeps an interests dialog's selected set in line with one item's selection flag each time the
 * callback is invoked.
 */
package app.userprofile.dialog.listeners

import com.obnotro.vc.bean.UserInterest
import com.obnotro.vc.func.userprofile.dialog.InterestsDialog

class InterestItemClickListener(
    private val dialog: InterestsDialog,
) : (UserInterest) -> Unit {
    override fun invoke(interest: UserInterest) {
        // The flag decides the direction: selected items are added, unselected ones removed.
        if (interest.isSelected) {
            dialog.selectedInterests.add(interest)
        } else {
            dialog.selectedInterests.remove(interest)
        }
    }
}
