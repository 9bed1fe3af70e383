/*
 * Success handler that stores a fetched RateConfig into RateConfigMgr's rateConfigLive.
 */
package app.invite

import app.im.message.updateValue
import com.obnotro.vc.bean.RateConfig

class RateConfigUpdater(private val manager: RateConfigMgr) : (RateConfig) -> Unit {
    override fun invoke(config: RateConfig) {
        manager.rateConfigLive.updateValue(config)
    }
}
