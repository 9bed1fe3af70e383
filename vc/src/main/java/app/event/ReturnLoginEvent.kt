package app.event

/**
 * Posted when the flow goes back to the login main screen; phone/code screens that subscribe close themselves.
 */
class ReturnLoginEvent
