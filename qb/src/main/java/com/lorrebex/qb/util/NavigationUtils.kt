/*
 * Starts the video editor activity with an explicit intent and passes the caller's from code under
 * the extra key "from".
 */
package com.lorrebex.qb.util

import android.content.Context
import android.content.Intent
import com.lorrebex.qb.features.user.edit.EditVideoActivity

/** Ways into screens that several places open. */
object NavigationUtils {
    /** The video intro (cover video) editor, from [from]; [tag] and [id] name what asked for it. */
    fun openVideoCover(context: Context, from: Int, tag: String, id: Long) {
        context.startActivity(Intent(context, EditVideoActivity::class.java).putExtra("from", from))
    }
}
