/*
 * Resolves the device's location into a LocationInfo and hands it to listeners through
 * EventBus.post with code 2. requestLocation checks permission and picks a provider. It then
 * either uses the last known fix at once or registers this object for updates; the first update,
 * or the provider being disabled, removes that registration. Each fix goes through DelayedTask to
 * reverseGeocode, which builds a new lastLocation from the first address found and stores it as
 * JSON in locationJson. lastLocation is shared state: when permission, a provider or an address is
 * missing, the previous value is posted instead.
 */
package com.lorrebex.libs.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import com.google.gson.reflect.TypeToken
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.net.LocationInfo
import logging.AppLogger
import java.util.Locale

object LocationUtil : LocationListener {
    var locationManager: LocationManager
    private val locationJsonProperty = PrefBoolean.create("TE9DQVRJT04", "")
    private var locationJson by locationJsonProperty
    var lastLocation = LocationInfo(null, null, "", "", "", "")

    init {
        locationManager =
            AppContextHolder.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // An empty locationJson keeps the default, which has null coordinates and empty strings.
        if (locationJson.isNotEmpty()) {
            val type = object : TypeToken<LocationInfo>() {}.type
            lastLocation = GsonHolder.gson.fromJson(locationJson, type)
        }
    }

    @SuppressLint("MissingPermission")
    private fun stopUpdates() {
        locationManager.removeUpdates(this)
    }

    private fun handleLocation(location: Location) {
        DelayedTask.execute(DelayedTask) {
            reverseGeocode(location)
        }
    }

    private fun reverseGeocode(location: Location) {
        // Starts empty so that a throwing Geocoder falls through to the else branch in finally and
        // still posts the cached location.
        var addresses: List<Address>? = emptyList()
        try {
            val geocoder = Geocoder(AppContextHolder.context, Locale.US)
            // Asks for at most one result; a null result is treated the same as an empty list by
            // isNullOrEmpty.
            addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
        } catch (e: Exception) {
            // Reverse geocoding failed; the cached location is posted below
        } finally {
            if (!addresses.isNullOrEmpty()) {
                val address = addresses[0]
                // LocationInfo takes longitude before latitude.
                lastLocation = LocationInfo(
                    location.longitude,
                    location.latitude,
                    address.getAddressLine(0),
                    address.adminArea,
                    address.locality,
                    address.countryCode
                )
                locationJson = GsonHolder.gson.toJson(lastLocation)
                AppLogger.log("Location", lastLocation.toString())
                EventBus.post(2, lastLocation)
            } else {
                EventBus.post(2, lastLocation)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLocation(context: Context) {
        if (!PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            && !PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            EventBus.post(2, lastLocation)
            return
        }
        val providers = locationManager.getProviders(true)
        // Network is preferred over GPS when both are enabled; getProviders(true) lists only
        // enabled providers.
        val provider = when {
            providers.contains(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            providers.contains(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            else -> ""
        }

        if (provider.isEmpty()) {
            EventBus.post(2, lastLocation)
            return
        }

        val location = locationManager.getLastKnownLocation(provider)
        if (location != null) {
            handleLocation(location)
        } else {
            // With no cached fix, this listens with a 3000 ms minimum interval and a 1 m minimum
            // distance; onLocationChanged removes the listener after the first update.
            locationManager.requestLocationUpdates(provider, 3000, 1f, this)
        }
    }

    override fun onLocationChanged(location: Location) {
        handleLocation(location)
        stopUpdates()
    }

    override fun onProviderDisabled(provider: String) {
        EventBus.post(2, lastLocation)
        stopUpdates()
    }
}
