/*
 * Event data class holding a single integer field named event.
 */
package app.agora.event

data class FloatShowEvent(val event: Int)
