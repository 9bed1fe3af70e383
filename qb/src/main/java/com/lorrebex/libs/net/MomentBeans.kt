/*
 * Every field of Moment is a var, so a shown moment can be updated in place, and its body adds
 * device-side hiding and translation state. Body properties are not part of equals, hashCode,
 * toString or copy, so copy() resets them, though Java serialization keeps them. MomentListPage
 * carries a String cursor that MomentRequest.cursor takes back unchanged.
 */
package com.lorrebex.libs.net

import java.io.Serializable

/**
 * A moment on the square: its author, text, pictures (or a video), counts and the viewer's like. sourceUserId
 * is -1 for a user's moment and 0 or more for a self (official) one. Translation state stays on the device.
 */
data class Moment(
    var momentId: Long = 0, var userId: Int = 0, var sourceUserId: Int = -1, var nickname: String? = null,
    var avatar: String? = null, var pendant: String? = null, var gender: Int = 0, var age: Int = 0, var level: Int = 0,
    var vipLevel: Int = 0, var isSvip: Boolean? = null, var verified: Int = 0, var content: String = "",
    var pics: List<String>? = null, var videoUrl: String? = null, var createTime: Long = 0, var likeCount: Int = 0,
    var isLiked: Boolean = false, var commentCount: Int = 0, var topics: List<Topic>? = null, var language: String? = null,
) : Serializable {
    var hidden = false
    var showTranslated = false
    var translateState = 0
    var translatedContent: String? = null
    /**
     * id and relatedUserId are read-only views of momentId and sourceUserId.
     */
    val id: Long get() = momentId
    /** The user a self (official) moment is about, when it names one. */
    val relatedUserId: Int get() = sourceUserId
    /**
     * Another name for translatedContent: reading or writing either one changes the same field.
     */
    var translatedText: String?
        get() = translatedContent
        set(value) { translatedContent = value }
    /**
     * A read-only view of showTranslated.
     */
    val isTranslationShown: Boolean get() = showTranslated
    /**
     * Plain decimal text without shortening: likeCount 1500 gives "1500".
     */
    val likeCountText: String get() = likeCount.toString()
    val commentCountText: String get() = commentCount.toString()
}

/** A topic a moment is posted under. */
data class Topic(val topicId: Int = 0, val name: String = "") : Serializable

/** A comment on a moment; nameVisible 1 shows the commenter's nickname, else the anonymous label. */
data class Comment(
    val id: Long = 0, val momentId: Long = 0, val userId: Int = 0, val nickname: String? = null,
    val avatar: String? = null, val nameVisible: Int = 1, val content: String? = null, var likeCount: Int = 0,
    var isLiked: Boolean = false, val createTime: Long = 0, val toNickname: String? = null,
) : Serializable

/** What a comment's menu acts on: the comment itself. */
typealias MomentSummary = Comment

data class MomentListPage(val list: List<Moment> = emptyList(), val nextCursor: String? = null)

/** The moment asked for (detail, comments) or, for the square's list, the type (0 hot, 1 new, 2 nearby). */
data class MomentRequest(val momentId: Long, val type: Int = 0, val cursor: String? = null)
