/*
 * Builds a JSON object describing the device and app for account requests: a persisted device id,
 * language, country, network type, channel, model and version fields. The id is read from private
 * shared preferences, falling back to ANDROID_ID and then to a random UUID, and is saved so that
 * later calls reuse it. NetworkUtils supplies the country, network and channel strings. A
 * JSONException is logged and the method returns null.
 */
package account.device

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.obnotro.common.XLog
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.UUID

object DeviceInfo {

    @JvmStatic
    fun getDeviceJson(context: Context?): JSONObject? {
        val deviceId : String = context?.let {
            val sp = it.getSharedPreferences("services_app_machine",Context.MODE_PRIVATE)
            var deviceId = sp.getString("device_id", null);
            // The fallback runs only when nothing is stored yet, so whichever id is chosen first
            // stays fixed for later calls.
            if (deviceId == null){
                deviceId = Settings.Secure.getString(it.contentResolver,Settings.Secure.ANDROID_ID);
                if (deviceId == null || deviceId == ""){
                    deviceId = UUID.randomUUID().toString();
                }
                // apply() writes asynchronously, but the in-memory preferences already hold the
                // value for the next read.
                sp.edit().putString("device_id",deviceId).apply();
            }
            deviceId
        }?:""

        try {
            return JSONObject().apply {
                put("did", deviceId)
                put("dtype",1)
                put("lang", context!!.resources.configuration.locale.language.lowercase(Locale.getDefault()))
                put("country", NetworkUtils.getCountry(context))
                put("net_type", NetworkUtils.getNetworkType2(context))
                put("channel", NetworkUtils.getChannel(context))
                put("phone_model",  Build.MODEL)
                // The fallback is -1 both when packageManager is null and when the package lookup
                // throws NameNotFoundException.
                put("app_version_number",  context.packageManager?.let {
                    try {
                        it.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS)?.versionCode ?: -1
                    } catch (e: PackageManager.NameNotFoundException) {
                        XLog.e("AccountSdk", e.message!!)
                        -1
                    }
                } ?: -1)
                // Same lookup as above, with "" as the fallback instead of -1.
                put("app_version_name",  context.packageManager?.let {
                    try {
                        it.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS)?.let { info ->
                            val versionName: String = info.versionName
                            versionName
                        } ?: ""
                    } catch (e: PackageManager.NameNotFoundException) {
                        XLog.e("AccountSdk", e.message!!)
                        ""
                    }
                } ?: "")
                put("system_version_name",  Build.VERSION.RELEASE)
            }
        } catch (e: JSONException) {
            XLog.e("DeviceBase64",e.toString());
        }
        return null
    }
}
