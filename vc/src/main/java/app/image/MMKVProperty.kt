/*
 * Backs Kotlin delegated properties with MMKV, dispatching on the runtime type of the default
 * (reads) or of the value (writes) to MMKV's typed decode and encode calls. The store is looked up
 * on every access, so after setUserId a per-user property reads and writes the new user's store
 * while global ones are unaffected. Parcelables are stored as marshalled Parcel bytes and rebuilt
 * with the class loader of the default's class.
 */
package app.image

import android.os.Parcel
import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value kept in MMKV under key, read and written as a delegated property. Global values live in
 * the default MMKV; user values in one MMKV per user id (set with setUserId after login). A key
 * never written reads as defaultValue.
 */
class MMKVProperty<T>(
    private val key: String,
    private val defaultValue: T,
    private val perUser: Boolean = false
) : ReadWriteProperty<Any?, T> {

    /**
     * Not cached: each access resolves the store for the current userId. Example: ofUser("name",
     * "") with userId "42" lives in the MMKV with id user_42.
     */
    val mmkv: MMKV get() = if (perUser) MMKV.mmkvWithID("user_$userId") else MMKV.defaultMMKV()

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val kv = mmkv
        // Checked first so a missing key yields defaultValue itself, also for a Parcelable or null
        // default, without calling a decoder.
        if (!kv.containsKey(key)) return defaultValue
        // Dispatch is on the default's runtime type, so a property with a null default reaches the
        // else branch and throws whenever its key is present.
        return when (defaultValue) {
            is Boolean -> kv.decodeBool(key, defaultValue)
            is Int -> kv.decodeInt(key, defaultValue)
            is Long -> kv.decodeLong(key, defaultValue)
            is Float -> kv.decodeFloat(key, defaultValue)
            is Double -> kv.decodeDouble(key, defaultValue)
            is String -> kv.decodeString(key, defaultValue)
            is Parcelable -> kv.decodeBytes(key)?.let { bytes ->
                val parcel = Parcel.obtain()
                try {
                    parcel.unmarshall(bytes, 0, bytes.size)
                    // unmarshall leaves the position at the end; it must be rewound before reading
                    // back.
                    parcel.setDataPosition(0)
                    parcel.readParcelable<Parcelable>(defaultValue.javaClass.classLoader)
                } finally {
                    // Recycled in finally so the pooled Parcel is returned even when reading
                    // throws.
                    parcel.recycle()
                }
            } ?: defaultValue
            else -> throw IllegalArgumentException("MMKVProperty can't read key $key (default $defaultValue)")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val kv = mmkv
        when (value) {
            // Assigning null deletes the key, so the next read returns defaultValue again.
            null -> kv.removeValueForKey(key)
            is Boolean -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Float -> kv.encode(key, value)
            is Double -> kv.encode(key, value)
            is String -> kv.encode(key, value)
            is Parcelable -> {
                val parcel = Parcel.obtain()
                try {
                    // Writes the class name and then the fields, which readParcelable in getValue
                    // expects.
                    parcel.writeParcelable(value, 0)
                    kv.encode(key, parcel.marshall())
                } finally {
                    parcel.recycle()
                }
            }
            else -> throw IllegalArgumentException("MMKVProperty can't store key $key (value $value)")
        }
    }

    /** Java callers pass only the property. */
    fun getValue(property: KProperty<*>): T = getValue(null, property)
    fun setValue(property: KProperty<*>, value: T) = setValue(null, property, value)

    companion object {
        /** Id of the signed-in user, whose MMKV holds the per-user values. */
        @Volatile private var userId = ""

        // The @Volatile field makes the new id visible to the next access on any thread.
        @JvmStatic fun setUserId(id: String) { userId = id }

        @JvmStatic fun <T> ofGlobal(key: String, defaultValue: T) = MMKVProperty(key, defaultValue)
        @JvmStatic fun <T> ofUser(key: String, defaultValue: T) = MMKVProperty(key, defaultValue, true)
        // of, create and property are aliases of ofGlobal; only ofUser makes a per-user value.
        @JvmStatic fun <T> of(key: String, defaultValue: T) = ofGlobal(key, defaultValue)
        @JvmStatic fun <T> create(key: String, defaultValue: T) = ofGlobal(key, defaultValue)
        @JvmStatic fun <T> property(key: String, defaultValue: T) = ofGlobal(key, defaultValue)
    }
}
