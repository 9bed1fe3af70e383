package com.lorrebex.libs.net

/** A call to [userId]: [callType] 0 voice, 1 video; [from] where it was started (chat_call, speed_call). */
data class CallStartRequest(val userId: Int, val callType: Int, val from: String, val source: Int)

/** One call by its id; [duration] in seconds, sent when the call ends. */
data class CallIdRequest(val callId: Int, val duration: Int = 0)

/** The callee's answer to the call [callId]. */
data class CallAnswerRequest(val callId: Int, val accept: Boolean)

/**
 * A call as the server keeps it: its Zego room and token, the price a minute, [state] (0 ringing, 1 answered,
 * 2 refused, 3 ended), the minutes billed, the caller's [balance] after a minute and the [peer] called.
 */
data class CallStartInfo(
    val callId: Int = 0,
    val callType: Int = 1,
    val roomId: String = "",
    val token: String = "",
    val price: Int = 0,
    val state: Int = 0,
    val minutes: Int = 0,
    val balance: Int = 0,
    val lowBalance: Boolean = false,
    val peer: CallPeer? = null,
)

/** The other side of a call, as its screens show it. */
data class CallPeer(
    val userId: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: Int = 0,
    val age: Int = 0,
    val vip: Int = 0,
    val verifyState: Int = 0,
    val callPrice: Float = 0f,
    val pendant: String? = null,
)
