/*
 * A debug-only logger for the statistics library that sends each line to logcat and, through
 * AsyncExecutor, to a LogWriteTask together with a stack-derived location string. debug and error
 * both route through logWithDetail, but only debug passes its StatisticBase on, and that object is
 * appended as Gson JSON. Nothing is emitted unless Statistic.isDebug is true. logFilePath is
 * computed once when the companion loads: it creates the StatisticLog cache directory and names
 * the file log_<millis>.txt.
 */
package app.statistic.log

import android.util.Log
import com.google.gson.Gson
import com.obnotro.libs.statistics.bean.StatisticBase
import com.obnotro.libs.statistics.main.Statistic
import java.io.File

class StatLogger {

    enum class Level {
        D,
        E
    }

    companion object {
        /**
         * This is evaluated on first use of the companion, so Statistic.appContext must already be
         * set by then. mkdir creates only the last directory level and does nothing if it already
         * exists.
         */
        @JvmField
        var logFilePath: String = (
            Statistic.appContext.cacheDir.absolutePath +
                    File.separator + "StatisticLog").apply {
            val dir = File(this)
            dir.mkdir()
        } +
                File.separator +
                "log_" + System.currentTimeMillis() + ".txt"

        fun error(tag: String, msg: String, statisticBase: StatisticBase? = null) {
            logWithDetail(Level.E, tag, msg, null)
        }

        fun debug(tag: String, msg: String, statisticBase: StatisticBase? = null) {
            logWithDetail(Level.D, tag, msg, statisticBase)
        }

        /**
         * Walks the current thread's stack from the top and skips native frames and frames whose
         * class name equals exactly Thread or StatLogger. It returns the first remaining frame
         * that has a file name, formatted like "[ main: Foo.kt:42 run ]".
         */
        fun callerLocation(): String {
            val stackTraces = Thread.currentThread().stackTrace
            if (stackTraces == null || stackTraces.size == 0) {
                return "[ minify ]"
            }
            try {
                for (stackTrace in stackTraces) {
                    if (stackTrace.isNativeMethod) continue
                    if (stackTrace.className == Thread::class.java.name) continue
                    if (stackTrace.className == StatLogger::class.java.name) continue
                    if (stackTrace.fileName != null) {
                        return ("[ " + Thread.currentThread().name
                                + ": " + stackTrace.fileName
                                + ":" + stackTrace.lineNumber
                                + " " + stackTrace.methodName
                                + " ]")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached when the stack is empty, when no frame qualifies, or when the walk throws.
            return "[ minify ]"
        }

        /**
         * Does nothing unless Statistic.isDebug is true; otherwise it writes to logcat and
         * queues the same line for the file writer.
         */
        fun log(level: Level, tag: String, msg: String) {
            if (Statistic.isDebug) {
                when (level) {
                    Level.D -> {
                        Log.d(tag, msg)
                        // The location is computed here on the calling thread, because the stack
                        // would be different once the task runs on the executor.
                        enqueue("D", callerLocation(), msg)
                    }

                    Level.E -> {
                        Log.e(tag, msg)
                        enqueue("E", callerLocation(), msg)
                    }
                }
            }
        }

        fun logWithDetail(level: Level, tag: String, msg: String, message: StatisticBase?) {
            // JSON is only built in debug mode, since log would discard it otherwise; for example,
            // msg "click" becomes "click = {...}".
            if (message != null && Statistic.isDebug) {
                val converter = Gson()
                log(level, tag, msg + " = " + converter.toJson(message))
            } else {
                log(level, tag, msg)
            }
        }

        fun enqueue(level: String, thread: String, msg: String) {
            // The thread argument carries the whole location string from callerLocation, not only
            // a thread name.
            AsyncExecutor.getInstance().submit(LogWriteTask(level, thread, msg))
        }
    }
}
