package selletor.reduktor.core.ext

import selletor.reduktor.core.Task
import selletor.reduktor.core.Tasks

/**
 * Starts task under key, cancelling the task that ran under that key before.
 */
operator fun Tasks.set(key: String, task: Task) {
    start(key, task)
}

/**
 * Cancels the task running under key, if any.
 */
fun Tasks.clear(key: String) {
    cancel(key)
}
