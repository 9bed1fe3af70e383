package app.userprofile.edit.listeners

import app.image.MMKVProperty
import app.image.setVisible
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity

/**
 * First visit of the profile editor: shows the tip mask over the avatar grid (MaskClickListener
 * hides it) and clears the per-user first-time flag.
 */
class FirstTimeTipRunnable(
    private val activity: EditProfileActivity,
    private val firstTimeProperty: MMKVProperty<Boolean>
) : Runnable {
    override fun run() {
        activity.binding.clMask.setVisible(true)
        var isFirstTime by firstTimeProperty
        isFirstTime = false
    }
}
