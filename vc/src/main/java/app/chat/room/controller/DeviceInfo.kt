/*
 * Gathers device and app facts: language, country and region codes, app version, and dp-to-pixel
 * conversion. Region lookup falls back from the SIM's country to the user's stored phone country,
 * then the last located country, then the locale country from getCountryCode. The version name and
 * SIM country are cached in object fields shared by all callers and are not reread while non-null.
 */
package app.chat.room.controller

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.image.LanguageManager
import app.user.info.UserInfoMgr

object DeviceInfo {
    private var versionNameCache: String? = null
    var simCountryCache: String? = null

    /**
     * 获取当前语言
     * @param context 上下文，用于获取系统语言
     * @return 返回小写语言代码
     */
    fun getLanguageCode(context: Context) = if (LanguageManager.getCurLanguage2().isNotEmpty()) {
        LanguageManager.getCurLanguage2()
    } else {
        // Android N introduced the locale list; earlier releases only expose the deprecated single
        // locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].language.lowercase()
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale.language.lowercase()
        }
    }

    /**
     * 获取当前国家代码
     * @param context 上下文
     * @return 大写国家代码
     */
    fun getCountryCode(context: Context): String {
        // Upper-cases the locale's country, e.g. fr_CA gives "CA"; a locale without a country
        // gives an empty string.
        return context.resources.configuration.locale.country.uppercase()
    }

    /**
     * 获取当前区域代码（优先SIM卡所属国家）
     * @param context 上下文
     * @return 大写国家代码
     */
    fun getRegionCode(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // An absent or unknown SIM yields an empty code, which sends the lookup down the fallback
        // chain.
        val countryCode = when (tm.simState) {
            TelephonyManager.SIM_STATE_ABSENT,
            TelephonyManager.SIM_STATE_UNKNOWN,
                -> {
                ""
            }

            else -> {
                if (simCountryCache == null) {
                    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // simCountryIso is a two-letter ISO code, e.g. "de" becomes "DE"; an empty
                    // value is cached too, so later calls go straight to the fallbacks.
                    simCountryCache = tm.simCountryIso.uppercase()
                }
                simCountryCache!!
            }
        }
        var regionCode = countryCode
        // Example: with no SIM, an empty phoneCountryCode2 and lastCountryCode2 "BR", the result
        // is "BR".
        if (regionCode.isEmpty()) {
            regionCode = if (UserInfoMgr.getInstance().phoneCountryCode2.isNotEmpty()) {
                UserInfoMgr.getInstance().phoneCountryCode2
            } else {
                if (!LocationUtil.lastCountryCode2.isNullOrEmpty()) {
                    LocationUtil.lastCountryCode2!!
                } else {
                    getCountryCode(context)
                }
            }
        }
        return regionCode
    }

    /**
     * 获取系统语言
     */
    fun getSystemLanguage(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Reads the device-wide configuration, so a language chosen through LanguageManager does
        // not affect it, unlike getLanguageCode.
        Resources.getSystem().configuration.locales[0].language.lowercase()
    } else {
        @Suppress("DEPRECATION")
        Resources.getSystem().configuration.locale.language.lowercase()
    }

    /**
     * 获取版本号（versionCode）
     */
    fun getVersionCode(context: Context): Int {
        val pm = context.packageManager
        val pi = pm.getPackageInfo(context.packageName, 0)
        return pi.versionCode
    }

    /**
     * 获取版本名称（versionName）
     */
    fun getVersionName(context: Context): String {
        if (versionNameCache == null) {
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            versionNameCache = pi.versionName
        }
        return versionNameCache!!
    }
    fun dpToPx(context: Context, dp: Float): Int {
        val displayMetrics = context.resources.displayMetrics
        // The product is truncated toward zero: 1.5 dp at density 2.75 is 4.125, returned as 4.
        return (dp * displayMetrics.density).toInt()
    }
}
