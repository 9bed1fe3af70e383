/*
 * Runs the pre-call checks. For a profile with gender 0, a balance below the call price shows
 * AgoraNoEnoughMoneyDialog and stops there. Otherwise the target's mute flag, video setting,
 * online state and busy state are checked in that order, and the first one that fails shows a
 * toast or dialog. If none fails, the call request is sent.
 */
package app.agora.call

import app.chat.room.controller.PriceInfo
import app.image.ResourceUtils
import app.image.ToastUtils
import app.im.message.CommonUtils
import app.im.session.WalletManager
import app.im.user.config.VcConfig
import app.user.info.UserInfoMgr
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.UserConfig
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.func.agora.ui.AgoraNoEnoughMoneyDialog
import com.obnotro.vc.func.agora.ui.AgoraOfflineDialog
import com.obnotro.vc.func.match.MatchManager

/** Checks balance, target state, and settings before placing a call. */
class CallInitiateAction(
    private val type: String,
    private val activity: BaseActivity,
    private val profile: UserProfile,
    private val config: UserConfig,
    private val store: UserAgoraManager,
    private val targetId: Long,
    private val onDone: () -> Unit
) : Function0<Unit> {
  override fun invoke() {
    // Only the low-balance branch clears this flag; when it is false, every target check and the
    // call request are skipped.
    var showDialog = true
    // 检查余额
    val userProfile = UserInfoMgr.getInstance().getUserProfile().getValue()
    if (userProfile != null && userProfile.gender == 0) {
      val availableDiamonds = WalletManager.availableDiamonds()
      // Both conditions are needed: with 10 diamonds and a price of 20, the dialog shows unless
      // resolveRestrict() returns true.
      if (availableDiamonds < PriceInfo.INSTANCE.priceAgora && !VcConfig.getInstance().resolveRestrict()) {
        // 余额不足
        showDialog = false
        // Unlisted types, including recommend, map to click code 3.
        val click: String = when (type) {
          "userProfile" -> {
            "24" // 从视频用户详情页发起通话
          }

          "userStory" -> {
            "23" // 从用户故事详情页发起通话
          }

          "storyFeed" -> {
            "22" // 从故事列表发起通话
          }

          "recommendStory" -> {
            "26" // 从推荐故事列表发起通话
          }

          "chat" -> {
            "25" // 从聊天列表发起视频通话
          }

          else -> "3"
        }

        val dialog = AgoraNoEnoughMoneyDialog(
          activity,
          click,
          profile.avatar,
          profile.id.toString()
        )
        dialog.show()

        // 从这四个入口发起时通知 MatchManager
        if (type == "userProfile" ||
          type == "recommend" ||
          type == "userStory" ||
          type == "recommendStory"
        ) {
          MatchManager.instance.scheduleMessage(3, 5000)
        }
      }
    }
    if (showDialog) {
      if (java.lang.Boolean.TRUE == profile.target_mute) {
        ToastUtils.showToast(
          ResourceUtils.getString(
            R.string.ce,
            profile.nickname
          )
        )
      } else if (config.acceptVideo == false) { //对方关闭视频通话
        ToastUtils.showToast(
          ResourceUtils.getString(
            R.string.uy,
            profile.nickname
          )
        )
      } else if (profile.onlineStatus?.online != true) { //是否在线
        // 根据入口不同，弹框或提示
        if (type != "chat") {
          // This branch is also reached when onlineStatus or its online flag is null; only the
          // chat entry gets a toast instead of this dialog.
          val dialog = AgoraOfflineDialog(
            activity,
            profile.avatar,
            profile.nickname,
            profile.id.toString()
          )
          dialog.show()
        } else {
          ToastUtils.showToast(
            ResourceUtils.getString(
              R.string.uy,
              profile.nickname
            )
          )
        }
      } else if (profile.onlineStatus?.calling == true) { //忙线状态
        ToastUtils.showToast(
          ResourceUtils.getString(
            R.string.cl,
            profile.nickname
          )
        )
      } else {

        // The unmute request goes out first, but the call request below is sent without checking
        // its result.
        if (java.lang.Boolean.TRUE == profile.mute) {
          //取消对方拉黑
          CommonUtils.runRequest(UnmuteCoroutine(targetId), UnmuteAction(targetId))
        }
        // 调用通话拉通
        activity.showLoading()
        // Either callback dismisses the loading shown just before: CallConnectAction on success,
        // CallErrorAction on failure.
        CommonUtils.runRequest(
          CallRequestCoroutine(targetId),
          CallConnectAction(activity, store, onDone),
          CallErrorAction(activity)
        )
      }
    }
  }
}
