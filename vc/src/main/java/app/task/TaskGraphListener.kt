/*
 * Completion listener shared by all tasks of one graph. Each finish decrements the graph's pending
 * count and runs onAllDone when the count reaches zero. Otherwise it counts down every task that
 * depends on the finished one and dispatches any whose count reaches zero.
 */
package app.task

import android.os.SystemClock
import com.obnotro.common.XLog

class TaskGraphListener(val graph: TaskGraph, private val onAllDone: (()->Unit)?) : TaskCallback {
    override fun onTaskDone(task: Task) {
        if (graph.pendingCount.decrementAndGet()==0) {
            XLog.d(javaClass.simpleName, "DAGStartup finish after ${SystemClock.elapsedRealtime()-graph.startTime}ms")
            onAllDone?.invoke()
        } else {
            graph.dependents[task::class.hashCode()]?.forEach {
                if (it.unmetCount.decrementAndGet() == 0) {
                    it.dispatch()
                }
            }
        }
    }
}
