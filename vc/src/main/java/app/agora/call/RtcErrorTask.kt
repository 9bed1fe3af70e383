/*
 * Ends the owner's current call using the stored mode, then finishes all activities on the shared
 * stack.
 */
package app.agora.call

class RtcErrorTask(private val owner: UserAgoraManager,private val mode:Int) : Runnable {
    override fun run() {
        owner.chatFrom
        val callState = owner.getCallState()
        // State 2 cancels the call and state 8 hangs it up; any other state leaves everything
        // untouched.
        if (callState == 2) {
            owner.cancelCall(mode)
            val stack = ActivityStack.getShared()
            stack.finishAll()
        } else if (callState == 8) {
                    owner.hangupVideoCall(mode)
                    val stack = ActivityStack.getShared()
                    stack.finishAll()
        }
    }
}
