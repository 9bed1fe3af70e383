package app.agora.call

/** Builds a call record from the call-side names (channel, peer, status) used by the call handlers. */
internal fun CallRecord(channelName: String, otherId: Long, avatar: String, nickname: String, verify: Int, timestamp: Long, duration: Long, status: Int) =
    com.obnotro.vc.bean.CallRecord(channelName, otherId, avatar, nickname, verify, timestamp, duration, status)
