package com.lorrebex.libs.net

import java.io.Serializable

/** One chat message picked as a report's evidence: its IM id, text, time and who sent it. */
data class EvidenceRecord(val id: String = "", val senderId: String = "", val content: String = "", val timestamp: Long = 0) : Serializable

/** The evidence record under the name the chat-evidence screen uses. */
typealias CardManager = EvidenceRecord

/** A report reason: its key (sent to the server), its label, and the second-level reasons under it. */
data class ReportType(val key: String = "", val name: String = "", val reasons: List<ReportType> = emptyList())

/** A report of a user ([from]: 1 profile, 2 moment, 3 comment, 4 chat) with its reasons, pictures and chat evidence. */
data class UserReportRequest(
    val targetUserId: Int, val firstKey: String, val secondKey: String, val from: Int, val targetId: Long,
    val pictures: List<String>, val chatRecords: List<EvidenceRecord>, val description: String,
)

/** Who a report or block is about, as the server knows them (and whether the signed-in user blocked them). */
data class ReportTarget(val userId: String = "", val nickname: String? = null, val blocked: Boolean = false) : Serializable

/**
 * A translation: one text ([srcText], into [targetLanguage]) from the chat input, or a batch ([texts], [fromLang] to
 * [toLang]) from the in-call chat.
 */
data class TranslateRequest(
    val srcText: String? = null, val targetLanguage: String? = null, val devId: String? = null,
    val texts: List<String>? = null, val fromLang: String? = null, val toLang: String? = null,
)

/** [code] 0: translated ([text], or [translations] in the batch's order); otherwise the text could not be translated. */
data class TranslateResponse(val code: Int = 0, val text: String? = null, val translations: List<String>? = null)

/** The gift catalogue: the gifts, the ads shown with a gift (by gift id) and the ads for gifts that have none. */
data class GiftListResponse(
    val gifts: List<gift.Gift> = emptyList(), val ads: Map<String, List<BannerBean>> = emptyMap(), val defaultAds: List<BannerBean> = emptyList(),
    val tabs: List<gift.GiftTab> = emptyList(),
)
