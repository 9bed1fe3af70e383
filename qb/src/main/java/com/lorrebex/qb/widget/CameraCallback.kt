/*
 * onPhotoCaptured's data is nullable, so a handler must cope with a missing photo.
 */
package com.lorrebex.qb.widget

/** What [CameraHelper] reports: the preview's size and orientation, and a photo's JPEG data. */
interface CameraCallback {
    fun onPreviewSize(previewWidth: Int, previewHeight: Int, orientation: Int)
    fun onPhotoCaptured(data: ByteArray?)
}
