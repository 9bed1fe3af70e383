/*
 * On a click that ViewUtils.isFastClick does not flag, shows a DeleteAccountDialog whose
 * dismissListener is a DeleteAccountConfirmAction, which runs the account deletion for the
 * activity.
 */
package com.obnotro.vc.func.setting

import android.view.View
import app.image.ViewUtils
import app.setting.listeners.DeleteAccountDialog

class DeleteAccountClickListener(private val view: View,private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ViewUtils.isFastClick(view)) return
        
        val dialog = DeleteAccountDialog(activity)
        dialog.dismissListener = DeleteAccountConfirmAction(activity)
        dialog.show()
    }
}
