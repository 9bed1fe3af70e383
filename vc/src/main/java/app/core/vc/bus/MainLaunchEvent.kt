package app.core.vc.bus

/**
 * Posted each time the main screen is started; no payload.
 */
class MainLaunchEvent
