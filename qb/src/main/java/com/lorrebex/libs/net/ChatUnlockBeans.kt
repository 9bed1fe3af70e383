/*
 * Bodies for strike-up messages, chat unlocking, card use and chat points, with each request
 * sending its items as one batched list. These are plain classes, not data classes, so they
 * compare by identity and have no copy or generated toString.
 */
package com.lorrebex.libs.net

/** Strike-up messages: [type] 0 sent to [uid] by the one who starts, 1 the answer in [uid]'s chat, 2 a guide's lines. */
class ChatSendItem(val type: Int, val uid: Int, val msgIds: ArrayList<String>)

class ChatRequest(val list: ArrayList<ChatSendItem>)

/** Unlocking the chat with [targetId]: its intimacy so far, where the chat was opened from, and what asked ([type]). */
class UnlockRequest(val targetId: String, val intimacy: Float, val source: Int, val type: Int, val entrance: Int)

/**
 * A reply without the field reads as false, that is, still locked.
 */
class UnlockResponse(val unlocked: Boolean = false)

/** [count] of the card [name] used in the chat with [uid]. */
class CardItem(val name: String, val count: Int, val uid: Int)

class CardRequest(val type: Int, val cardList: ArrayList<CardItem>)

/** The user's cards by name after the use. */
class CardResponse(val cards: Map<String, Int> = emptyMap())

/** [amount] points earned in the chat with [uid]. */
class PointItem(val uid: Int, val kind: Int, val amount: Int)

class AmountRequest(val type: Int, val pointList: ArrayList<PointItem>)

/** The user's points after the change. */
class AmountResponse(val points: Int = 0)

class GiftReceiveRequest(val inviteId: Int, val giftId: Int)
