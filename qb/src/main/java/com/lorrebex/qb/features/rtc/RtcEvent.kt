package com.lorrebex.qb.features.rtc

/** The call's end (event 8), under the name the gift screen observes it by. */
typealias RtcEvent = CallEndEvent
