package app.core.data.event

/**
 * Posted after a top-up purchase has completed; no payload.
 */
class PurchaseSuccessEvent
