package app.core.main.event

/**
 * Posted when real-person verification has ended; the verification intro/guide screens close.
 */
class AuthenticationFinishEvent
