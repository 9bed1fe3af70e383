/*
 * Holds the quality decoded by parseMessage, or null when parsing failed.
 */
package app.render

class VideoQualityMessage {
  @JvmField var videoQuality: Int? = null//视频质量
}
