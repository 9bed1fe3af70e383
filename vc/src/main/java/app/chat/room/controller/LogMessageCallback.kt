/*
 * Process-wide singleton log sink, created through a holder object, that discards every level and
 * message.
 */
package app.chat.room.controller

class LogMessageCallback : (Int, String) -> Unit {
    private object Instance {
        val instance = LogMessageCallback()
    }

    override fun invoke(level: Int, msg: String) {
        // Messages are ignored
    }

    companion object {
        val instance get() = Instance.instance
    }
}
