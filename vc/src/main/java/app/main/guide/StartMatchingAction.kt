/*
 * Opens MatchingActivity from the guide activity it was given, passing a fixed argument.
 */
package app.main.guide

import com.obnotro.vc.func.main.guide.FemaleNewUserGuideActivity
import com.obnotro.vc.func.match.MatchingActivity

class StartMatchingAction(
    private val activity: FemaleNewUserGuideActivity
) : Function0<Unit> {
    override fun invoke() {
        MatchingActivity.start(activity, 6)
    }
}
