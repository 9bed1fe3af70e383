package app.event

/**
 * Posted when the subscription (VIP) state has changed; subscribers match on its type alone.
 */
class SubsEvent
