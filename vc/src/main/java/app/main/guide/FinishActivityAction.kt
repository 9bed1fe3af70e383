/*
 * Closes the guide activity it was given when invoked.
 */
package app.main.guide

import com.obnotro.vc.func.main.guide.FemaleNewUserGuideActivity

class FinishActivityAction(
    private val activity: FemaleNewUserGuideActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
