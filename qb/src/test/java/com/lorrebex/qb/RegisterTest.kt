/*
 * Registers a new Google account through every step of the register screen's view flipper. The
 * device's media store is seeded with two photos a known number of seconds apart. Sign-in with an
 * unknown account leads to the register screen. The flipper's current view is checked at each
 * step. The album and crop screens are started by hand from the intents the register screen asked
 * for, and their results are fed back through the shadow. The stub backend is then read for the
 * saved profile and the uploaded photo.
 */
package com.lorrebex.qb

import android.app.Activity
import android.app.AlertDialog
import android.net.Uri
import android.view.View
import android.widget.NumberPicker
import com.appsflyer.AppsFlyerLib
import com.lorrebex.libs.tools.pictureselector.PictureSelectorActivity
import com.lorrebex.qb.features.crop.CropActivity
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.register.RegisterActivity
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
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.qb.QbBackend

/** A new Google account registers: gender, nickname, birthday, a wrong invite code then skipped, the newest of the device's photos picked in the app's album, cropped and uploaded; then home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegisterTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun newAccountRegisters() {
        DeviceMedia.install()
        DeviceMedia.photo("Camera", "beach.jpg", 1_700_000_000)
        // This photo's timestamp is 600 higher than the first, which makes it the newest photo;
        // the crop screen must receive it.
        val park = DeviceMedia.photo("Pictures", "park.jpg", 1_700_000_600)
        val login = SignInSteps.toSignIn()
        SignInSteps.google(login, "g-400", "Omar Test", "omar@example.test")
        // The started activity is expected to be the register screen, because this account is
        // unknown to the stub.
        val register = AppStart.start(SignInSteps.awaitStarted()) as RegisterActivity
        val flipper = register.binding.viewFlipper

        // gender (a man: no voice step), the nickname Google gave, a birthday 30 years back
        register.binding.layoutGender.ivGenderMale.performClick()
        register.binding.layoutGender.ivGenderNext.performClick()
        assertEquals(register.binding.layoutNickname.root, flipper.currentView)
        register.binding.layoutNickname.etRegisterNickname.setText("Omar")
        register.binding.layoutNickname.ivNicknameNext.performClick()
        // Setting value does not fire the picker's listener, so the shadow's listener is called by
        // hand with the old and new years; otherwise the birthday would stay unchanged.
        val year = register.binding.layoutBirthday.dtpRegisterBirthday.findViewById<NumberPicker>(R.id.np_datetime_year)
        val old = year.value
        year.value = old - 30
        shadowOf(year).onValueChangeListener.onValueChange(year, old, old - 30)
        register.binding.layoutBirthday.ivBirthdayNext.performClick()

        // an invite code the server doesn't know shows the app's error; then skipped
        assertEquals(register.binding.layoutInvitationCode.root, flipper.currentView)
        register.binding.layoutInvitationCode.etRegisterInviteCode.setText("NOPE42")
        register.binding.layoutInvitationCode.ivInviteCodeDone.performClick()
        // The invite check is a server round trip, so the error is awaited; the flipper must still
        // show the invite step afterwards.
        SignInSteps.await("the invite code error") { register.binding.layoutInvitationCode.tvInviteCodeErr.visibility == View.VISIBLE }
        assertEquals(register.binding.layoutInvitationCode.root, flipper.currentView)
        register.binding.tvRegisterInviteCodeSkip.performClick()

        // a photo from the device's album (the app's own album screen), through the crop screen, uploaded
        assertEquals(register.binding.layoutAddPhotos.root, flipper.currentView)
        val photos = register.binding.layoutAddPhotos.recyclerAddPhotos
        // The list has no size until it is measured and laid out at 1080 wide, with height at most
        // 1920. Without this, getChildAt(0) finds no child to click.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        photos.layout(0, 0, 1080, photos.measuredHeight)
        photos.getChildAt(0).performClick()
        val source = ShadowDialog.getLatestDialog() as AlertDialog
        // The first item of the photo source dialog leads to the app's own album screen.
        shadowOf(source).clickOnItem(0)
        SignInSteps.idle()
        // The album is started for a result, so it is read from the register screen's next
        // started-for-result intent and then started by hand.
        val albumAsk = shadowOf(register).nextStartedActivityForResult
        assertEquals(PictureSelectorActivity::class.java.name, albumAsk.intent.component!!.className)
        val album = AppStart.start(albumAsk.intent) as PictureSelectorActivity
        assertEquals("the device's two images", 2, album.binding.rvAlbum.adapter!!.itemCount)
        // The album's pick is delivered as the register screen's result, which in turn asks for
        // the crop screen.
        shadowOf(register).receiveResult(albumAsk.intent, Activity.RESULT_OK, DeviceMedia.pickFirst(album))
        val cropAsk = shadowOf(register).nextStartedActivityForResult
        assertNotNull("the crop screen was opened", cropAsk)
        assertEquals("the newest image", Uri.fromFile(park), cropAsk.intent.getParcelableExtra<Uri>(CropActivity.getExtraKey()))
        val crop = AppStart.start(cropAsk.intent) as CropActivity
        SignInSteps.await("the photo in the crop screen") { crop.binding.cropView.drawable != null }
        // The right-hand button confirms the crop; its result code and intent are passed back to
        // the register screen unchanged.
        crop.findViewById<View>(R.id.iv_right).performClick()
        assertEquals(1, shadowOf(crop).resultCode)
        shadowOf(register).receiveResult(cropAsk.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // The next button only becomes clickable once the upload finishes.
        SignInSteps.await("the photo uploaded") { register.binding.layoutAddPhotos.tvAddPNext.isClickable }

        // Earlier started intents are cleared so the wait finds the home screen that the next tap
        // starts.
        shadowOf(register.application).clearNextStartedActivities()
        register.binding.layoutAddPhotos.tvAddPNext.performClick()
        SignInSteps.awaitStarted(HomeActivity::class.java)
        // Both register events must appear among the events logged through AppsFlyerLib; the
        // message shows the full list on failure.
        val events = AppsFlyerLib.getInstance().loggedEvents.map { it.key }
        assertTrue(events.toString(), events.containsAll(listOf("Register_done_app", "Register_done_app_M")))
        // the server keeps the profile with the uploaded photo
        val profile = QbBackend.user(register.let { com.lorrebex.qb.manager.LoginUserManager.userId }).profile
        assertEquals("Omar", profile.get("nickname").asString)
        // Choosing male is stored as gender 0.
        assertEquals(0, profile.get("gender").asInt)
        val photo = profile.getAsJsonArray("photos")[0].asJsonObject.get("content").asString
        // The photo's content is a URL under the stub server's file path, which shows that the
        // upload reached the server.
        assertTrue(photo, photo.startsWith("https://qb.vc.test/files/"))
    }
}
