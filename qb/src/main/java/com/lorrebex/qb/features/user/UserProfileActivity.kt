package com.lorrebex.qb.features.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.IdRequest
import com.lorrebex.libs.net.CallInfo
import com.lorrebex.libs.net.SwipeRequest
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.qb.R
import kotlinx.coroutines.launch

/** A user's profile page; opened with the user's id, an already loaded profile when there is one, and the chat it came from. */
class UserProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val profile = intent.getSerializableExtra(EXTRA_PROFILE) as? CallInfo
        // opened from a chat, the profile is the chat peer's
        val userId = intent.getStringExtra(EXTRA_CHAT_ID)?.toIntOrNull() ?: intent.getIntExtra(EXTRA_USER_ID, 0)
        val view = TextView(this).apply { text = profile?.id ?: userId.toString() }
        // follow: a like of this user, as the swipe card's and the call end's like button send it
        val follow = TextView(this).apply { setText(R.string.follow) }
        follow.setOnClickListener {
            lifecycleScope.launch {
                val result = AppDispatchers.request { ApiClient.service.swipe(SwipeRequest(userId.toString(), true)) }
                ToastUtils.show(this@UserProfileActivity, if (result.isSuccess) R.string.follow_success else R.string.follow_failed)
            }
        }
        setContentView(android.widget.LinearLayout(this).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(view)
            addView(follow)
        })
        // the user's profile as the server keeps it: name, age and where they are
        lifecycleScope.launch {
            val result = AppDispatchers.request { ApiClient.service.getUserInfo(IdRequest(userId.toString())) }
            val info = result.data ?: return@launch AppDispatchers.handleError(result, true)
            view.text = listOfNotNull(info.nickName, info.age?.toString(), info.city, info.country).joinToString(" · ")
        }
    }

    object Launcher {
        /** From a list that names the user by id string (the block list passes its source, 17). */
        fun start(ctx: Context, source: Int, userId: String) = start(ctx, userId.toIntOrNull() ?: 0, null, null)

        fun start(ctx: Context, userId: Int, profile: CallInfo?, chatId: String?) {
            val intent = Intent(ctx, UserProfileActivity::class.java)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_CHAT_ID, chatId)
            if (profile != null) intent.putExtra(EXTRA_PROFILE, profile)
            if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }

    companion object {
        const val EXTRA_USER_ID = "user_id"
        const val EXTRA_CHAT_ID = "chat_id"
        const val EXTRA_PROFILE = "profile"
        val launcher = Launcher

        fun start(ctx: Context, source: Int, uid: Int) = Launcher.start(ctx, uid, null, null)
    }
}
