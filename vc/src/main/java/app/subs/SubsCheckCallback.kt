/*
 * A stateless singleton function object: invoking it only asks SubsMgr to recompute the VIP state.
 */
package app.subs

/**
 * Completion of the user-info refresh after a stored subscription was verified: re-reads the VIP
 * state so isVipLiveData observers see the new subscription.
 */
object SubsCheckCallback : () -> Unit {
    override fun invoke() {
        SubsMgr.getInstance().checkIsVip()
    }
}
