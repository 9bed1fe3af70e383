/*
 * Holds one mutable, process-wide attribution callback; assigning it again replaces the previous
 * one.
 */
package appsflyer.attribution

object CallbackHolder {
    var callback: AttributionCallback? = null
}
