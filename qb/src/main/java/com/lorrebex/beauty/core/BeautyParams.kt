package com.lorrebex.beauty.core

/** The user's beauty settings: skin (blur, whiten, ruddy), face shape (thin cheeks, big eyes) and a filter. */
data class BeautyParams(
    var blur: Float = 0.7f,
    var color: Float = 0.3f,
    var red: Float = 0.3f,
    var cheekThinning: Float = 0f,
    var eyeEnlarging: Float = 0.4f,
    var filterName: String = "origin",
    var filterLevel: Float = 0.4f,
)
