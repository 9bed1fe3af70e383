/*
 * Moshi JSON body holding a longitude and latitude as doubles.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class LocationRequest(
    @Json(name = "longitude") var longitude: Double,
    @Json(name = "latitude") var latitude: Double
)
