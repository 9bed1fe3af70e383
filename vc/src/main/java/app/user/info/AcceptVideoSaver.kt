/*
 * Stores acceptVideo on the manager as true unless the config says exactly false, so null counts
 * as true.
 */
package app.user.info

import com.obnotro.vc.bean.UserConfig

internal class AcceptVideoSaver(
    private val manager: UserInfoMgr
) : Function1<UserConfig, Unit> {
    override fun invoke(config: UserConfig) {
        manager.acceptVideo = config.acceptVideo != false
    }
}
