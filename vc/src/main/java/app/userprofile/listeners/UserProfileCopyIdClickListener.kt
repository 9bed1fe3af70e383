/*
 * Shows a toast from a string resource, then copies the profile's showId to the system clipboard
 * as unlabeled plain text.
 */
package app.userprofile.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.image.ToastUtils
import com.video.andr.R
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.func.userprofile.UserProfileActivity

class UserProfileCopyIdClickListener(private val activity:UserProfileActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        ToastUtils.showToastRes(R.string.kv)
        val showId = this.activity.userProfile.showId
        // The clipboard service comes from the application context, not from the activity.
        val clipboard = BaseApplication.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null,showId)
        clipboard.setPrimaryClip(clip)
    }
}
