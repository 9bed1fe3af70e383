/*
 * Produces environment strings for device reports: a distribution channel from manifest metadata,
 * an upper-case country code from the SIM or the locale, and a coarse network label. When a lookup
 * gives nothing or throws, each method substitutes a fixed default such as "200", "N/A" or
 * "UNKNOWN".
 */
package account.device

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.obnotro.common.XLog
import java.util.Locale

object NetworkUtils {

    /*
      SDK 的发行渠道.
    */
    @JvmStatic
    fun getChannel(context:Context):String{

        // The condition tests a literal empty string, so the metadata branch is the one that runs.
        val channel = if (TextUtils.isEmpty("")) {
            var pkg: String = ""
            if (context.packageManager != null) {
                try {
                    val appInfo = context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                    // A missing "cs_account_channel" key leaves pkg empty, and so does any
                    // exception caught below, for example when there is no metadata bundle.
                    pkg = if (appInfo.metaData.get("cs_account_channel") != null) appInfo.metaData.get("cs_account_channel").toString() else ""
                } catch (e: Exception) {
                    XLog.e("AccountSdk", e.message!!)
                }
            }
            // Example: with no channel metadata, the method returns "200".
            if (TextUtils.isEmpty(pkg)) {
                pkg = "200"
            }
            pkg
        } else {
            ""
        }
        return channel + "";
    }

    @JvmStatic
    fun getCountry(context: Context): String {

        var country: String = try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
        } catch (e: Exception) {
            ""
        }

        // A comma list such as "us,ca" returns "US", and " ,ca" returns "CA"; if both parts are
        // blank, the raw string falls through to the end.
        if ("" != country.trim { it <= ' ' } && country.contains(",")) {
            val arrays = country.split(",").toTypedArray()
            if (arrays.size > 1) {
                if (arrays[0] != null && arrays[0].trim { it <= ' ' } != "") {
                    return arrays[0].uppercase(Locale.getDefault())
                }
                if (arrays[1] != null && arrays[1].trim { it <= ' ' } != "") {
                    return arrays[1].uppercase(Locale.getDefault())
                }
            }
        }
        // Only an empty string triggers the locale fallback; a blank but non-empty value such as "
        // " is returned unchanged.
        if (TextUtils.isEmpty(country)) {
            country = context.resources.configuration.locale.country.uppercase(Locale.getDefault());
            if (TextUtils.isEmpty(country)) {
                country = "N/A"
            }
        }
        return country.uppercase(Locale.getDefault())
    }


    @JvmStatic
    fun getNetworkType2(context: Context): String {
        // Only an active, connected network is classified: WIFI becomes 4, MOBILE is graded by the
        // telephony network type, and anything else, including a missing manager or a disconnected
        // network, becomes 0.
        val network = try {
           ((context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.takeIf { it.isConnected }
               ?.let { nwInfo ->
                   if (nwInfo.typeName.equals("WIFI", true)) {
                       4
                   } else if (nwInfo.typeName.equals("MOBILE", true)) {
                       val teleMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                       when (teleMgr.networkType) {
                           // Example: NETWORK_TYPE_HSPA maps to 2, which becomes "3G", and
                           // NETWORK_TYPE_LTE maps to 3, which becomes "4G".
                           TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT -> 1
                           TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EHRPD -> 2
                           TelephonyManager.NETWORK_TYPE_LTE -> 3
                           else -> 0
                       }
                   } else 0 //其他
               } ?: 0) //UNKNOWN
        } catch (e: Exception) {
            0 //UNKNOWN
        }
        // Code 0, and any value not listed, both give "UNKNOWN".
        return when (network) {
            1 -> "2G"
            2 -> "3G"
            3 -> "4G"
            4 -> "WIFI"
            0 -> "UNKNOWN"
            else -> "UNKNOWN"
        }
    }
}
