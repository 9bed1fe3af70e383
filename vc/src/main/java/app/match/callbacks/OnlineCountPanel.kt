/*
 * Shows a centered, non-touchable floating panel whose content depends on the user's profile
 * gender. Gender 0 shows a text that is kept updated from a countdown LiveData, gender 1 shows two
 * icons, and a missing profile or any other gender shows nothing. Showing and dismissing the panel
 * post CallingStateEvent true and false on the default EventBus, and for gender 0 they add and
 * remove the observer.
 */
package app.match.callbacks

import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.agora.call.UserAgoraManager
import app.agora.call.state.CallStateManager
import app.agora.call.state.FloatingPanel
import app.agora.event.CallingStateEvent
import app.user.info.UserInfoMgr
import com.video.andr.R
import org.greenrobot.eventbus.EventBus

class OnlineCountPanel : FloatingPanel() {

    /**
     * Ignores the emitted value and re-reads the message from UserAgoraManager; it does nothing
     * once view has been cleared.
     */
    val genderObserver = Observer { _: Int -> view?.findViewById<TextView>(R.id.a4h)?.text = UserAgoraManager.getInstance().getMaleLiveCountMessage() }

    override fun createView(): View? =
        CallStateManager.instance.getContext()?.let { context ->
            LayoutInflater.from(context).inflate(R.layout.jb, null).also { view ->

                val iconLeft = view!!.findViewById<ImageView>(R.id.ox)
                val iconRight = view.findViewById<ImageView>(R.id.na)
                val agoraInvite = view.findViewById<TextView>(R.id.a4h)

                // All three start hidden, so only the views picked by the gender check below
                // become visible.
                iconLeft.visibility = View.GONE
                iconRight.visibility = View.GONE
                agoraInvite.visibility = View.GONE

                if (UserInfoMgr.getInstance().userProfile.value != null && UserInfoMgr.getInstance().userProfile.value!!.gender == 0) {
                    agoraInvite.visibility = View.VISIBLE
                } else {
                    if (UserInfoMgr.getInstance().userProfile.value != null && UserInfoMgr.getInstance().userProfile.value!!.gender == 1) {
                        iconLeft.visibility = View.VISIBLE
                        iconRight.visibility = View.VISIBLE
                    }
                }
                view.findViewById<ImageView>(R.id.ox).setOnClickListener(EndMatchClickListener.INSTANCE)
                view.findViewById<ImageView>(R.id.na).setOnClickListener(StartCallClickListener.INSTANCE)
                view.findViewById<TextView>(R.id.a4h).setOnClickListener(AgoraInviteClickListener.INSTANCE)
            }
        }

    override fun onShow() {
        EventBus.getDefault().post(CallingStateEvent(true))
        //Observe
        if (UserInfoMgr.getInstance().userProfile.value != null && UserInfoMgr.getInstance().userProfile.value!!.gender == 0) {
            UserAgoraManager.getInstance().countdownLiveData.observeForever(genderObserver)
        }
    }

    override fun onDismiss() {
        EventBus.getDefault().post(CallingStateEvent(false))
        //Stop observing
        if (UserInfoMgr.getInstance().userProfile.value != null && UserInfoMgr.getInstance().userProfile.value!!.gender == 0) {
            // Removal happens only if the profile still reports gender 0 here, the same condition
            // under which onShow added the observer.
            UserAgoraManager.getInstance().countdownLiveData.removeObserver(genderObserver)
        }
        // Dropping the view reference also stops genderObserver from writing to the text.
        view = null
    }

    override fun onAttach() {}

    override fun onClick() {}

    /**
     * An empty Point, so both coordinates are 0.
     */
    override fun getSize(): Point =
        Point()

    override fun getGravity(): Int =
        Gravity.CENTER_HORIZONTAL

    override fun isDraggable(): Boolean =
        true

    override fun isFullscreen(): Boolean =
        false

    override fun isTouchable(): Boolean =
        false

    override fun onPositionChanged(position: Point) {}
}
