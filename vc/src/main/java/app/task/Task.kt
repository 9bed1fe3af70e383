/*
 * Base class for one startup step in a dependency graph. A task names the task classes it waits on
 * and whether it runs on the main thread. dispatch launches run either on the main dispatcher or
 * on the IO dispatcher at the task's priority. run brackets execute with state changes that
 * timestamp the wait and the run, log the timings, and on completion notify the listener.
 */
package app.task

import android.os.Looper
import android.os.Process
import android.os.SystemClock
import com.obnotro.common.XLog
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class Task : Runnable {
    companion object {
        val EMPTY_DEPENDENCIES = arrayOf<KClass<out Task>>()
    }

    val name = javaClass.name
    /**
     * Applied to the IO thread before running. The graph lowers it by one for a background task
     * that a main-thread task waits on; on Android's scale, 10 to 9 means a higher priority.
     */
    var priority = Process.THREAD_PRIORITY_BACKGROUND
    open fun getDependencies(): Array<KClass<out Task>> = EMPTY_DEPENDENCIES

    /** 0 在主线程执行，其他值在后台线程执行 */
    abstract val threadType: Int

    /**
     * Count of dependencies not yet finished. The graph sets it, the listener decrements it, and
     * the task is dispatched when it reaches 0.
     */
    val unmetCount: AtomicInteger = AtomicInteger()

    var listener: TaskCallback? = null

    fun dispatch() {
        if (threadType == 0) {
            // When already on the main thread, Main.immediate runs the task without posting; from
            // another thread it is posted to the main looper.
            CoroutineScope(if (Looper.getMainLooper() == Looper.myLooper()) Dispatchers.Main.immediate else Dispatchers.Main).launch { run() }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                // Sets the priority of the pooled IO thread that runs this task.
                Process.setThreadPriority(priority)
                run()
            }
        }
    }

    var queueTime = 0L
    var runStartTime = 0L
    var runEndTime = 0L

    /** 0 未开始，1 等待中，2 执行中，3 已完成 */
    @JvmField
    var state = 0

    fun setState(state: Int) {
        this.state = state
        when (state) {
            1 -> {
                queueTime = SystemClock.uptimeMillis()
            }
            2 -> {
                runStartTime = SystemClock.uptimeMillis()
            }
            3 -> {
                runEndTime = SystemClock.uptimeMillis()
                XLog.d("DAGStartup", "$name on ${Thread.currentThread().name} wait ${runStartTime-queueTime}ms and run ${runEndTime-runStartTime}ms")
                // Reaching state 3 requires a listener; without one, the exception is thrown after
                // execute has already finished.
                listener?.onTaskDone(this) ?: throw RuntimeException("Must set listener")
            }
            else -> {}
        }
    }

    override fun run() {
        setState(2)
        execute()
        setState(3)
    }

    protected abstract fun execute()

}
