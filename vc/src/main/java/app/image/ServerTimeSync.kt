/*
 * Holds a clock offset against elapsedRealtime plus a synced flag; currentSystemTime combines
 * them, and the extra properties alias the same two fields.
 */
package app.image

import android.os.SystemClock

/**
 * Server clock estimate: offset is server time minus SystemClock.elapsedRealtime(), taken by
 * TimeSyncInterceptor from the HTTP Date of the fastest response; synced tells whether it is set.
 */
object ServerTimeSync {
    /**
     * Example: the Date gives server time S while elapsedRealtime is 50000, so offset is S -
     * 50000; 10 s later currentSystemTime returns S + 10000. elapsedRealtime ignores wall-clock
     * changes.
     */
    @JvmField @Volatile var offset = 0L
    @JvmField @Volatile var synced = false

    // The same two values under the other names callers use.
    var timeOffset: Long get() = offset; set(value) { offset = value }
    var offsetMillis: Long get() = offset; set(value) { offset = value }
    var offsetMs: Long get() = offset; set(value) { offset = value }
    var isSynced: Boolean get() = synced; set(value) { synced = value }
    /**
     * enabled and useElapsed are read-only views of synced.
     */
    val enabled: Boolean get() = synced
    val useElapsed: Boolean get() = synced

    /** Server time in ms when synced, otherwise the device clock. */
    val currentSystemTime: Long
        get() = if (synced) SystemClock.elapsedRealtime() + offset else System.currentTimeMillis()
}
