/*
 * Holds a gift message's fixed values plus one mutable flag, enabled, which starts true and
 * changes only through setEnabled.
 */
package custom

/**
 * A gift message's body: [giftCount] of the gift, the invite it answers, and what it earned the receiver ([amount],
 * points). Once the receiver has sent the same gift back it is no longer [isEnabled].
 */
class GiftContent(val giftId: Int = 0, val inviteId: String = "0", val amount: Float = 0f, val giftCount: Int = 1) {
    private var enabled = true

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
