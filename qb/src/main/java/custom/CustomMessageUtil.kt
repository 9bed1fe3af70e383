package custom

/** Changes to the app's own chat messages. */
object CustomMessageUtil {
    /** Marks the gift of an invite card [message] received (1), expired (-1) or still claimable (0). */
    fun updateGiftState(message: CustomMessage, state: Int) {
        (message.content as? InviteContent)?.giftState = state
    }
}
