/*
 * Callbacks the call screen implements; the engine side calls them, with the peer's id passed as a
 * string.
 */
package rtc

/** What a call's RTC engine reports to the call: the network, the peer joining or dropping, the room's messages, fatal errors. */
interface IRtcEventListener {
    fun onNetworkReconnecting()
    fun onNetworkConnected()
    fun onFatalError(errorCode: Int)
    fun onUserJoin(userId: String)
    fun onUserOffline(userId: String)
    fun onRecvTransparentMessage(message: String)
}
