package app.agora.event

/** Posted when matching must stop (phone call, match error or timeout); the matching screen closes. */
class StopMatchEvent
