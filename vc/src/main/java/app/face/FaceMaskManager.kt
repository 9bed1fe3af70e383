/*
 * Keeps a bit set of face effect flags in a property delegated to MMKVProperty and posts the value
 * to flagsLiveData after each change. Call init first: it keeps the stored flags or resets them to
 * FLAG_FACE.
 */
package app.face

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.image.MMKVProperty
import com.obnotro.common.XLog

@SuppressLint("StaticFieldLeak")
object FaceMaskManager {

    const val FLAG_FACE = 0x1
    const val FLAG_MASK = 0x2
    const val FLAG_MOSAIC = 0x4

    /**
     * LiveData postValue hands the value to the main thread, so observers may see only the last of
     * several quick posts.
     */
    val flagsLiveData = MutableLiveData<Int>()

    private var mFlags by MMKVProperty.ofGlobal("KEY_FACE_MASK", 0x0)

    private var maskFunction by MMKVProperty.ofGlobal("KEY_MASK_FUNCTION", false)

    fun reset() {
        mFlags = FLAG_FACE
        flagsLiveData.postValue(flags)
    }

    /**
     * Calls reset first, so earlier extra flags are dropped: addFlags(FLAG_MASK) gives 0x3, then
     * addFlags(FLAG_MOSAIC) gives 0x5, not 0x7.
     */
    fun addFlags(flags: Int) {
        reset()
        mFlags = mFlags or flags
        flagsLiveData.postValue(this.flags)
    }

    val flags get() = mFlags

    fun init() {
        XLog.i("FaceAppManager", "init")
        if (!maskFunction) {
            reset()
        } else {
            flagsLiveData.postValue(flags)
        }
    }

    /**
     * True when any bit of flag is also set in flags, because infix and binds tighter than !=;
     * hasFlags(FLAG_MASK or FLAG_MOSAIC) is true with either bit set.
     */
    fun hasFlags(flag: Int): Boolean {
        return flag and flags != 0
    }
}
