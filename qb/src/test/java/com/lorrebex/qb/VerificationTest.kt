/*
 * Signs a user up on the backend, gives Robolectric a front camera and the camera permission, then
 * walks the verification screens one by one, awaiting each and starting it through AppStart before
 * clicking its button. The camera screen is built directly from the guide's for-result intent, and
 * its result is handed back to the guide by hand, after which the review screen is awaited. After
 * submit, the server's stored photos, LoginUserManager's auth state and the guide's finishing are
 * checked, and a second launch of the intro must only toast. The second test turns on the
 * verify_2reward config key and expects the chat screen's bar to open the intro.
 */
package com.lorrebex.qb

import android.Manifest
import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.content.Intent
import android.view.View
import com.lorrebex.qb.features.chat.ChatToUserActivity
import com.lorrebex.qb.manager.ConfigManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.GraphicsMode
import com.google.gson.JsonObject
import com.lorrebex.qb.features.verification.RealPersonVerifyActivity
import com.lorrebex.qb.features.verification.RealVerifyGuideActivity
import com.lorrebex.qb.features.verification.RealVerifyIntroActivity
import com.lorrebex.qb.features.verification.RealVerifyResultActivity
import com.lorrebex.qb.features.verification.TakePhotoActivity
import com.lorrebex.qb.manager.LoginUserManager
import harness.AppStart
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import stubs.backend.BackendServer
import stubs.backend.qb.QbHomeBackend
import stubs.backend.qb.QbVerifyBackend

/**
 * Real-person verification, signed in: the intro (which the chat's bar opens, see [chatOffersVerification]), the
 * guide, the camera screen's selfie (Robolectric's front camera), the review screen's submit uploads the photo and sends it to the server, and the result screen shows; the user's
 * auth state is then "under review", so the intro only says so. The camera part runs in Robolectric's legacy
 * graphics, whose decoder reads the empty JPEG that Robolectric's camera hands over.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationTest {
    @Before
    fun startServer() {
        // Runs before each test, so the server is up before addUser or the sign-in reaches it.
        BackendServer.start()
    }

    /**
     * android.hardware.Camera and its CameraInfo are deprecated platform APIs, hence the
     * suppression.
     */
    @Suppress("DEPRECATION")
    @Test
    fun selfieSubmitted() {
        val id = QbHomeBackend.addUser("vera@example.test", JsonObject().apply { addProperty("nickname", "Vera"); addProperty("gender", 1) })
        val home = SignInSteps.signedIn("vera@example.test")
        // Registers camera id 0 as front-facing with a 270° sensor orientation, so the camera
        // screen finds a front camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
        // Granting CAMERA on the application lets the app's permission checks pass without a
        // permission dialog.
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)

        RealVerifyIntroActivity.launch(home)
        val intro = AppStart.start(SignInSteps.awaitStarted(RealVerifyIntroActivity::class.java)) as RealVerifyIntroActivity
        intro.binding.ivVerifyIntroNext.performClick()
        val guide = AppStart.start(SignInSteps.awaitStarted(RealVerifyGuideActivity::class.java)) as RealVerifyGuideActivity
        guide.binding.ivVerifyGuideNext.performClick()
        // Runs pending main-looper work, so the guide's start of the camera screen is recorded
        // before it is read.
        SignInSteps.idle()
        // Kept because the same intent is needed to route the camera's result back to the guide
        // below.
        val camera = shadowOf(guide).nextStartedActivityForResult
        assertEquals(TakePhotoActivity::class.java.name, camera.intent.component!!.className)

        // the camera screen: its preview surface comes up, a photo is taken and kept
        val take = Robolectric.buildActivity(TakePhotoActivity::class.java, camera.intent).setup().get()
        // Calls the app's own listener directly, so the screen acts as if its preview surface had
        // appeared at 720×1280.
        take.binding.svCamera.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 720, 1280)
        take.binding.ivTokePic.performClick()
        // Lets the work queued by the shutter click run before Done is clicked, so there is a
        // photo to hand back.
        SignInSteps.idle()
        take.binding.tvDone.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(take).resultCode)
        // The result carries the saved photo's file path under key_selected_data; the next line
        // checks that the file is non-empty.
        val photo = shadowOf(take).resultIntent.getStringExtra("key_selected_data")!!
        assertTrue("the photo was saved", File(photo).length() > 0)
        // receiveResult matches the original intent to find the request code, so the guide handles
        // this as its camera result.
        shadowOf(guide).receiveResult(camera.intent, Activity.RESULT_OK, shadowOf(take).resultIntent)

        // the review screen: submit uploads it and sends it for verification
        val review = AppStart.start(SignInSteps.awaitStarted(RealPersonVerifyActivity::class.java)) as RealPersonVerifyActivity
        review.binding.tvSubmitPhoto.performClick()
        // The result screen appearing is the sign that the upload and the submit completed.
        AppStart.start(SignInSteps.awaitStarted(RealVerifyResultActivity::class.java))
        // The backend stores photos per user id, so this entry belongs to the signed-in user.
        assertTrue(QbVerifyBackend.PHOTOS[id]!!.isNotEmpty())
        assertEquals(2, LoginUserManager.authState)
        assertTrue("the guide closes once submitted", guide.isFinishing)
        // under review: the intro only says so (the queue of started screens is emptied first: it is read newest first)
        shadowOf(home.application).clearNextStartedActivities()
        // Launched a second time now that the auth state says the photo is under review.
        RealVerifyIntroActivity.launch(home)
        // The toast text must be the app's R.string.gd, and the following line confirms that no
        // screen was started instead.
        assertEquals(home.getString(R.string.gd), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(home.application).nextStartedActivity)
    }

    /** The chat's "verify your account" bar, for a woman whom gifts pay more once verified, opens the intro. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chatOffersVerification() {
        // Set before sign-in, so the config the app fetches already contains the key that
        // needVerifyReward2 is awaited on.
        QbHomeBackend.CONFIG_KEYS["verify_2reward"] = "true"
        QbHomeBackend.addUser("vera@example.test", JsonObject().apply { addProperty("nickname", "Vera"); addProperty("gender", 1) })
        val peer = QbHomeBackend.addUser("tom@example.test", JsonObject().apply { addProperty("nickname", "Tom"); addProperty("gender", 2) })
        val home = SignInSteps.signedIn("vera@example.test")
        SignInSteps.await("the config keys") { ConfigManager.needVerifyReward2 }
        // The chat is opened straight on the peer, whose server id travels as a string in the
        // user_id extra.
        val chat = AppStart.start(Intent(home, ChatToUserActivity::class.java).putExtra("user_id", peer.toString())) as ChatToUserActivity
        assertEquals(View.VISIBLE, chat.binding.llNotVerify.visibility)
        chat.binding.tvVerifyAccount.performClick()
        // Besides confirming that the intro started, report writes its screen to the given file.
        AppStart.report(AppStart.start(SignInSteps.awaitStarted(RealVerifyIntroActivity::class.java)), File("target/verify-qb.png"))
    }
}
