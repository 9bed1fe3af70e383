package app.core.main.event

/**
 * Posted by the task center to send the main screen to its mine tab; no payload.
 */
class TaskNavigationEvent
