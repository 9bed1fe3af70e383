/*
 * Loads a whole file into a byte array. It tries the app's assets first, then the file system with
 * the same path, and returns null when neither opens or when reading fails.
 */
package com.obnotro.beauty.nama.utils

import android.content.Context
import android.util.Log
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

object IOUtils {

    private const val TAG = "IOUtils"

    /**
     * 读取assets目录下的文件，失败时按文件路径读取
     *
     * @param context 上下文
     * @param path    文件路径
     * @return 字节数组
     */
    fun readFile(context: Context?, path: String?): ByteArray? {
        var `is`: InputStream? = null
        var e: IOException? = null
        try {
            // A null path becomes an empty asset name; a null context throws here, outside the
            // IOException handling.
            `is` = context!!.assets.open(path ?: "")
        } catch (e1: IOException) {
            e = e1
            try {
                `is` = FileInputStream(path)
            } catch (e1: IOException) {
                e = e1
            }
        }
        // e stays set after an asset failure even when the file fallback then opens, so that case
        // is logged as well.
        if (e != null) {
            Log.w(TAG, e)
        }
        return if (`is` != null) {
            try {
                // The buffer is sized from available() and filled with a single read call.
                val fBuffer = ByteArray(`is`.available())
                val length = `is`.read(fBuffer)
                Log.v(TAG, String.format("readFile. path: %s , length: %d Byte", path, length))
                `is`.close()
                fBuffer
            } catch (e1: IOException) {
                Log.w(TAG, "readFile: e3", e1)
                null
            }
        } else {
            null
        }
    }
}
