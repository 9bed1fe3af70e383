/*
 * Builds a serializable device description whose default values are read from the Android system
 * at construction time through UpdateSdk.appContext. That context must be assigned before any
 * Device is created with default arguments. Each top-level helper supplies one default: the
 * country, language, Android ID or app version code.
 */
package com.obnotro.libs.update.bean

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.obnotro.libs.update.UpdateSdk
import java.io.Serializable
import java.util.Locale

data class Device(
    var country: String = getCoutry(),
    var lang: String = getLanguage(),
    var channel: Int = 200,
    var aid: String = getAndroidID(),
    var version_number: Int = getAppVersionCode(),
    var source: Int = 0,
    var gp: Boolean = true
) : Serializable

/**
 * 获取国家
 */
private inline fun getCoutry(): String {
    val context = UpdateSdk.appContext
    val manager = context
        .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // When the SIM country ISO is null or empty, falls back to the configuration locale's country,
    // lowercased.
    return if (TextUtils.isEmpty(manager.simCountryIso)) {
        context.resources.configuration.locale.country
            .lowercase(Locale.getDefault())
    } else manager.simCountryIso
}

/**
 * 获取语言
 */
private inline fun getLanguage(): String {
    val context = UpdateSdk.appContext
    // API 24 and later expose a locale list, and its first entry supplies the language.
    return if (Build.VERSION.SDK_INT >= 24) {
        val localeList = context.resources.configuration.locales
        localeList[0].language
    } else {
        context.resources.configuration.locale
            .language
    }
}

/**
 * 获取ANDROID_ID
 */
private inline fun getAndroidID(): String {
    val context = UpdateSdk.appContext
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}

/**
 * 获取app版本号
 */
private inline fun getAppVersionCode(): Int {
    val context = UpdateSdk.appContext
    val packageManager = context.packageManager
    // Queries the app's own package with no flags; getPackageInfo throws NameNotFoundException
    // when the package is not found.
    val packInfo: PackageInfo = packageManager.getPackageInfo(
        context.packageName,
        0
    )
    // The integer versionCode becomes the Device's default version_number.
    return packInfo.versionCode
}
