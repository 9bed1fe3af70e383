package com.obnotro.vc.func.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.im.message.CommonUtils
import app.subs.SubsMgr
import app.im.user.config.VcConfig
import app.user.info.UserInfoMgr
import app.main.guide.FemaleNewUserGuideMgr
import app.main.guide.EnteredFlagCallback
import app.chat.room.controller.OssManager
import com.obnotro.common.base.BaseApplication

class MainViewModel : ViewModel() {

    init {
        OssManager.getInstance().init()
        FemaleNewUserGuideMgr.getInstance().run {
            val config = VcConfig.getInstance()
            // The guide message is scheduled only when all hold: not restricted, the guide is
            // enabled in config, the gender is unknown or not 0, and isFirstEnterGuide is
            // true.
            if (!config.resolveRestrict() && config.needNewUserChatGuide && (run {
                    val gender = UserInfoMgr.getInstance().userProfile.value?.gender
                    val needGuide = gender == null || gender != 0
                    needGuide && isFirstEnterGuide
                })) {
                // The server's answer decides whether the guide may show when the message comes.
                CommonUtils.launchRequest({ checkGuide() }, EnteredFlagCallback(this))
                // The delay is 3000 ms.
                handler.sendEmptyMessageDelayed(110011, 3000)
            }
        }
        val application: Application = BaseApplication.getApplication()
        SubsMgr.getInstance().checkSubs(application)
    }

    val badgeCount = MutableLiveData<Int>()

    var storyBadgeCount = 0
    var messageBadgeCount = 0
    var profileBadgeCount = 0

    // 传入 -1 表示保持原值
    fun updateBadges(storyCount: Int = -1, messageCount: Int = -1, profileCount: Int = -1) {
        if (storyCount != -1) {
            storyBadgeCount = storyCount
        }
        if (messageCount != -1) {
            messageBadgeCount = messageCount
        }
        if (profileCount != -1) {
            profileBadgeCount = profileCount
        }
        // The total is the only value observed, so the per-tab counts stay in this ViewModel.
        val totalCount =
            storyBadgeCount + messageBadgeCount + profileBadgeCount
        CommonUtils.setLiveValue(badgeCount,  totalCount)
    }
}
