package app.event

/**
 * Posted when the feedback screen closes; no payload.
 */
class FeedbackClosedEvent
