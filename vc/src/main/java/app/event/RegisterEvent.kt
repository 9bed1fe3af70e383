package app.event

/**
 * Posted when the register screen is opened after login; login screens that subscribe close themselves.
 */
class RegisterEvent
