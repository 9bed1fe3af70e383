/*
 * Empty abstract subclass of the Agora engine event handler, the type createEngine accepts.
 */
package app.render

import io.agora.rtc.IRtcEngineEventHandler

abstract class RtcEventHandler : IRtcEngineEventHandler() {
}
