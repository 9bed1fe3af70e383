/*
 * Polls the face-match result for a task ID, waiting one second before each request. While the
 * returned state is 0 it asks again. The callback gets (true, 1) on state 1 and (false, state) for
 * any other state. It gets (false, -1) on a request error or once the poll limit is reached.
 * getResult never resets pollCount, so the count carries across calls on the same instance.
 */
package app.userprofile.edit.listeners

import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.CommonUtils
import kotlinx.coroutines.delay

/**
 * 查询用户资料是否通过人脸识别
 */
class EditFaceMatchTask {
    var pollCount = 0
    private val repository = ServiceFactory.getService(ApiService::class.java)
    fun getResult(taskId: String, callback: Function2<Boolean, Int, Unit>) {
        // After 30 responses with state 0, pollCount is 30 and the next call stops without sending
        // a request.
        if (this.pollCount >= 30) {
            callback.invoke(false, -1)
        } else {
            CommonUtils.launchRequest(
                {
                    delay(1000)
                    repository.getFaceMatchResult(taskId)
                },
                {
                    ++pollCount
                    val state = it.state
                    if (state == 0) {
                        getResult(taskId, callback)
                    } else if (state == 1) {
                        callback.invoke(true, state)
                    } else {
                        callback.invoke(false, state)
                    }
                },
                { _, _ ->
                    callback.invoke(false, -1)
                }
            )
        }
    }
}
