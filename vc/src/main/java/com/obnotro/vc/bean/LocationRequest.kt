package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Longitude comes before latitude, so positional constructor calls must pass them in that order.
 */
data class LocationRequest(
    @k_2(name = "longitude") var longitude: Double,
    @k_2(name = "latitude") var latitude: Double
)
