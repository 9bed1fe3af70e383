/*
 * Receives the raw AppsFlyer conversion data together with its derived utm string, channel code
 * and media source.
 */
package appsflyer.attribution

interface AttributionCallback {
    fun onConversionResult(data: Map<String, Any>?, utm: String?, code: String?, source: String?)
}
