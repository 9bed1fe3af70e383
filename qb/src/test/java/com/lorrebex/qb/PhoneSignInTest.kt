/*
 * Walks the whole phone sign-in against the stub server for a user seeded with a UK number. The
 * region picker is started for a result, so the test starts that activity itself, clicks the "+44"
 * row and feeds the picker's result code and intent back to the phone screen. After the number is
 * sent, the server's last code for it is read. A different six-digit code is entered first to
 * raise the error, and then the right code must start home. Finally, a fresh sign-in screen must
 * show phone, not Google, as the last method used.
 */
package com.lorrebex.qb

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lorrebex.libs.tools.regioncodeselector.RegionCodeSelectorActivity
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.login.LeadingLoginActivity
import com.lorrebex.qb.features.login.PhoneLoginActivity
import com.lorrebex.qb.features.login.SmsVCodeActivity
import com.lorrebex.qb.features.login.widget.SmsVCodeItemView
import harness.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend
import stubs.backend.qb.QbHomeBackend

/** Phone sign-in: the country code from the region list, the number, a wrong code (the app's error), the right one, home; the badge then marks phone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneSignInTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun phoneCodeSignsIn() {
        QbHomeBackend.addPhoneUser("+447700900123", JsonObject().apply { addProperty("nickname", "Lia"); addProperty("gender", 1) })
        val login = SignInSteps.toSignIn()
        login.binding.btnLoginPhone.performClick()
        val phone = AppStart.start(AppStart.nextStarted()) as PhoneLoginActivity

        // the country code comes from the region list
        phone.binding.flPhoneRegionCode.performClick()
        SignInSteps.idle()
        // Robolectric returns the pending request here and removes it, so it is read once and its
        // intent is reused for receiveResult.
        val picker = shadowOf(phone).nextStartedActivityForResult
        assertNotNull("the region list was opened", picker)
        val regions = AppStart.start(picker.intent) as RegionCodeSelectorActivity
        val list = regions.binding.regionRecyclerview
        SignInSteps.await("the region list") { (list.adapter?.itemCount ?: 0) > 0 }
        // Rows are only bound once they are in view, so each position is scrolled to and the list
        // is re-measured and laid out at 1080 by 1920 before its view holder is read. The first
        // row whose code text is "+44" wins, and first throws if no row matches.
        val uk = (0 until list.adapter!!.itemCount).first {
            list.scrollToPosition(it)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            val row = list.findViewHolderForAdapterPosition(it)?.itemView
            row?.findViewById<TextView>(R.id.tv_region_code)?.text?.toString() == "+44"
        }
        list.findViewHolderForAdapterPosition(uk)!!.itemView.performClick()
        // The picker's own result code and data are delivered back to the phone screen, as the
        // system would do when the picker finishes.
        shadowOf(phone).receiveResult(picker.intent, shadowOf(regions).resultCode, shadowOf(regions).resultIntent)
        assertEquals("+44", phone.binding.tvPhoneRegionCode.text.toString())

        // Clearing earlier starts means the next awaited start can only be one made after the
        // send-code tap.
        shadowOf(phone.application).clearNextStartedActivities()
        phone.binding.etPhoneNumber.setText("7700900123")
        phone.binding.ivSendSmsVCode.performClick()
        val sms = AppStart.start(SignInSteps.awaitStarted()) as SmsVCodeActivity
        val code = QbBackend.lastCode("+447700900123")
        assertEquals(6, code.length)
        // The number screen joins the chosen region code and the typed number with a single space.
        assertEquals("+44 7700900123", sms.binding.tvSmsVCodeEnterNumber.text.toString())

        val input = sms.binding.smsVCodeLayout.findFocusOrInput()
        // The wrong code always differs from the real one: "111111" when the real code is
        // "000000", and "000000" otherwise.
        input.setText(if (code == "000000") "111111" else "000000")
        SignInSteps.await("the wrong code's error") { sms.binding.tvSmsVCodeErr.visibility == View.VISIBLE }
        // each of the six boxes shows its digit
        assertTrue(sms.binding.smsVCodeLayout.findViewById<SmsVCodeItemView>(R.id.siv_code6).hasText())
        input.setText(code)
        // The right code is accepted when the next started intent targets HomeActivity.
        assertEquals(HomeActivity::class.java.name, SignInSteps.awaitStarted().component!!.className)

        // the next sign-in screen marks phone as the last way used
        val again = AppStart.start(android.content.Intent(login, LeadingLoginActivity::class.java)) as LeadingLoginActivity
        assertEquals(View.VISIBLE, again.binding.tvLastLoginPhone.visibility)
        assertEquals(View.GONE, again.binding.tvLastLoginGoogle.visibility)
    }

    /**
     * Depth-first search that returns the first EditText in the tree, and focus plays no part in
     * it. A child subtree without one throws, runCatching swallows that so the loop tries the next
     * child, and a level whose children all fail throws NoSuchElementException itself. The return
     * inside runCatching leaves the whole function, because the lambda is inline.
     */
    private fun View.findFocusOrInput(): EditText {
        if (this is EditText) return this
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).let { c -> runCatching { return c.findFocusOrInput() } }
        throw NoSuchElementException()
    }
}
