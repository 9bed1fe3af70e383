/*
 * Bodies for the rank lists, the level and XP pages, the decoration store and the task center.
 * Most replies give every field a default. ConversationInfo instead keeps its fields private and
 * exposes them through Java-style getters and status checks. Purchases and claims refer back to
 * what a reply listed: DressBuyRequest carries a DressPrice goodsId, and TaskCodeBody carries a
 * task's code.
 */
package com.lorrebex.libs.net

/** Rank lists: [type] 1 wealth (gems given), 2 charm (gems received); [period] 1 today, 2 yesterday, 3 this week. */
data class RankRequest(val type: Int, val period: Int)

/**
 * score is a Long, unlike the Int scores of the other user types.
 */
data class RankUser(
    val userId: Int = 0,
    val nickname: String = "",
    val avatar: String? = null,
    val score: Long = 0,
    val rank: Int = 0,
    val vip: Boolean = false,
    val verified: Boolean = false,
)

/** The list, best first, and the signed-in user's own place (rank 0: not on the list). */
data class RankData(val list: List<RankUser> = emptyList(), val mine: RankUser? = null)

/** The user's level: avatar, pendant, level, XP and the XP of the next level (null at the top). */
data class UserLevelInfoResponse(
    val avatar: String? = null,
    val pendant: String? = null,
    val level: Int = 0,
    val xp: Double = 0.0,
    val nextXp: Double? = null,
)

/** A head wear a level unlocks. */
data class LevelHeadWear(val level: Int = 0, val name: String = "", val url: String = "")

/** How many XP an action gives ([key]: Weekly_Subscription, Send_Message, Give_Gift ...). */
data class UpgradeRule(val key: String = "", val value: Int = 0)

/**
 * Both lists are nullable, so a reply that lacks either leaves null rather than an empty list.
 */
data class UpgradeRuleResponse(val headWears: List<LevelHeadWear>? = null, val rules: List<UpgradeRule>? = null)

/**
 * cursor is a Long? here while XpRecordsPage.cursor is a String?, so the caller converts the
 * reply's cursor before asking for the next page.
 */
data class XpRecordsRequest(val cursor: Long?, val pageSize: Int)

/** One XP record: what earned it, how many, when. */
data class XpRecord(val name: String = "", val xp: Int = 0, val time: Long = 0)

/** A page of XP records, newest first; [cursor] continues it (null: the last page). */
data class XpRecordsPage(val cursor: String? = null, val records: List<XpRecord>? = null)

/** A decoration's avatar pendant, as the avatar view shows it. */
data class PendantInfo(val name: String = "", val id: String = "", val url: String? = null, val type: Int = 0)

/**
 * The same class as PendantInfo under a second name.
 */
typealias Pendant = PendantInfo

/** A decoration: [type] 0 head wear, 1 card frame, 2 vehicle, 3 bubble. */
open class Dress(
    val id: String = "",
    val name: String = "",
    val type: Int = 0,
    val headWearUrl: String = "",
    val effectUrl: String = "",
    val coverUrl: String = "",
)

/** A decoration the user owns, until [expireTime] (ms; negative: permanent). */
class OwnedDress(id: String = "", name: String = "", type: Int = 0, headWearUrl: String = "", effectUrl: String = "", coverUrl: String = "", val expireTime: Long = 0) :
    Dress(id, name, type, headWearUrl, effectUrl, coverUrl)

/** One way to buy a store decoration: [days] (0: permanent) for [diamond] gems or [integral] points. */
data class DressPrice(val goodsId: String = "", val days: Int = 0, val diamond: Int = 0, val integral: Int = 0)

data class DressListRequest(val type: Int)

/** [type] the store tab; [dressId] empty takes the worn one off. */
data class DressWearRequest(val type: Int, val dressId: String)

/**
 * goodsId is a DressPrice's goodsId, which already fixes how many days are bought.
 */
data class DressBuyRequest(val goodsId: String, val currency: String)

/** The decorations the user wears, by type. */
data class WornDress(val pendant: String = "", val card: String = "", val car: String = "", val bubble: String = "")

/** A task's reward: [type] "gems", "points" or "xp", [count] how many. */
data class Reward(val type: String = "", val name: String = "", val count: Int = 0, val icon: String? = null) : java.io.Serializable

/**
 * A task (the server's "conversation" of the task center): [category] 0 growth, 1 limited time; [status] 0 open,
 * 1 done (its reward to claim), 2 reward received; [page] the home tab where it is done (-1 none).
 */
class ConversationInfo(
    private val code: String = "",
    private val name: String = "",
    private val desc: String = "",
    private val category: Int = 0,
    private val status: Int = 0,
    private val page: Int = -1,
    private val rewards: List<Reward> = emptyList(),
) {
    /**
     * The fields are private vals, so Kotlin generates no getters and these explicit get functions
     * do not clash; getId() and getCode() both return code.
     */
    fun getId(): String = code
    fun getCode(): String = code
    val isDone: Boolean get() = isCompleted()
    fun getName(): String = name
    fun getDesc(): String = desc
    fun getCategory(): Int = category
    fun getPage(): Int = page
    fun getRewards(): List<Reward> = rewards
    /**
     * Status 1 and 2 both count as finished and completed, while isRewardReceived() is true only
     * at 2: a task with status 1 still has its reward to claim, and one with status 2 is done and
     * claimed.
     */
    fun isFinished(): Boolean = status >= 1
    fun isCompleted(): Boolean = status >= 1
    fun isRewardReceived(): Boolean = status == 2
}

data class TaskCodeBody(val code: String)
