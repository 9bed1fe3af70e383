/*
 * Completion hook a task calls when it reaches the finished state.
 */
package app.task

interface TaskCallback {
    fun onTaskDone(task: Task)
}
