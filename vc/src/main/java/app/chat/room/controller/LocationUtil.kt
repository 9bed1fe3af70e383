/*
 * Gets one location fix, reverse-geocodes it, and stores the longitude, latitude, address, city,
 * state and country code in MMKV-backed properties. requestLocation uses the last known location
 * of the chosen provider when there is one. Otherwise it registers locationListener, which does
 * the same work on the first update and then unregisters itself. Both paths post true to
 * locationLiveData when they finish.
 */
package app.chat.room.controller

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.image.MMKVProperty
import app.image.PermissionUtils
import app.im.message.CommonUtils
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import java.util.Locale

object LocationUtil {
    private var locationManager: LocationManager? = null
    private var provider = ""

    /**
     * Acts as a completion signal rather than a success flag. True is posted after a fix, when the
     * provider is disabled, and when no provider is enabled, but nothing is posted when permission
     * is missing.
     */
    val locationLiveData = MutableLiveData<Boolean>()

    var lastLongitude by MMKVProperty.ofGlobal("KEY_LONGITUDE", 0.0)
    var lastLatitude by MMKVProperty.ofGlobal("KEY_LATITUDE", 0.0)
    var lastAddress by MMKVProperty.ofGlobal("KEY_ADDRESS", "")
    var lastCity by MMKVProperty.ofGlobal("KEY_CITY", "")
    var lastState by MMKVProperty.ofGlobal("KEY_STATE", "")
    private var lastCountryCode by MMKVProperty.ofGlobal("KEY_COUNTRY_CODE", "")

    /**
     * Read-only public view of the country code, which only reverseGeocode writes.
     */
    val lastCountryCode2: String
        get() = this.lastCountryCode

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            this@LocationUtil.lastLongitude = location.longitude
            this@LocationUtil.lastLatitude = location.latitude
            val (address, city, state) = this@LocationUtil.reverseGeocode(location)
            this@LocationUtil.lastAddress = address
            this@LocationUtil.lastCity = city
            this@LocationUtil.lastState = state
            CommonUtils.postValue(this@LocationUtil.locationLiveData, true)
            XLog.d("LocationUtil", "定位location：$location")
            // Removing itself after the first fix turns the periodic registration into a one-shot
            // request.
            this@LocationUtil.locationManager?.removeUpdates(this)
        }

        override fun onProviderDisabled(provider: String) {
            CommonUtils.postValue(this@LocationUtil.locationLiveData, true)
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onStatusChanged(provider: String, status: Int, extras: android.os.Bundle?) {
        }
    }

    /**
     * Returns (address, city, state), each empty when unknown. A null location, no result or an
     * exception in the lookup gives all three empty. The later try blocks keep what was already
     * read, so a failure reading the locality returns (address, "", ""). The country code is saved
     * as a side effect, and only in the last block.
     */
    private fun reverseGeocode(location: Location?): Triple<String, String, String> {
        var address = ""
        var city = ""
        var state = ""
        val found: Address
        try {
            val addr = location?.let {
                // Uses Locale.US and asks for at most one result. The lookup is synchronous and
                // waits on the calling thread.
                Geocoder(BaseApplication.application, Locale.US)
                    .getFromLocation(it.latitude, it.longitude, 1)
            }
            if (addr.isNullOrEmpty() || addr[0] == null) {
                return Triple(address, city, state)
            }
            found = addr[0]
            address = found.getAddressLine(0) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            return Triple(address, city, state)
        }
        try {
            city = found.locality ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            return Triple(address, city, state)
        }
        try {
            state = found.adminArea ?: ""
            lastCountryCode = found.countryCode ?: ""
            XLog.d("LocationUtil", "国家定位信息：$found")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Triple(address, city, state)
    }

    @SuppressLint("ServiceCast", "MissingPermission")
    fun requestLocation() {
        // Stops only on API 23 and above when neither fine nor coarse location is granted. Below
        // API 23 it always continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            !PermissionUtils.hasPermission(BaseApplication.application, "android.permission.ACCESS_FINE_LOCATION") &&
            !PermissionUtils.hasPermission(BaseApplication.application, "android.permission.ACCESS_COARSE_LOCATION")
        ) {
            return
        }

        locationManager = BaseApplication.application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = locationManager?.getProviders(true)
        // network is preferred over gps when both are enabled.
        when {
            providers?.contains("network") == true -> provider = "network"
            providers?.contains("gps") == true -> provider = "gps"
        }

        if (provider.isNotEmpty()) {
            val location = locationManager?.getLastKnownLocation(provider)
            if (location != null) {
                lastLongitude = location.longitude
                lastLatitude = location.latitude
                val (address, city, state) = reverseGeocode(location)
                lastAddress = address
                lastCity = city
                lastState = state
                CommonUtils.postValue(locationLiveData, true)
                XLog.d("LocationUtil", "定位location：$location")
                // Cancels any listener still registered by an earlier call that fell back to
                // updates.
                locationManager?.removeUpdates(locationListener)
            } else {
                // Updates come at most every 3000 ms and 1 m, and results arrive through
                // locationListener.
                locationManager?.requestLocationUpdates(
                    provider,
                    3000L,
                    1.0f,
                    locationListener
                )
            }
        } else {
            CommonUtils.postValue(locationLiveData, true)
        }
    }
}
