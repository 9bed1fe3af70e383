/*
 * Holds an invite card's fixed fields. Only giftState and isAccepted change after creation, and
 * isAccepted starts false.
 */
package custom

/**
 * An invite card's body: [inviteType] 1 a greeting that carries a gift, 0 an ordinary invite; the gift offered
 * ([giftId], [giftCount]) and its state ([giftState] 0 claimable, 1 received, -1 expired).
 */
class InviteContent(
    val inviteId: String = "0",
    val inviteType: Int = 0,
    val giftId: Int = 0,
    val giftCount: Int = 1,
    var giftState: Int = 0,
) {
    var isAccepted = false
}
