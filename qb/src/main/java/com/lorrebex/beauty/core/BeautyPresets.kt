/*
 * Turns settings into a FaceUnity effect, scaling blur by 6 (0.7 gives 4.2) and passing the other
 * values unchanged.
 */
package com.lorrebex.beauty.core

import com.faceunity.core.model.facebeauty.FaceBeauty

/** FaceUnity effects made from beauty settings; [defaultBeauty] is the user's kept settings. */
object BeautyPresets {
    /**
     * Reloads from preferences on every read, so each access builds a new effect from the latest
     * kept settings.
     */
    val defaultBeauty: FaceBeauty
        get() = from(BeautyPreferences.load(BeautyKeys.KEY, BeautyDefaults.current()))

    fun from(params: BeautyParams) = FaceBeauty().apply {
        blurIntensity = params.blur * 6.0
        colorIntensity = params.color.toDouble()
        redIntensity = params.red.toDouble()
        cheekThinningIntensity = params.cheekThinning.toDouble()
        eyeEnlargingIntensity = params.eyeEnlarging.toDouble()
        filterName = params.filterName
        filterIntensity = params.filterLevel.toDouble()
    }
}
