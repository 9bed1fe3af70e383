/*
 * Tells the user that a named peer is offline and offers a way back to chatting with them. Tapping
 * the name only dismisses the dialog. Tapping the status dismisses it and then either returns to
 * an open chat with this user or starts a new one with "8".
 */
package com.obnotro.vc.func.agora.ui

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import app.beauty.util.FaceAppUtils
import app.image.ResourceUtils
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogAgoraOfflineBinding
import com.obnotro.vc.func.chat.ChatActivity
import com.obnotro.vc.util.WindowLifecycle

class AgoraOfflineDialog(context: Context, val avatar: String, val name: String, val userId: String) : BaseDialog(context), View.OnClickListener {

    var binding: DialogAgoraOfflineBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAgoraOfflineBinding.inflate(layoutInflater, null, false)
        binding!!.statusText.setOnClickListener(this)
        binding!!.nameText.setOnClickListener(this)
        FaceAppUtils.requestManagerForContext(context).load(avatar).apply(FaceAppUtils.circleCropOptions()).into(binding!!.avatarImage)
        binding!!.hintText.text = ResourceUtils.getString(R.string.ae, name)
        setContentView(binding!!.root)
        binding!!.root.setBackgroundResource(R.drawable.j1)
        setCanceledOnTouchOutside(false)
    }


    override fun onClick(v: View) {
        if (v == binding?.nameText) {
            dismiss()
        } else if (v == binding?.statusText) {
            dismiss()
            val activities = WindowLifecycle.runningActivities
            // the activity below the current one is already the chat with this user
            if (activities.size >= 2 && activities[activities.size - 2].get() is ChatActivity && (activities[activities.size - 2].get() as ChatActivity).uid == userId) {
                // Assumes the dialog was created with a ContextThemeWrapper whose base is a
                // BaseActivity; any other context makes the cast throw.
                val activity = ((context as ContextThemeWrapper).baseContext as BaseActivity)
                activity.finish()
            } else {
                val activity = ((context as ContextThemeWrapper).baseContext as BaseActivity)
                ChatActivity.start(activity, userId, "8")
            }
        }
    }

}
