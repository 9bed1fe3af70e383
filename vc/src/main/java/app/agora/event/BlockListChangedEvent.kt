package app.agora.event

/**
 * Posted after the stored block list was rewritten from the server list.
 */
class BlockListChangedEvent
