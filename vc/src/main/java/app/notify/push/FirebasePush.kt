/*
 * Saves an incoming push token and, once a user id is set, sends it to the app's server and
 * registers it with the Tencent IM SDK for offline push. A lazily created singleton holds the
 * token and the data map of the last received push message.
 */
package app.notify.push

import android.text.TextUtils
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.launchRequest
import app.image.MMKVProperty
import app.im.session.ImSessionManager
import app.im.session.PushSetCallback
import app.user.info.UserInfoMgr
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.obnotro.common.XLog
import com.obnotro.vc.bean.FirebaseToken

class FirebasePush {
    companion object {
        @get:JvmName("lazyInstance")
        val instance by lazy { FirebasePush() }
        fun getInstance() = instance
    }

    private val service = ServiceFactory.getService(ApiService::class.java)
    /** The data map of the last FCM message (FCMPushService.onMessageReceived). */
    var pushData: Map<String, String>? = null
    private var firebaseToken by MMKVProperty.ofGlobal("KEY_FIREBASE_TOKEN", "")

    fun uploadToken(token: String) {
        if (TextUtils.isEmpty(token))
            return
        XLog.log("uploadToken",token)
        firebaseToken = token
        // With user id -1 the token stays saved in storage, but it is neither sent to the server
        // nor set on the IM session.
        if (UserInfoMgr.getInstance().getUserId() == -1L)
            return
        launchRequest({ service.updateFirebaseToken(FirebaseToken(firebaseToken)) })
        ImSessionManager.setFirebasePush(
            V2TIMOfflinePushConfig(1L, token), PushSetCallback(token)
        )
    }
}
