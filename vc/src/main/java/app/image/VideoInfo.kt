/*
 * Video dimensions and rotation kept as text, with a numeric duration.
 */
package app.image

data class VideoInfo(val width: String, val height: String, val rotation: String, val duration: Long)
