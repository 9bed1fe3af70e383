package app.im.message

import im.user.UserInfo
import kotlin.jvm.internal.Ref

/**
 * Counts replies from parallel profile batches through a shared cursor and results list. It hands
 * the merged list on once every batch has answered.
 */
class UserInfoBatchCallback(
    private val results: ArrayList<UserInfo>,
    private val cursor: Ref.IntRef,
    private val total: Int,
    private val callback: ImValueCallback<List<UserInfo>?>
) : ImValueCallback<List<UserInfo>?> {

    override fun onSuccess(data: List<UserInfo>?) {
        data?.let {
            results.addAll(it)
            cursor.element++
            tryFinish()
        }
    }

    /**
     * A failed batch still counts as answered, so the others can finish: with total 3 and one
     * failure, the callback gets the users from the other two batches.
     */
    override fun onError(code: Int, error: String) {
        cursor.element++
        tryFinish()
    }

    /**
     * Fires only on the exact count, so the reply that brings cursor to total calls the callback
     * once.
     */
    fun tryFinish() {
        if (cursor.element == total) {
            callback.onSuccess(results)
        }
    }
}
