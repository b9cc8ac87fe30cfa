/*
 * Runs a suspending, Result-returning block in a coroutine on the receiver scope and exposes it as
 * a Task. Success or failure of the Result completes the task, and cancelling the task cancels the
 * whole scope.
 */
package com.vk.push.core.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.core.tasks.TaskCancellationException

@Suppress("UNCHECKED_CAST")
fun <T> CoroutineScope.wrapInTask(taskResult: suspend () -> Result<T>): Task<T> {
    val task = Task.create {
        launch {
            val result = taskResult.invoke()
            if (result.isSuccess) {
                // getOrNull returns T? even on success, so the unchecked cast only drops the
                // nullability.
                setTaskSuccessResult(result.getOrNull() as T)
            }
            // A failed Result completes the task with its exception instead.
            result.exceptionOrNull()?.let {
                setTaskErrorResult(it)
            }
        }
    }
    // Cancelling the task cancels the scope; the listener runs on the scope's dispatcher when there is one
    val executor = coroutineContext[CoroutineDispatcher]?.asExecutor()
    if (executor == null) {
        task.addOnCompletionListener { throwable ->
            if (throwable is TaskCancellationException) cancel()
        }
        return task
    }
    task.addOnCompletionListener(executor) { throwable ->
        if (throwable is TaskCancellationException) cancel()
    }
    return task
}
