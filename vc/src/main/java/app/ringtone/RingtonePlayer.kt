/*
 * Plays the device's default ringtone through one lazily created instance. play loops the ringtone
 * on API 28 and later, and stop halts it; both ignore any exception.
 */
package app.ringtone

import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import com.obnotro.common.base.BaseApplication

class RingtonePlayer {

    companion object {

        /**
         * lazy is synchronized by default, so concurrent first calls to getInstance still build
         * only one RingtonePlayer.
         */
        private val lazyInstance: Lazy<RingtonePlayer> = lazy {
            RingtonePlayer()
        }

        fun getInstance() = lazyInstance.value
    }


    private var ringtone: Ringtone? = null

    init {
        try {
            // If no default ringtone is set or the lookup throws, ringtone stays null, and play
            // and stop then do nothing.
            val alert = RingtoneManager.getActualDefaultRingtoneUri(BaseApplication.getApplication(), RingtoneManager.TYPE_RINGTONE)
            alert?.let {
                ringtone = RingtoneManager.getRingtone(BaseApplication.getApplication(), it)
            }
        } catch (e: Exception) {

        }

    }

    fun play() {
        try {
            // Ringtone.isLooping exists only from API 28, so earlier versions play the ringtone
            // once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ringtone?.isLooping = true
            }
            ringtone?.play()
        } catch (e: Exception) {

        }
    }

    fun stop() {
        try {
            ringtone?.stop()
        } catch (e: Exception) {

        }
    }
}
