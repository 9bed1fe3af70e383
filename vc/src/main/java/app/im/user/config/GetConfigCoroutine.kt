/*
 * A suspending call that fetches the app config through the VcConfig's ApiService instance.
 */
package app.im.user.config

suspend fun getConfig(vcConfig: VcConfig) = vcConfig.getImApi().getAppConfig()
