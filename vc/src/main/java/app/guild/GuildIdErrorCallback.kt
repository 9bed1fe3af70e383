/*
 * Error handler that ignores code and message, reporting -1 to the optional callback and
 * guildIdLive.
 */
package app.guild

class GuildIdErrorCallback(private val callback: ((Long) -> Unit)?, private val manager: GuildMgr) :
    (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        callback?.invoke(-1L)
        manager.guildIdLive.postValue(-1L)
    }
}
