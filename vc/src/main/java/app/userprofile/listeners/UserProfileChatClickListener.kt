/*
 * Reacts to the chat control on a profile. A sourceType of 13 only posts ReservedEventG on the
 * default EventBus. Any other value either pops back to a ChatActivity for the same user or starts
 * a new chat.
 */
package app.userprofile.listeners

import android.view.View
import app.agora.event.ReservedEventG
import com.obnotro.vc.func.chat.ChatActivity
import com.obnotro.vc.func.userprofile.UserProfileActivity
import com.obnotro.vc.util.WindowLifecycle
import org.greenrobot.eventbus.EventBus

class UserProfileChatClickListener(private val activity:UserProfileActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        if(this.activity.sourceType == 13){
            EventBus.getDefault().post(ReservedEventG())
        }else{
            // The previous activity is already the chat with this user: just go back to it
            if(WindowLifecycle.runningActivities.size >= 2 && WindowLifecycle.runningActivities[WindowLifecycle.runningActivities.size - 2].get() is ChatActivity){
                // The entry at size - 2 of runningActivities is the screen beneath this one; the
                // size check above keeps the index from going negative.
                val chatItem = WindowLifecycle.runningActivities[WindowLifecycle.runningActivities.size - 2].get() as ChatActivity
                if(chatItem.uid == this.activity.mUserId.toString()){
                    this.activity.onBackPressed()
                    return
                }
            }

            // Nothing opens while userProfile is null; the profile id is passed to the chat as a
            // string.
            this.activity.userProfile?.let { it ->
                ChatActivity.start(this.activity,it.id.toString(),this.activity.userProfile.nickname,this.activity.userProfile.gender,this.activity.userProfile.onlineStatus, "7", this.activity.isExpandAnswered)
            }
        }
    }

}
