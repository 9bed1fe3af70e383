/*
 * Open base that gives every payment request a snapshot of the device, app and network. Device's
 * default values are evaluated each time an instance is built, reading the Android ID, locale,
 * network type and app version through BaseApplication, which must already be set up.
 */
package com.obnotro.vc.bean

import android.os.Build
import android.provider.Settings
import app.chat.room.controller.DeviceInfo
import app.image.ConnectivityHelper
import com.obnotro.common.base.BaseApplication
import java.io.Serializable

open class BasePayRequest {
    /**
     * Built when the request object is constructed, so subclasses inherit it.
     */
    var device: Device = Device()

    /**
     * Property names stay in snake_case, so serializers without name mappings emit those keys
     * unchanged.
     */
    data class Device(
        val did: String = Settings.Secure.getString(
            BaseApplication.getApplication().contentResolver,
            Settings.Secure.ANDROID_ID
        ),
        val dtype: Int = 1,
        val lang: String = DeviceInfo.getLanguageCode(BaseApplication.getApplication()),
        val country: String = DeviceInfo.getRegionCode(BaseApplication.getApplication()),
        val net_type: String =
            ConnectivityHelper.NetworkUtils.getNetworkType(),
        val channel: String = "1",
        val phone_model: String = Build.MODEL,
        val app_version_number: Int = DeviceInfo.getVersionCode(BaseApplication.getApplication()),
        val app_version_name: String = DeviceInfo.getVersionName(BaseApplication.getApplication()),
        val system_version_name: String = Build.VERSION.RELEASE
    ) : Serializable
}
