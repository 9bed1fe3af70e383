package com.obnotro.vc.func.main

import android.app.Activity
import android.os.Bundle
import app.core.main.feature.session.SessionManager

class EmptyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra defaults to 10, which opens the chat; only an explicit 9 opens message
        // detail.
        val type = intent.getIntExtra("type", 10)
        if (type == 9) {
            SessionManager.instance.jumpToMessageDetail(this, SessionManager.instance.currentTarget, "in_call")
        } else {
            SessionManager.instance.jumpToChat(this, SessionManager.instance.currentTarget, "in_call")
        }
        // Finishes right after launching, so this activity never stays in the back stack.
        finish()
    }

}
