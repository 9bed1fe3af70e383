/*
 * Both overloads delegate to FaceAppUtils. The FragmentActivity overload is chosen whenever the
 * argument's static type is a FragmentActivity; otherwise the Context one is used.
 */
package com.obnotro.common

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.beauty.glide.AppRequestManager
import app.beauty.util.FaceAppUtils

/** Glide entry that hands out the app's request managers (AppRequestManager). */
object GlideApp {
    @JvmStatic fun with(context: Context): AppRequestManager = FaceAppUtils.requestManagerForContext(context)
    @JvmStatic fun with(activity: FragmentActivity): AppRequestManager = FaceAppUtils.requestManagerForActivity(activity)
}
