/*
 * Top-level helpers that read device, locale and package facts from a Context, plus a formatted
 * current time. Each call queries the system again and caches nothing.
 */
package app.statistic.log

import android.content.Context
import android.content.pm.PackageInfo
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun getAndroidId(context: Context): String {
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}

fun getCountryCode(context: Context): String {
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // The SIM country is preferred; when it is empty, the country of the configuration locale is
    // used, lowercased, and that may itself be empty.
    return if (TextUtils.isEmpty(tm.simCountryIso)) {
        context.resources.configuration.locale.country.lowercase(Locale.getDefault())
    } else tm.simCountryIso
}

fun getPackageName(context: Context): String {
    return context.packageName
}

fun getCurrentTime(): String {
    // Locale.CHINA only fixes how digits and symbols are formatted; the time zone is still the
    // device default.
    val sdf = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.CHINA
    )
    return sdf.format(Date(System.currentTimeMillis()))
}

fun getVersionCode(context: Context): Int {
    val pm = context.packageManager
    val info: PackageInfo = pm.getPackageInfo(context.packageName, 0)
    return info.versionCode
}

fun getVersionName(context: Context): String {
    val pm = context.packageManager
    val info: PackageInfo = pm.getPackageInfo(context.packageName, 0)
    return info.versionName
}
