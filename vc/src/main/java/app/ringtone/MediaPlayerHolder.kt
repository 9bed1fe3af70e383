/*
 * Holds one process-wide MediaPlayer reference, which starts out null.
 */
package app.ringtone

import android.media.MediaPlayer

object MediaPlayerHolder {
    var player: MediaPlayer? = null
}
