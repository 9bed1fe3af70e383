/*
 * Event carrying isCalling; it is a plain class, so equality is identity.
 */
package app.agora.event

class CallingStateEvent(val isCalling: Boolean)
