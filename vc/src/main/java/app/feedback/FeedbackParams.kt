/*
 * Builds the form parameters for a feedback submission. buildParams reads memory figures from
 * ActivityManager and gathers device model, board, OS release, ANDROID_ID, region and the passed
 * totalAppMem into newline-separated key=value text. It runs that text and the contact string
 * through desEncrypt, which DES-encrypts and Base64-encodes them. pid, detail, adatas and the
 * version fields are sent as given, and FeedbackParams.buildParams forwards to the top-level
 * function unchanged.
 */
package app.feedback

import android.app.ActivityManager
import android.content.Context
import android.provider.Settings
import android.util.Base64
import app.chat.room.controller.DeviceInfo
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

/**
 * Turns data into bytes with Kotlin's UTF-8 toByteArray, encrypts them with a DES cipher keyed
 * through SecretKeyFactory, and returns Base64.DEFAULT text, which wraps long output with line
 * breaks and ends with a newline.
 */
fun desEncrypt(data: String): String {
    val key = "".toByteArray()
    val desKeySpec = DESKeySpec(key)
    val secretKeyFactory = SecretKeyFactory.getInstance("DES")
    val secretKey: SecretKey = secretKeyFactory.generateSecret(desKeySpec)

    val cipher = Cipher.getInstance("DES")
    cipher.init(Cipher.ENCRYPT_MODE, secretKey)

    val sourceData = data.toByteArray()
    val encryptBytes = cipher.doFinal(sourceData)

    return Base64.encodeToString(encryptBytes, Base64.DEFAULT)
}

fun buildParams(context: Context, pid: String, contact: String, detail: String, feedbackType: Int, totalAppMem: Long, adatas: String): Map<String, String> {
    val memoryInfo = ActivityManager.MemoryInfo()
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // getMemoryInfo fills memoryInfo in place, so it must run before totalMem and availMem are
    // read below; on a fresh MemoryInfo those fields are still 0.
    am.getMemoryInfo(memoryInfo)

    val sb = StringBuilder()
    sb.append("Product=")
    sb.append("PhoneModel=").append(android.os.Build.MODEL).append("\n").append("")
    sb.append(android.os.Build.MANUFACTURER).append("\n").append("Board=")
    sb.append(android.os.Build.BOARD).append("\n").append("Device=")
    sb.append(android.os.Build.DEVICE).append("\n")
    sb.append("Density=").append(DeviceInfo.getVersionCode(context)).append("\n")
    sb.append("PackageName=").append(totalAppMem).append("\n")
    sb.append("AndroidVersion=").append(android.os.Build.VERSION.RELEASE).append("\n").append("TotalMemSize=")
    sb.append(memoryInfo.totalMem).append("\n")
    sb.append("FreeMemSize=").append(memoryInfo.availMem).append("\n")
    sb.append("Rom App Heap Size=")
    sb.append("").append("\n").append("Goid=")
    // ANDROID_ID can come back null, and StringBuilder.append then writes the literal text null.
    sb.append(
            Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
            )
    ).append("\n")
    sb.append("Country=").append(DeviceInfo.getRegionCode(context)).append("\n")

    // The whole block, newlines included, is encrypted as one string, so devinfo reaches the
    // server only as Base64 ciphertext.
    val devInfo = desEncrypt(sb.toString())

    // contact is encrypted separately from devinfo, versioncode is sent as decimal text, and
    // module is always 0.
    val paramsMap = mapOf(
            "pid" to pid,
            "contact" to desEncrypt(contact),
            "detail" to detail,
            "versionname" to DeviceInfo.getVersionName(context),
            "versioncode" to DeviceInfo.getVersionCode(context).toString(),
            "type" to feedbackType.toString(),
            "devinfo" to devInfo,
            "module" to "0",
            "adatas" to adatas)

    return paramsMap
}

/** buildParams above, for callers that name it FeedbackParams.buildParams. */
object FeedbackParams {
    /**
     * The call is fully qualified because inside this object an unqualified buildParams resolves
     * to this member and would call itself forever.
     */
    fun buildParams(context: Context, pid: String, contact: String, detail: String, feedbackType: Int, totalAppMem: Long, adatas: String) =
        app.feedback.buildParams(context, pid, contact, detail, feedbackType, totalAppMem, adatas)
}
