/*
 * Shares the user's invite text through the system chooser. Clicks that ViewUtils judges too fast
 * on shareView are ignored. Otherwise an ACTION_SEND plain-text intent carries R.string.wh wrapped
 * around R.string.wi, which is formatted with the invite code.
 */
package com.obnotro.vc.func.invite

import android.content.Intent
import android.view.View
import app.image.ViewUtils
import app.user.info.UserInfoMgr
import com.video.andr.R

class ShareClickListener constructor(private val shareView: View, private val activity: InviteActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ViewUtils.isFastClick(shareView)) {
            return
        }

        val shareIntent = Intent()
        shareIntent.setAction(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // Without an invite code no text extra is added, but the chooser still opens, with request
        // code 100.
        UserInfoMgr.getInstance().userProfile.value?.inviteCode
            ?.run {
                activity.getResources().getString(R.string.wi, this)
            }?.let { shareLink ->
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    activity.getString(R.string.wh, shareLink)
                )
            }
        activity.startActivityForResult(
            Intent.createChooser(
                shareIntent, ""
            ), 100
        )
    }
}
