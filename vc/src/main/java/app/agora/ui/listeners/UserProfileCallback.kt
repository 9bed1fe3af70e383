/*
 * Applies a fetched UserProfile to the video chat activity. The profile is stored on the activity,
 * on UserAgoraManager and on userMoreViewModel. The callback also fills the header views, wires
 * their clicks to the activity and sends match-success statistics depending on callRole. When
 * hasOnlineStatus is set, the profile's online status is replaced by the activity's own, so every
 * stored copy carries that value.
 */
package app.agora.ui.listeners

import app.core.common.RGB565
import app.core.common.loadCenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.BlurTransformation
import app.image.ViewExtensions
import app.agora.call.UserAgoraManager
import app.statistics.StatisticsReporter
import com.video.andr.R
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity

class UserProfileCallback(private val activity: AgoraVideoChatActivity) : (UserProfile) -> Unit {
    override fun invoke(profile: UserProfile) {
        // 保存在线
        if (activity.hasOnlineStatus) {
            // Mutates the passed profile itself, so the same object stored below in
            // UserAgoraManager and in the view model holds the overridden status.
            profile.onlineStatus = activity.onlineStatus
        }
        // 用户信息
        activity.userProfile = profile

        // UserAgoraManager中
        UserAgoraManager.getInstance().remoteProfile = profile

        // Reads back the property just set; the block is skipped if the activity's userProfile
        // returns null.
        activity.userProfile?.let {
            // 加载头像
            activity.binding.ivAvatar.loadCenterCrop(it.avatar, placeholder = R.drawable.br)
            // 设置vip
            ViewExtensions.setVisible(activity.binding.ivVip, it.isVip)
            // 加载模糊背景
            activity.binding.ivBlurAvatar.loadCenterCrop(it.avatar, options = RGB565.transform(CenterCrop(), BlurTransformation(25, 8)), placeholder = R.drawable.f3)
            // 设置昵称
            activity.binding.tvNickname.text = it.nickname
            // 年龄
            activity.binding.tvAge.text = it.age.toString()
            // 关注状态
            ViewExtensions.setVisible(activity.binding.tvFollow, !(it.follow ?: false))
            // A null follow counts as not followed, so tvFollow shows and ivFollow hides; exactly
            // one of the two is visible.
            ViewExtensions.setVisible(activity.binding.ivFollow, it.follow ?: false)

            // 绑定事件
            ViewExtensions.setClickListener(activity.binding.ivFollow, activity)
            ViewExtensions.setClickListener(activity.binding.tvFollow, activity)
            ViewExtensions.setClickListener(activity.binding.flInfo, activity)
            ViewExtensions.setClickListener(activity.binding.ivMore, activity)
            ViewExtensions.setClickListener(activity.binding.ivGift, activity)
            ViewExtensions.setClickListener(activity.binding.llSvgaGift, activity)

            activity.binding.giftSvga.setTargetName(it.nickname)
        }

        // 设置个人信息
        activity.userMoreViewModel.profile = profile
        activity.userMoreViewModel.reportSource = 3

        // 上报数据 匹配成功数据上报
        if (UserAgoraManager.getInstance().callRole == 3) {
            // The second argument is 2 when isExpandMatch is set and 1 otherwise; the virtual-call
            // branch below passes 3.
            StatisticsReporter.reportMatchSuccessLink(profile.gender,
                if (UserAgoraManager.getInstance().isExpandMatch) 2 else 1, profile.id)

            if (activity.fromRecommend) {
                // 匹配成功数据上报
                StatisticsReporter.reportMatchSuccessCall(profile.gender, profile.id)
            }
        } else if (UserAgoraManager.getInstance().callRole == 4) {
            val virtualCallResponse = UserAgoraManager.getInstance().virtualCallResponse
            // Reports only when a virtualCallResponse exists and its condition equals 4; otherwise
            // callRole 4 sends nothing.
            if (virtualCallResponse != null && virtualCallResponse.condition == 4) {
                // 数据上报，匹配成功
                StatisticsReporter.reportMatchSuccessLink(profile.gender, 3, profile.id)
            }
        }
    }
}
