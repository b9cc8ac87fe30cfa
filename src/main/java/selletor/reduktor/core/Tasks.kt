package selletor.reduktor.core

/**
 * The tasks of one store, by key. Starting a task under a key cancels the task that ran under it before.
 */
interface Tasks {

    fun start(key: String, task: Task)

    fun cancel(key: String)

}
