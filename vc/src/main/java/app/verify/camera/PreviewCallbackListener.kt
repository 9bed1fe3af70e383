/*
 * Receives the preview size and display rotation chosen by CameraPreviewController, and the bytes
 * of a captured picture.
 */
package app.verify.camera

interface PreviewCallbackListener {
    fun onPreviewSizeChosen(width: Int, height: Int, orientation: Int)
    fun onPictureData(data: ByteArray?)
}
