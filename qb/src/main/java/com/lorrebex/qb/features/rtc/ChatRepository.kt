package com.lorrebex.qb.features.rtc

import logging.AppLogger

/** What the call screens hand on about a chat's peer. */
object ChatRepository {
    /** A virtual call from [userId] rang out unanswered. */
    fun onVirtualCallTimeout(userId: String) = AppLogger.log("RTC", "virtual call from $userId timed out")
}
