package com.lorrebex.qb

import android.app.Dialog
import android.widget.TextView
import com.lorrebex.qb.features.launcher.FirstShowDialog
import com.lorrebex.qb.features.launcher.LauncherActivity
import com.lorrebex.qb.features.login.LeadingLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** A fresh install shows the first-start dialog; agreeing leads to the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun freshStartShowsDialogThenLogin() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is FirstShowDialog && dialog.isShowing)
        dialog.findViewById<TextView>(R.id.tvAgree).performClick()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LeadingLoginActivity::class.java.name, next.component?.className)
    }
}
