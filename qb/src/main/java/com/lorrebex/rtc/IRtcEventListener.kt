package com.lorrebex.rtc

/** The call's engine listener (one type under the engine's package name). */
typealias IRtcEventListener = rtc.IRtcEventListener
