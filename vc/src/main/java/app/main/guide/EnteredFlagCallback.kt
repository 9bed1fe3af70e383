/*
 * Stores a Boolean result into the manager's canShowGuide flag.
 */
package app.main.guide

class EnteredFlagCallback(
    private val mgr: FemaleNewUserGuideMgr
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        mgr.canShowGuide = value
    }
}
