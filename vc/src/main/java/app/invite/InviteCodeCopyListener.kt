/*
 * On click, copies the current user's invite code to the system clipboard as plain text, then
 * shows a toast built from the activity's string resource.
 */
package app.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.image.ToastUtils
import app.user.info.UserInfoMgr
import com.video.andr.R
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.func.invite.InviteActivity

class InviteCodeCopyListener(private val activity: InviteActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing, not even the toast, while the profile or its invite code is null.
        val code = UserInfoMgr.getInstance().userProfile.value?.inviteCode ?: return
        val cmb = BaseApplication.getApplication()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText(null, code))

        ToastUtils.showToast(activity.getString(R.string.invite_copy))
    }

}
