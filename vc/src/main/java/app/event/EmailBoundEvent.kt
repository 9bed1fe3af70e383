package app.event

/**
 * Posted when an e-mail address has been bound; the e-mail screens that subscribe close themselves.
 */
class EmailBoundEvent
