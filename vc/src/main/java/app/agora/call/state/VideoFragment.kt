/*
 * Builds an empty FrameLayout and adds the remote user's video view only when the call manager has
 * an RTC engine and a numeric remote user id; otherwise the fragment shows a blank frame.
 */
package app.agora.call.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.agora.call.UserAgoraManager
import app.render.VideoChatImpl

/** The remote video of the ongoing call, shown in the floating call window. */
class VideoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = FrameLayout(inflater.context)
        val manager = UserAgoraManager.getInstance()
        val engine = manager.rtcEngine
        // toIntOrNull gives null for an empty or non-numeric id such as "abc", so no view is
        // added.
        val uid = manager.remoteUserId.toIntOrNull()
        if (engine != null && uid != null) {
            layout.addView(VideoChatImpl.getInstance().createRemoteView(inflater.context, engine, uid))
        }
        return layout
    }
}
