/*
 * Suspending call that fetches the rate config through RateConfigMgr's api.
 */
package app.invite

class GetRateConfigTask(private val manager: RateConfigMgr) {
    suspend fun run() = manager.api.getRateConfig()
}
