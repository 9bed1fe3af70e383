package app.event

/**
 * Posted once a sign-in has finished; login screens that subscribe close themselves.
 */
class LoginEvent
