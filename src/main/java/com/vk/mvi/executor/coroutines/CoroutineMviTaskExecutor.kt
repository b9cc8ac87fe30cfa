package com.vk.mvi.executor.coroutines

import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.executor.DefaultMviTaskManager
import com.vk.mvi.executor.MviGatewayTaskExecutor
import com.vk.mvi.executor.MviTaskExecutorStoreGateway
import com.vk.mvi.executor.MviTaskManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus

abstract class CoroutineMviTaskExecutor<
    State : MviState,
    TaskId : MviTaskId,
    InTask : MviTask<TaskId>,
    OutTask : MviTask<TaskId>,
    Patch : MviPatch,
    Event : MviEvent
>(
    final override val dispatchers: MviDispatchers,
    gateway: MviTaskExecutorStoreGateway<State, TaskId, OutTask, Patch, Event>,
    private val exceptionHandler: CoroutineExceptionHandler? = null
) : MviGatewayTaskExecutor<State, TaskId, InTask, OutTask, CoroutineTaskExecution, Patch, Event>(gateway), CoroutineTaskExecutionScope {

    // Lazy, so the manager is built from this executor on first use, after construction has
    // finished.
    final override val manager: MviTaskManager<TaskId, InTask, CoroutineTaskExecution> by lazy { DefaultMviTaskManager(this) }

    // The scope has its own SupervisorJob, so every task launched here is a child of it and one
    // failing task does not cancel the others. Tasks run
    // on the IO dispatcher. The handler is added only when one was given.
    override val scope: CoroutineScope = CoroutineScope(dispatchers.IO + SupervisorJob()).run {
        if (exceptionHandler != null) this + exceptionHandler else this
    }

    override fun clear() {
        // Cancels every task launched in the scope. Coroutines launched later in this scope are
        // cancelled at once.
        scope.cancel()
    }

    /**
     * Транслировать задачу в исполнение.
     * @return исполнение задачи.
     */
    override fun Job.toExecution(): CoroutineTaskExecution {
        val taskJob = this
        return CoroutineTaskExecutionImpl(
            id = manager.generateId(),
            job = taskJob
        ).also {
            // Runs on completion, cancellation or failure alike, so the manager always drops the
            // finished execution.
            taskJob.invokeOnCompletion { _ ->
                manager.finishByExecutionId(it.id)
            }
        }
    }

    override fun Job.toNonCancelableExecution(): CoroutineTaskExecution {
        val taskJob = this
        return CoroutineNonCancellableTaskExecution(
            id = manager.generateId(),
            originalJob = taskJob
        ).also {
            taskJob.invokeOnCompletion { _ ->
                manager.finishByExecutionId(it.id)
            }
        }
    }

    abstract override fun execute(task: InTask): CoroutineTaskExecution?

}
