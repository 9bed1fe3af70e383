/*
 * Watches the phone's call state and tears down in-app calls and matching when a regular phone
 * call rings or is answered. A single lazily created instance registers a PhoneStateListener in
 * its init block. The listener sets inCall on ringing or off-hook and clears it on idle. Both
 * ringing and off-hook finish matching, reset the wait and retry counters, and, depending on the
 * MatchManager mode, hang up the CallStateManager call or post StopMatchEvent.
 */
package app.agora.call

import android.Manifest
import android.content.Context
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import app.agora.call.state.CallStateManager
import app.agora.event.StopMatchEvent
import app.image.PermissionUtils
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.func.match.MatchManager
import org.greenrobot.eventbus.EventBus

class CallStateMonitor {
    companion object {
        private val nullInstance: CallStateMonitor? = null
        /**
         * Created on first access, which is also when the listener is registered; until something
         * reads instance, no phone events are heard.
         */
        val instance by lazy { CallStateMonitor() }
    }

    /**
     * True from ringing or off-hook until the next idle state; written only from the telephony
     * callback.
     */
    var inCall: Boolean = false

    /**
     * The listener is registered with TelephonyManager when the monitor is first used; from
     * Android 12 the platform lets it listen to call states only with READ_PHONE_STATE granted.
     */
    init {
        @Suppress("DEPRECATION")
        val listener = object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                when (state) {
                    TelephonyManager.CALL_STATE_OFFHOOK -> {
                        XLog.d("Agora", "接通电话")
                        inCall = true
                        // Only off-hook hangs up UserAgoraManager and finishes the activity stack;
                        // ringing leaves both untouched.
                        UserAgoraManager.instance.onHangUp()
                        ActivityStack.getShared().finishAll()
                        MatchManager.instance.finishMatch(4)
                        MatchManager.instance.waitSeconds.value = 0
                        MatchManager.instance.retryCount = 0
                        // Mode 2 hangs up a CallStateManager call of type 1 or 2, and type 2 also
                        // stops call waiting; mode 1 posts StopMatchEvent; other modes do nothing
                        // more.
                        if (MatchManager.instance.mode == 2) {
                            val callType = CallStateManager.instance.callType
                            if (callType == 1)
                                CallStateManager.instance.hangUp()
                            else if (callType == 2) {
                                CallStateManager.instance.hangUp()
                                UserAgoraManager.instance.stopCallWaiting()
                            }
                        } else if (MatchManager.instance.mode == 1)
                            EventBus.getDefault().post(StopMatchEvent())
                    }
                    // Ringing repeats the off-hook match cleanup without ending the Agora session
                    // or closing activities.
                    TelephonyManager.CALL_STATE_RINGING -> {
                        inCall = true
                        XLog.d("Agora", "来电话")
                        MatchManager.instance.finishMatch(4)
                        MatchManager.instance.waitSeconds.value = 0
                        MatchManager.instance.retryCount = 0
                        if (MatchManager.instance.mode == 2) {
                            val callType = CallStateManager.instance.callType
                            if (callType == 1)
                                CallStateManager.instance.hangUp()
                            else if (callType == 2) {
                                CallStateManager.instance.hangUp()
                                UserAgoraManager.instance.stopCallWaiting()
                            }
                        } else if (MatchManager.instance.mode == 1)
                            EventBus.getDefault().post(StopMatchEvent())
                    }
                    TelephonyManager.CALL_STATE_IDLE -> {
                        if (inCall) {
                            inCall = false
                        }
                        XLog.d("Agora", "没有电话")
                    }
                }
            }
        }
        val context = BaseApplication.getApplication()
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || PermissionUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE))
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
    }
}
