/*
 * Signs in a user, grants the camera permission and opens the beauty screen through the settings
 * row. It then sets the whiten slider on the skin tab, checks the hold-to-compare button, saves,
 * and reads the stored value back from BeautyPreferences. The settings activity stays open
 * throughout, so the second click on the same row opens a fresh beauty screen, which has to show
 * the saved value. Each click on the row is preceded by a one-second sleep because of the row's
 * half-second tap guard.
 */
package com.lorrebex.qb

import com.lorrebex.beauty.api.BeautyManager
import android.Manifest
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.faceunity.core.faceunity.FURenderKit
import com.google.gson.JsonObject
import com.lorrebex.beauty.core.BeautyDefaults
import com.lorrebex.beauty.core.BeautyKeys
import com.lorrebex.beauty.core.BeautyPreferences
import com.lorrebex.qb.features.settings.BeautyActivity
import com.lorrebex.qb.features.settings.SettingsActivity
import harness.AppStart
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.qb.QbHomeBackend

/** Settings' video effects open the beauty screen: a change is kept on save; FaceUnity's licence is refused, so nothing renders. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BeautyTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun beautySettingsAreKept() {
        QbHomeBackend.addUser("lia@example.test", JsonObject().apply { addProperty("nickname", "Lia"); addProperty("gender", 2) })
        val home = SignInSteps.signedIn("lia@example.test")
        // The permission is granted on the application's shadow before the settings row is
        // clicked, so the beauty screen already has it when it starts.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        SettingsActivity.start(home)
        val settings = AppStart.start(SignInSteps.awaitStarted(SettingsActivity::class.java)) as SettingsActivity
        SystemClock.sleep(1000)   // the settings rows ignore a tap within half a second of the last
        settings.binding.sblVideoEffects.performClick()
        var beauty = AppStart.start(SignInSteps.awaitStarted(BeautyActivity::class.java)) as BeautyActivity
        assertFalse("FaceUnity's licence is refused", BeautyManager.licensed)
        AppStart.report(beauty, File("target/beauty-qb.png"))

        // skin tab, second item (whiten) to 80; the compare button shows the state while held
        val panel = beauty.binding.beautyView.binding
        // Clicking the holder at adapter position 1 selects the whiten item, so the seek bar's
        // change goes to that item.
        panel.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The listener is called directly with fromUser true, which is how a drag by the user
        // would report; SeekBar.setProgress would report fromUser false.
        shadowOf(panel.beautySeekBar).onSeekBarChangeListener.onProgressChanged(panel.beautySeekBar, 80, true)
        // A null faceBeauty shows that the 80 reached no renderer while the licence is refused.
        assertNull("no licence: the renderer takes no effect", FURenderKit.getInstance().faceBeauty)
        // ACTION_DOWN marks the compare button selected, and ACTION_UP clears it again.
        panel.ivCompare.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN))
        assertTrue(panel.ivCompare.isSelected)
        panel.ivCompare.dispatchTouchEvent(touch(MotionEvent.ACTION_UP))
        assertFalse(panel.ivCompare.isSelected)
        beauty.binding.tvSave.performClick()
        assertTrue(beauty.isFinishing)
        // The seek bar's 0 to 100 scale is stored as a fraction, so progress 80 is saved as 0.8f.
        assertEquals(0.8f, BeautyPreferences.load(BeautyKeys.KEY, BeautyDefaults.current()).color)

        // opened again, the panel shows the kept value
        SystemClock.sleep(1000)
        settings.binding.sblVideoEffects.performClick()
        beauty = AppStart.start(SignInSteps.awaitStarted(BeautyActivity::class.java)) as BeautyActivity
        val again = beauty.binding.beautyView.binding
        (again.recyclerView as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The item has to be selected again before the seek bar shows its value, which comes back
        // as 80 from the saved 0.8f.
        assertEquals(80, (again.beautySeekBar as SeekBar).progress)
    }

    /**
     * Builds the event with down time and event time 0, the given action, and a point at (1, 1)
     * inside the view.
     */
    private fun touch(action: Int) = MotionEvent.obtain(0, 0, action, 1f, 1f, 0)
}
