/*
 * Handles the IM login result and then forwards it to an optional wrapped callback. On success it
 * registers the ImSessionManager message listeners and two profile observers, and marks the
 * session logged in. It then starts loading notification history, and only after all that calls
 * the wrapped onSuccess. On failure it logs the code and message locally and to Firebase Analytics
 * before forwarding onError.
 */
package app.im.session

import android.os.Bundle
import androidx.lifecycle.Observer
import com.obnotro.vc.bean.UserProfile
import app.im.message.ImCallback
import app.im.message.MessageSender
import app.notification.NotificationInnerMgr
import app.user.info.UserInfoMgr
import com.google.firebase.analytics.FirebaseAnalytics
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication

/** Hands each signed-in profile (not the null of a logout) to UserProfileObserver. */
private val selfInfoObserver = Observer<UserProfile?> { if (it != null) UserProfileObserver.INSTANCE.onChanged(it) }

class LoginCallback(private val saved: ImCallback?) : ImCallback {

    override fun onSuccess() {
        XLog.d("about_im", "登陆IM成功")

        // Each listener is removed before it is added, so a second successful login does not
        // register the same listener twice.
        MessageSender.removeListener(ImSessionManager.messageListener)
        MessageSender.addListener(ImSessionManager.messageListener)
        MessageSender.removeListener(ImSessionManager.chatListener)
        MessageSender.addListener(ImSessionManager.chatListener)
        MessageSender.removeListener(ImSessionManager.offlineListener)
        MessageSender.addListener(ImSessionManager.offlineListener)
        MessageSender.removeListener(ImSessionManager.taskDoneListener)
        MessageSender.addListener(ImSessionManager.taskDoneListener)
        MessageSender.removeListener(ImSessionManager.customListener)
        MessageSender.addListener(ImSessionManager.customListener)
        // The session is marked logged in only after every listener is attached.
        ImSessionManager.setLoggedIn(true)

        UserInfoMgr.getInstance().userProfile.removeObserver(ImSessionManager.profileObserver)
        // observeForever is not tied to a lifecycle, so the observer stays attached until
        // removeObserver is called; the remove just before it keeps the count at one.
        UserInfoMgr.getInstance().userProfile.observeForever(ImSessionManager.profileObserver)
        // Keeps the IM side's copy of this user (ImSdk.currentUser, which every send needs) in step with the profile.
        UserInfoMgr.getInstance().userProfile.removeObserver(selfInfoObserver)
        UserInfoMgr.getInstance().userProfile.observeForever(selfInfoObserver)

        // Starts the notification history fetch.
        NotificationInnerMgr.getInstance().loadHistory()

        // The wrapped callback runs last, once listeners and observers are in place; a null saved
        // is skipped.
        saved?.onSuccess()
    }

    override fun onError(code: Int, error: String) {
        XLog.d("about_im", "登陆IM失败onError $code $error")

        val bundle = Bundle()
        bundle.putString("im_login_fail", "code=$code ,error=$error")
        // The event name is the numeric error code itself, e.g. code 70 logs an event named "70"
        // with the detail under im_login_fail.
        FirebaseAnalytics.getInstance(BaseApplication.getApplication()).logEvent(code.toString(), bundle)

        saved?.onError(code, error)
    }
}
