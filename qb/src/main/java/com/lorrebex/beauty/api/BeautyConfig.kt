package com.lorrebex.beauty.api

import android.content.Context
import com.faceunity.core.faceunity.FURenderKit

/** What a [BeautyApi] works with: the engine whose frames it processes, the renderer kit and the camera's mirroring. */
class BeautyConfig<T>(
    val context: Context,
    val engine: T,
    val kit: FURenderKit,
    val cameraConfig: CameraConfig = CameraConfig(),
    val statsSource: Boolean = false,
    val refreshBeauty: Boolean = false,
)
