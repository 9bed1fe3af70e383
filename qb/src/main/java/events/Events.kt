/*
 * Plain event classes for account and profile changes, carrying just the fields shown.
 */
package events

/** The account was signed in elsewhere or ended by the server (code tells why). */
class KickOffEvent(val code: Int, val userId: String = "") {
    companion object {
        /**
         * A value of code meaning a sign-in on another device.
         */
        const val TYPE_MULTI_DEVICE_LOGIN = 1
    }
}

/** The signed-in user's profile changed; refreshDecoration when pendant/card/car/bubble did. */
class UserUpdateEvent(val refreshDecoration: Boolean = false)

/** The signed-in user's state (profile, VIP, balance) was reloaded. */
class UserStateEvent
