/*
 * Acts as a no-argument Unit function that, each time it is invoked, starts MatchingActivity from
 * the given MainActivity with the argument 6.
 */
package app.main.listener

import com.obnotro.vc.func.main.MainActivity
import com.obnotro.vc.func.match.MatchingActivity

/**
 * 开始匹配的动作
 */
class StartMatchingAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        MatchingActivity.start(activity, 6)
    }
}
