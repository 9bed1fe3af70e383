package agora.invite.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity

class InviteBitmapTarget : i.b.a.s.j.c<Bitmap>() {

    /**
     * 加载成功后会走这里，把加载到的bitmap传递进去
     */
    override fun b(resource: Bitmap, transition: i.b.a.s.k.b<in Bitmap>?) {
        AgoraInviteActivity.showIncomingNotification(resource)
    }

    /**
     * 清空的时候会走这里
     */
    override fun h(placeholder: Drawable?) {
        AgoraInviteActivity.showIncomingNotification(null)
    }
}
