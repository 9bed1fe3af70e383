/*
 * Two encoder presets: SD maps to 640x360 and wire value 0, HD to 1280x720 and value 1. The value
 * goes into sendVideoQuality's JSON, and the label only appears in logs.
 */
package app.render

import io.agora.rtc.video.VideoEncoderConfiguration

enum class VideoQuality {
  SD {
    override val dimensions: VideoEncoderConfiguration.VideoDimensions
      get() = VideoEncoderConfiguration.VD_640x360

    override val label: String
      get() = "SD"

    override val value: Int
      get() = 0
  },
  HD {
    override val dimensions: VideoEncoderConfiguration.VideoDimensions
      get() = VideoEncoderConfiguration.VD_1280x720

    override val label: String
      get() = "HD"

    override val value: Int
      get() = 1
  };

  abstract val dimensions: VideoEncoderConfiguration.VideoDimensions
  abstract val label: String
  abstract val value: Int
}
