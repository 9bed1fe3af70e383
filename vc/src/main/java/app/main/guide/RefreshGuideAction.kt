/*
 * When invoked, ends the guide through the activity's view model.
 */
package app.main.guide

import com.obnotro.vc.func.main.guide.FemaleNewUserGuideActivity

class RefreshGuideAction(
    private val activity: FemaleNewUserGuideActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.endGuide()
    }
}
