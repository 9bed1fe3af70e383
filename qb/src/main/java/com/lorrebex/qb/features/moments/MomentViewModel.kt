/*
 * Runs the server calls for a moment's detail screen and hands results back in two ways: LiveData
 * for data the screen shows, and coded events for actions that have ended. Every call launches in
 * viewModelScope through request, so calls stop when the ViewModel is cleared. Failures go to
 * AppDispatchers.handleError, except comment loading, which only ends with its event.
 */
package com.lorrebex.qb.features.moments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.Comment
import com.lorrebex.libs.net.CommentPostRequest
import com.lorrebex.libs.net.Moment
import com.lorrebex.libs.net.MomentLikeRequest
import com.lorrebex.libs.net.MomentRequest
import com.lorrebex.libs.net.Topic
import kotlinx.coroutines.launch

/**
 * A moment's detail and comments. Events to the screen: 102 a comment load ended, 104 the moment was deleted,
 * 106 a comment was deleted (payload: the comment).
 */
class MomentViewModel : BaseViewModel() {
    val momentDetail = MutableLiveData<Moment>()
    val momentInfo = MutableLiveData<Moment>()
    val topics = MutableLiveData<List<Topic>?>()
    val comments = MutableLiveData<List<Comment>?>()
    val postedComment = MutableLiveData<Comment?>()

    fun loadMomentDetail(isSelf: Boolean, momentId: Long) {
        viewModelScope.launch {
            val r = request { ApiClient.service.getMomentDetail(MomentRequest(momentId)) }
            // A null data counts as failure, and momentDetail then keeps its last value.
            r.data?.let { momentDetail.value = it } ?: AppDispatchers.handleError(r, false)
        }
    }

    fun loadComments(isSelf: Boolean, momentId: Long) {
        viewModelScope.launch {
            val r = request { ApiClient.service.getMomentComments(MomentRequest(momentId)) }
            // On failure the comment list stays as it was. Event 102 is posted either way, so the
            // screen can always stop its load-more indicator.
            if (r.isSuccess) comments.value = r.data.orEmpty()
            postEvent(BaseEvent.BaseEventData(102))
        }
    }

    /** The comments with [commentId] among them (the server sends them all). */
    fun loadCommentsAround(isSelf: Boolean, momentId: Long, commentId: Long) = loadComments(isSelf, momentId)

    /** The moment as the screen now has it: its topics and content shown again. */
    fun updateMoment(moment: Moment) {
        // A moment without topics gives an empty list rather than null, so observers clear the
        // topic row.
        topics.value = moment.topics.orEmpty()
        momentInfo.value = moment
    }

    fun postComment(activity: BaseActivity<*>, moment: Moment, isSelf: Boolean, momentId: Long, text: String) =
        send(activity, CommentPostRequest(momentId, text))

    /**
     * A reply carries the moment's own id taken from moment, the id of the comment answered, and
     * the receiver's id widened to Long.
     */
    fun replyComment(activity: BaseActivity<*>, moment: Moment, isSelf: Boolean, commentId: Long, text: String, toUserId: Int, toNickname: String) =
        send(activity, CommentPostRequest(moment.momentId, text, commentId, toUserId.toLong()))

    private fun send(activity: BaseActivity<*>, body: CommentPostRequest) {
        viewModelScope.launch {
            // The loading indicator covers only the request and is dismissed before the result is
            // handled, on success or failure.
            showLoading()
            val r = request { ApiClient.service.postComment(body) }
            dismissLoading()
            r.data?.let { postedComment.value = it } ?: AppDispatchers.handleError(r, true)
        }
    }

    fun likeMoment(isSelf: Boolean, moment: Moment) {
        // moment.isLiked is sent as the wanted state, so the caller must flip isLiked before
        // calling, as VideoMomentActivity does.
        viewModelScope.launch { request { ApiClient.service.likeMoment(MomentLikeRequest(moment.momentId, like = moment.isLiked)) } }
    }

    /** [isLiked] is the comment's state before the tap: a liked comment is unliked. */
    fun likeComment(isSelf: Boolean, commentId: Long, isLiked: Boolean) {
        viewModelScope.launch { request { ApiClient.service.likeComment(MomentLikeRequest(commentId = commentId, like = !isLiked)) } }
    }

    fun deleteMoment(momentId: Long) {
        viewModelScope.launch {
            val r = request { ApiClient.service.deleteMoment(MomentRequest(momentId)) }
            // Event 104 is posted only on success; a failed delete shows the error and the screen
            // stays open.
            if (r.isSuccess) postEvent(BaseEvent.BaseEventData(104)) else AppDispatchers.handleError(r, true)
        }
    }

    fun deleteComment(isSelf: Boolean, comment: Comment) {
        viewModelScope.launch {
            // The comment is identified by its moment id and its own id. The same comment object
            // goes back with event 106, so the screen can remove that exact item.
            val r = request { ApiClient.service.deleteComment(MomentLikeRequest(comment.momentId, comment.id)) }
            if (r.isSuccess) postEvent(BaseEvent.BaseEventData(106, comment)) else AppDispatchers.handleError(r, true)
        }
    }
}
