package com.obnotro.vc.func.main

import android.app.Activity
import android.os.Bundle
import app.agora.call.UserAgoraManager
import com.obnotro.vc.func.chat.ChatActivity

class EmptyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra defaults to 10, which opens the chat; only an explicit 9 opens message
        // detail (here too the chat with the call's peer, the conversation's detail screen).
        val type = intent.getIntExtra("type", 10)
        val target = UserAgoraManager.getInstance().remoteUserId
        if (type == 9) {
            ChatActivity.start(this, target, null, 0, null, "in_call", false)
        } else {
            ChatActivity.start(this, target, null, 0, null, "in_call", false)
        }
        // Finishes right after launching, so this activity never stays in the back stack.
        finish()
    }

}
