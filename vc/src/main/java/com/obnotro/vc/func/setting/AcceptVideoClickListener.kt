/*
 * Flips the activity's acceptVideo flag on a click, shows it in the row's checkbox and passes it
 * to UserInfoMgr.updateUserConfig; clicks that ViewUtils.isFastClick flags are ignored.
 */
package com.obnotro.vc.func.setting

import android.view.View
import app.image.ViewUtils
import app.user.info.UserInfoMgr

class AcceptVideoClickListener(private val view: View,private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View?){
        if (ViewUtils.isFastClick(view)) return
        
        activity.acceptVideo = !activity.acceptVideo
        val isChecked = activity.acceptVideo
        activity.binding.itemAcceptVideo.setCheckBoxChecked(isChecked)
        UserInfoMgr.getInstance().updateUserConfig(activity.acceptVideo)
    }
}
