/*
 * Suspending request that fetches my guild for an optional id via GuildMgr's api.
 */
package app.guild

class GetMyGuildIdTask(
    private val manager: GuildMgr,
    private val guildId: Long?,
) {
    suspend fun run() = manager.api.getMyGuild(guildId)
}
