/*
 * Merges fetched profiles into conversations keyed by userId, then reports the ConversationStore
 * that shares that map.
 */
package app.im.message

import app.im.model.Conversation
import app.im.model.ConversationStore
import im.user.UserInfo
import com.obnotro.common.XLog
import java.util.LinkedHashMap

class UserInfoResultCallback(
    private val callback: ImValueCallback<ConversationStore>,
    private val result: ConversationStore,
    private val usersById: LinkedHashMap<String, Conversation>
) : ImValueCallback<List<UserInfo>?> {

    override fun onSuccess(data: List<UserInfo>?) {
        XLog.i("about_im", "获取对应的用户信息成功:${data?.size}")
        data?.forEach { user ->
            usersById[user.userId]?.applyUserInfo(user)
        }
        // Called even when data is null; the store then holds conversations without profile data.
        callback.onSuccess(result)
    }

    /**
     * Forwards the error, so the caller gets no store.
     */
    override fun onError(code: Int, error: String) {
        XLog.i("about_im", "获取对应的用户信息失败: $code $error")
        callback.onError(code, error)
    }
}
