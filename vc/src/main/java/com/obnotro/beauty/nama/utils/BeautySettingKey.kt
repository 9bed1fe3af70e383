/*
 * Holds the string keys that beauty settings are stored under in the preferences file; each
 * constant's value equals its own name. CHANGE_BEAUTY_LEVEL is the flag BeautyPreference sets when
 * a change is persisted, and the rest name individual settings.
 */
package com.obnotro.beauty.nama.utils

/**
 * Renaming any value here leaves settings already saved under the old key unread.
 */
object BeautySettingKey {
    const val CHANGE_BEAUTY_LEVEL = "CHANGE_BEAUTY_LEVEL"
    /**
     * 美白,磨皮
     */
    const val sColorLevel = "sColorLevel"
    const val sBlurLevel = "sBlurLevel"
    const val sCheekThinning = "sCheekThinning"
    const val sEyeEnlarging = "sEyeEnlarging"
    const val sRedLevel = "sRedLevel"
    const val sFilterLevel = "sFilterLevel"
    const val sFilter = "sFilter"
    const val sToothWhiten = "sToothWhiten"

    const val sEyeCircle = "sEyeCircle"
    const val sSharpen = "sSharpen"
    const val sEyeBright = "sEyeBright"

    const val sIntensityNose = "sIntensityNose"
    const val sIntensityForehead = "sIntensityForehead"
    const val sIntensityMouth = "sIntensityMouth"
    const val sIntensityChin = "sIntensityChin"
    const val sLowerJaw = "sLowerJaw"
    const val sCheekV = "sCheekV"
    const val sCheekSmall = "sCheekSmall"
    const val sCheekBones = "sCheekBones"
    const val sCheekNarrow = "sCheekNarrow"
    const val sMicroNasolabialFolds = "sMicroNasolabialFolds"
    const val sMicroLongNose = "sMicroLongNose"
    const val sMicroPhiltrum = "sMicroPhiltrum"
    const val sMicroPouch = "sMicroPouch"
    const val sMicroSmile = "sMicroSmile"
    const val sMicroEyeSpace = "sMicroEyeSpace"
    const val sMicroEyeRotate = "sMicroEyeRotate"
    const val sMicroCanthus = "sMicroCanthus"

}
