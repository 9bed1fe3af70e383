package D7

/** The call's engine listener (one type under the engine's package name). */
typealias IRtcEventListener = rtc.IRtcEventListener
