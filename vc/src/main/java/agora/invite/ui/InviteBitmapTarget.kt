/*
 * Receives a Glide bitmap load and shows the incoming-call notification with the loaded bitmap. If
 * the load fails it passes null, so the notification still appears.
 */
package agora.invite.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity

class InviteBitmapTarget : CustomTarget<Bitmap>() {

    /**
     * 加载成功后会走这里，把加载到的bitmap传递进去
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        AgoraInviteActivity.showIncomingNotification(resource)
    }

    /**
     * 加载失败的时候会走这里
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        AgoraInviteActivity.showIncomingNotification(null)
    }

    /**
     * This target keeps no reference to the bitmap, so clearing needs no cleanup.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
