/*
 * Success handler: passes the response's guildId to the optional caller callback, then posts it to
 * the manager's guildIdLive.
 */
package app.guild

import com.obnotro.vc.bean.MyGuildIdResponse

class GuildIdCallback(
    private val callback: ((Long) -> Unit)?,
    private val manager: GuildMgr
) : (MyGuildIdResponse) -> Unit {
    override fun invoke(body: MyGuildIdResponse) {
        callback?.invoke(body.guildId)
        manager.guildIdLive.postValue(body.guildId)
    }
}
