/*
 * Event data class carrying a single integer status value.
 */
package app.agora.event

data class AgoraEvent(val status: Int)
