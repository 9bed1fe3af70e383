package com.lorrebex.beauty.api

/** Whether the front and back cameras' pictures are mirrored. */
data class CameraConfig(val frontMirror: Boolean = true, val backMirror: Boolean = false)
