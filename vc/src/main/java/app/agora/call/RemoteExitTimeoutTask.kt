/*
 * In state 8, replaces any pending remote-exit wait with a new RemoteExitWaitTask on the session
 * timer, due in ten seconds; in other states it does nothing.
 */
package app.agora.call

import com.obnotro.common.XLog

/**
 * 对方退出频道后等待IM指令(10秒)
 */
class RemoteExitTimeoutTask(private val session: UserAgoraManager) : Runnable {
    override fun run() {
        with(session) {
            if (callState != 8) return
            XLog.i("Agora", "对方退出频道等IM指令(10秒)")
            remoteExitTimeoutTask?.cancel()
            timer.purge()
            val task = RemoteExitWaitTask()
            remoteExitTimeoutTask = task
            timer.schedule(task, 10000L)
        }
    }
}
