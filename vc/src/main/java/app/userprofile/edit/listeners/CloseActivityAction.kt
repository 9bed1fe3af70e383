/*
 * Wraps an EditProfileActivity as a no-argument function that finishes it.
 */
package app.userprofile.edit.listeners

import com.obnotro.vc.func.userprofile.edit.EditProfileActivity

class CloseActivityAction(private val activity: EditProfileActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
