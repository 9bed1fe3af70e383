/*
 * Handles a call-request response: after dismissing loading it shows an error toast for a null or
 * empty channel; otherwise it stores the channel and continues to onDone, first running the
 * free-time check when the current profile's gender is 0.
 */
package app.agora.call

import app.image.ToastUtils
import app.user.info.UserInfoMgr
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.AgoraCallResponse

/** Stores the call channel, then runs the free-time check or continues directly. */
class CallConnectAction(
    private val activity: BaseActivity,
    private val store: UserAgoraManager,
    private val onDone: () -> Unit
) : Function1<AgoraCallResponse, Unit> {
  override fun invoke(resp: AgoraCallResponse) {
    activity.dismissLoading()
    if (resp.channel.isNullOrEmpty()) {
      ToastUtils.showToastRes(R.string.rk)
    } else {
      store.setChannelName(resp.channel)
      // 开启免费通话检查
      val userProfile = UserInfoMgr.getInstance().getUserProfile().getValue()
      // A null profile skips the check; the check's callback dismisses the loading shown here
      // before running onDone.
      if (userProfile != null && userProfile.gender == 0) {
        activity.showLoading()
        DeductionUtil.instance.checkFreeTime(ReloadThenRunAction(activity, onDone))
      } else {
        onDone.invoke()
      }
    }
  }
}
