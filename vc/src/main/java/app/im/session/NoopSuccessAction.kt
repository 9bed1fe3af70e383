/*
 * A shared do-nothing lambda, the default success action for wallet updates.
 */
package app.im.session

val NoopSuccessAction = {}
