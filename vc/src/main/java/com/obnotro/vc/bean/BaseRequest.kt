/*
 * Describes the client's device and environment as a serializable object that requests carry.
 * Device's constructor defaults read their values once, at creation, from the application context,
 * telephony service, connectivity helper, user and location helpers, and the default time zone.
 * DEFAULT_DEVICE holds one Device whose getter rewrites its language, network type, country and
 * VPN flag in place on every read. Each new BaseRequest starts with that same shared Device and
 * then overwrites its country, so all requests that keep the default share one mutable object.
 */
package com.obnotro.vc.bean

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.image.ConnectivityHelper
import app.chat.room.controller.DeviceInfo
import app.chat.room.controller.LocationUtil
import app.user.info.UserInfoMgr
import com.obnotro.common.base.BaseApplication
import java.io.Serializable
import java.util.Locale
import java.util.TimeZone

open class BaseRequest : Serializable {
    /**
     * The default is a reference to the shared instance, not a copy, so a field changed through
     * one request shows in every request still holding it.
     */
    var device: Device = DEFAULT_DEVICE
        set(value) {
            field = value
        }

    data class Device(
        val type: Int = 1,
        val did: String = Settings.Secure.getString(BaseApplication.getApplication().contentResolver, "android_id"),
        var net_type: String = ConnectivityHelper.getNetworkType(),
        val phone_model: String = Build.MODEL,
        val system_version: String = Build.VERSION.RELEASE,
        var lang: String = DeviceInfo.getLanguageCode(BaseApplication.getApplication()),
        var country: String? = run {
            /**
             * The first non-empty source wins: the user's phone country code, then the last
             * location country code, then the device country code.
             */
            val region = when {
                UserInfoMgr.getInstance().getPhoneCountryCode2().isNotEmpty() -> UserInfoMgr.getInstance()
                    .getPhoneCountryCode2()

                !LocationUtil.lastCountryCode2.isNullOrEmpty() -> LocationUtil.lastCountryCode2!!
                else -> DeviceInfo.getCountryCode(BaseApplication.getApplication())
            }
            /**
             * An empty region becomes null rather than an empty string.
             */
            if (region.isEmpty()) null else region
        },
        var sim_country: String? = run {
            val manager = BaseApplication.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val state = manager.simState
            // With an absent or unknown SIM this returns null and leaves the cache untouched.
            if (state == TelephonyManager.SIM_STATE_ABSENT || state == TelephonyManager.SIM_STATE_UNKNOWN) {
                null
            } else {
                val context = BaseApplication.getApplication()
                // The SIM country is read once and cached
                if (DeviceInfo.simCountryCache == null) {
                    val simManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // An empty ISO is cached too, so every later Device reports null without
                    // querying again.
                    DeviceInfo.simCountryCache = simManager.simCountryIso.uppercase(Locale.getDefault())
                }
                val iso = DeviceInfo.simCountryCache!!
                if (iso.isEmpty()) null else iso
            }
        },
        var time_zone: String = run {
            val tz = TimeZone.getDefault()
            // The offset in hours and minutes with its sign, e.g. "GMT+05:30" or "GMT-06:00".
            val minutes = tz.getOffset(System.currentTimeMillis()) / (1000*60)
            String.format(Locale.US, "GMT%s%02d:%02d", if (minutes < 0) "-" else "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60)
        },
        val version_number: Int = DeviceInfo.getVersionCode(BaseApplication.getApplication()),
        var vpn_used: Boolean = ConnectivityHelper.isVpnUsed(),
        val source: Int = 1
    ) : Serializable

    /**
     * This replaces the country chosen by the default chain with the region code, and on the
     * default device it writes into the shared instance.
     */
    init {
        device.country = DeviceInfo.getRegionCode(BaseApplication.getApplication())
    }
}

// One shared instance; its network and locale values are refreshed on every read.
val DEFAULT_DEVICE: BaseRequest.Device = BaseRequest.Device()
    get() {
        // Only these fields are refreshed; did, sim_country and time_zone keep the values from
        // first creation.
        return field
            .apply {
                lang = DeviceInfo.getLanguageCode(BaseApplication.getApplication())
                net_type = ConnectivityHelper.getNetworkType()
                country = DeviceInfo.getRegionCode(BaseApplication.getApplication())
                vpn_used = ConnectivityHelper.isVpnUsed()
                lang = DeviceInfo.getLanguageCode(BaseApplication.getApplication())
            }
    }
