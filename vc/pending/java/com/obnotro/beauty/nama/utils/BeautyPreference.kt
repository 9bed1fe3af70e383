/*
 * Provides a property delegate that keeps beauty settings in one private SharedPreferences file,
 * plus static helpers to clear, query and list its entries. Each delegate caches a value that it
 * reads when it is constructed. When BeautyParameterModel reports auto-save, reads refresh that
 * cache from storage and writes persist to it; otherwise both go only through the cached field.
 * Long, String, Int, Boolean and Float values use the matching typed preference calls, and any
 * other type is Java-serialized into a URL-encoded string. Each write through setValue that
 * persists also sets the change flag that isValueChange reads.
 */
package com.obnotro.beauty.nama.utils

import android.content.Context
import android.content.SharedPreferences
import com.obnotro.beauty.nama.FURenderer
import com.obnotro.beauty.nama.ui.BeautyParameterModel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KProperty

/**
 * 使用委托来操作sp的delegate
 * var a:Int by BeautyPreference("name",20)
 */
class BeautyPreference<T>(var name: String, private val default: T) {

    /**
     * Reading here forces the lazy preferences, so FURenderer.appContext must already be set when
     * the first delegate is built.
     */
    private var current = getSp(name, default)

    companion object {
        private const val SP_NAME = "BEAUTY_SETTING"

        /**
         * 第一次触摸才会初始化
         */
        private val sp: SharedPreferences by lazy {
            // Opened once, on first access; a null appContext makes this throw.
            FURenderer.appContext!!.getSharedPreferences(
                SP_NAME,
                Context.MODE_PRIVATE
            )
        }

        /**
         * 清除所有的键值对
         */
        @JvmStatic
        fun clearPreference() = sp.edit().clear().apply()

        /**
         * 清除key对应的键值对
         */
        @JvmStatic
        fun clearPreference(key: String) = sp.edit().remove(key).apply()

        /**
         * 根据key判断有无此缓存
         */
        @JvmStatic
        fun contains(key: String) = sp.contains(key)

        /**
         * 获取所有的键值对
         */
        @JvmStatic
        fun getAll(): Map<String, *> = sp.all

        //美颜是否改变过
        fun isValueChange(): Boolean {
            // Returns false until valueChange has run at least once.
            return sp.getBoolean(BeautySettingKey.CHANGE_BEAUTY_LEVEL, false)
        }

        //标记美颜改变过
        fun valueChange() {
            sp.edit().putBoolean(BeautySettingKey.CHANGE_BEAUTY_LEVEL, true).apply()
        }
    }

    private fun isAutoSave(): Boolean {
        return BeautyParameterModel.isAutoSave()
    }

    operator fun getValue(receiver: Any?, property: KProperty<*>): T {
        // Without auto-save, the value returned is whatever was last set in memory, not the stored
        // one.
        if (isAutoSave()) {
            current = getSp(name, default)
        }
        return current
    }

    operator fun setValue(receiver: Any?, property: KProperty<*>, value: T) {
        if (isAutoSave()) {
            putSp(name, value)
            //标记设置过美颜
            valueChange()
        }
        // The cache is always updated, so a later read without auto-save still sees the new value.
        this.current = value
    }

    fun putSp(name: String, value: T) {
        val editor = sp.edit()
        // The branch follows the runtime type of value; a Double, for example, falls to else and
        // is stored as a serialized string, not as a float.
        when (value) {
            is Long -> editor.putLong(name, value).apply()
            is String -> editor.putString(name, value).apply()
            is Int -> editor.putInt(name, value).apply()
            is Boolean -> editor.putBoolean(name, value).apply()
            is Float -> editor.putFloat(name, value).apply()
            else -> editor.putString(name, serialize(value)).apply()
        }
    }

    fun getSp(name: String, default: T): T {
        // The branch follows the type of default, so a key must always be read with a default of
        // the same type it was written with. In the else branch the default is serialized first,
        // so a missing key deserializes back to a copy of the default.
        return when (default) {
            is Long -> sp.getLong(name, default)
            is String -> sp.getString(name, default)
            is Int -> sp.getInt(name, default)
            is Boolean -> sp.getBoolean(name, default)
            is Float -> sp.getFloat(name, default)
            else -> deSerialization<Any>(sp.getString(name, serialize(default)) ?: "")
        } as T
    }

    /**
     * 序列化对象
     */
    private fun <A> serialize(`object`: A): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream: ObjectOutputStream?
        objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(`object`)
        // ISO-8859-1 maps each byte to exactly one char, so the bytes survive the trip through a
        // String; URL encoding then makes the text storable.
        val serStr = byteArrayOutputStream.toString("ISO-8859-1")
        val serStr1 = URLEncoder.encode(serStr, "UTF-8")
        objectOutputStream?.close()
        byteArrayOutputStream.close()
        return serStr1
    }

    /**
     * 反序列化对象
     */
    private fun <A : Any> deSerialization(str: String): A? {
        val str1 = URLDecoder.decode(str, "UTF-8")
        // This reverses serialize: URL-decode, then turn each char back into its single ISO-8859-1
        // byte.
        val byteArrayInputStream = ByteArrayInputStream(str1.toByteArray(charset("ISO-8859-1")))
        val objectInputStream: ObjectInputStream?
        objectInputStream = ObjectInputStream(byteArrayInputStream)
        val o = objectInputStream.readObject() as A
        objectInputStream?.close()
        byteArrayInputStream.close()
        return o
    }

}
