/*
 * An error handler taking a code and a message that does nothing.
 */
package app.im.user.config

val NoopErrorHandler = { _: Int, _: String -> }
