/*
 * A shared do-nothing lambda for places that require a callback.
 */
package app.im.session

val NoopAction = {}
