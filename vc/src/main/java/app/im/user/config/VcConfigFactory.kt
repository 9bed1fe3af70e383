/*
 * A factory lambda that builds a new VcConfig, used by VcConfig's lazy singleton.
 */
package app.im.user.config

val VcConfigFactory = { VcConfig() }
