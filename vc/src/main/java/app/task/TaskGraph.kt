/*
 * Builds a dependency graph of startup tasks and must be created on the main thread. Each task
 * class is keyed by its class hash. For each dependency class, the graph keeps a list of the tasks
 * that wait on it, with dependents on the other thread type placed first. Tasks without
 * dependencies are queued. Every task receives the shared completion listener, its count of unmet
 * dependencies, and the waiting state, and the listener later dispatches dependents as their
 * counts reach zero.
 */
package app.task

import android.annotation.SuppressLint
import android.os.Looper
import android.os.SystemClock
import android.util.SparseArray
import android.util.SparseIntArray
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

/**
 * A single-use DAG task constructor.
 */
@SuppressLint("UseSparseArrays")
class TaskGraph(tasks: Array<Task>, onAllDone: (()->Unit)?, priority: Int
) {

    /**
     * The start point the listener measures total startup time against.
     */
    val startTime = SystemClock.elapsedRealtime()
    val readyTasks = LinkedList<Task>()
    val dependents = SparseArray<LinkedList<Task>>(tasks.size)
    /**
     * Counts down once per finished task; 0 means the whole graph is done.
     */
    val pendingCount = AtomicInteger(tasks.size)
    val listener = TaskGraphListener(this, onAllDone)

    init {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw RuntimeException("Must run on the main thread")
        }
        val deps = SparseIntArray(tasks.size)
        // Registers each class once, mapping its hash to its index in the array; a second task of
        // the same class throws.
        for ((index, task) in tasks.withIndex()) {
            val name = task::class.hashCode()
            if (deps.indexOfKey(name) >= 0) {
                throw RuntimeException("${task.name} has been added")
            }
            deps.put(name, index)
        }
        for (task in tasks) {
            val dependencies = task.getDependencies()
            if (dependencies.isEmpty()) {
                // Background tasks go to the front and main-thread tasks to the back. With a
                // main-thread task A and a background task B, the queue reads B, A.
                if (task.threadType==0) {
                    readyTasks.addLast(task)
                } else {
                    readyTasks.addFirst(task)
                }
            } else {
                for (dependency in dependencies) {
                    val index = dependency.hashCode()
                    val adjacent = dependents[index] ?: LinkedList()
                    val dependencyTask = tasks[deps[index]]
                    // A dependent on the other thread type goes to the front of the dependency's
                    // list, so it is dispatched before same-thread dependents. A main-thread task
                    // waiting on a background task also lowers that task's priority value by one.
                    if (dependencyTask.threadType != task.threadType) {
                        adjacent.addFirst(task)
                        if (task.threadType==0) {
                            if (dependencyTask.threadType==0) {
                                throw RuntimeException("Only background threads can increase priority")
                            }
                            dependencyTask.priority--
                        }
                    } else {
                        adjacent.addLast(task)
                    }
                    dependents.put(index, adjacent)
                }
            }

            task.listener = this.listener

            val dependencyCount = dependencies.size
            // A task can join only one graph: any state other than 0 (queued, running or done)
            // throws.
            if (task.state != 0) {
                throw RuntimeException("${task::class.qualifiedName} has started")
            }
            task.unmetCount.set(dependencyCount)
            // Moving to state 1 stamps queueTime, the start of the wait reported in the timing
            // log.
            task.setState(1)
        }
    }
}
