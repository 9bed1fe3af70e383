/*
 * Bodies for commenting, liking, topics, posting, notices, a star's call price and video
 * invitations. Ids of 0 stand for "none" throughout, so the same comment and like bodies serve
 * both a moment and a comment on it. Paging differs by route: UserPostsRequest counts pages from
 * 1, while TopicRequest passes the last moment id. The invitations left follow from
 * VideoInvitationData: with its default limit of 20 and invited 5, 15 may still go out.
 */
package com.lorrebex.libs.net

/** A comment on moment [momentId], or a reply to comment [replyId] (by [toUserId]) when that is above 0. */
data class CommentPostRequest(val momentId: Long, val content: String, val replyId: Long = 0, val toUserId: Long = 0)

/** A like of moment [momentId] or, when [commentId] is above 0, of that comment; [like] false takes it back. */
data class MomentLikeRequest(val momentId: Long = 0, val commentId: Long = 0, val like: Boolean = true)

/**
 * A topic moments are posted under: its text, cover and header background, up to four pictures of its latest
 * moments, how many users take part and when it was last posted to. Type 1 is a topic; a list's header row has id -1.
 */
data class TopicDetail(
    val id: Int = 0, val name: String = "", val type: Int = 1, val content: String? = null, val coverUrl: String? = null,
    val backgroundUrl: String? = null, val pic1: String? = null, val pic2: String? = null, val pic3: String? = null,
    val pic4: String? = null, val participantCount: Int = 0, val lastPostTime: Long = 0,
) : java.io.Serializable

/** The topics of one kind (1 hot, 0 all), or one topic's moments by cursor (the last moment id shown). */
data class TopicRequest(val type: Int = 0, val topicId: Int = 0, val cursor: Long = 0)

/** A new moment: its text, its pictures (the server's paths of the uploads) and the topics it is posted under. */
data class MomentPostRequest(val content: String, val pics: List<String>, val topicIds: List<Int>)

/**
 * A moment notice for the signed-in user: [type] 1 a comment on one's moment, 2 a reply to one's comment,
 * 4 a like of one's moment, 5 a like of one's comment. [targetId] is the moment, [commentId] the comment (types 2
 * and 3); [sourceType] 2 asks for a reply. The deleted flags tell that the moment or comment is gone.
 */
data class Notice(
    val id: Long = 0, val type: Int = 0, val userId: Int = 0, val nickname: String? = null, val avatar: String? = null,
    val targetId: Long = 0, val commentId: Long = 0, val sourceType: Int = 0, val content: String? = null,
    val preview: String? = null, val pic: String? = null, val createTime: Long = 0,
    val isMomentDeleted: Boolean = false, val isCommentDeleted: Boolean = false,
)

/** A page of a user's moments (their posts, or those they replied to). */
data class PostPage(val list: List<Moment> = emptyList())

/** User [userId]'s moments, page [page] (from 1) of [size]. */
data class UserPostsRequest(val userId: Int, val page: Int, val size: Int = 20)

/** A star's call price: [type] 0 voice, else video; [price] in coins a minute. */
data class CallPriceRequest(val type: Int, val price: Int)

/** A user a star may send a video invitation to: online now, or when last seen. */
data class VideoItem(
    val userId: Int = 0, val nickname: String? = null, val avatar: String? = null, val age: Int = 0, val gender: Int = 0,
    val online: Boolean = false, val lastOnline: Long = 0,
) : java.io.Serializable

/** Today's video invitations: how many may be sent, how many were, and whom to (online users, friends). */
data class VideoInvitationData(val limit: Int = 20, val invited: Int = 0, val online: List<VideoItem> = emptyList(), val friends: List<VideoItem> = emptyList())

/**
 * userIds are VideoItem.userId values, so several invited users go out in one request.
 */
data class VideoInviteRequest(val userIds: List<Int>)
