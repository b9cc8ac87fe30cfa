/*
 * Runs inline MVI tasks as coroutines in a scope that the executor owns, and tracks each launched
 * Job as an execution held by a task manager. execute hands the task this executor as its
 * CoroutineTaskExecutionScope. The task launches its work and wraps the resulting Job with
 * toExecution or toNonCancelableExecution. Each wrap takes a fresh id from the manager and
 * registers a completion callback that releases that id. clear cancels the scope, so its child
 * jobs complete and their callbacks release their executions.
 */
package com.vk.mvi.executor.coroutines.inline

import com.vk.mvi.KittenMviExperimentalApi
import com.vk.mvi.MviEvent
import com.vk.mvi.MviState
import com.vk.mvi.MviTaskId
import com.vk.mvi.executor.DefaultMviTaskManager
import com.vk.mvi.executor.MviGatewayInlineTaskExecutor
import com.vk.mvi.executor.MviTaskExecutorStoreGateway
import com.vk.mvi.executor.MviTaskManager
import com.vk.mvi.executor.coroutines.CoroutineNonCancellableTaskExecution
import com.vk.mvi.executor.coroutines.CoroutineTaskExecution
import com.vk.mvi.executor.coroutines.CoroutineTaskExecutionImpl
import com.vk.mvi.executor.coroutines.CoroutineTaskExecutionScope
import com.vk.mvi.executor.coroutines.MviDispatchers
import com.vk.mvi.inline.MviInlinePatch
import com.vk.mvi.inline.MviInlineTask
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus

/**
 * Base abstract class for [MviInlineTaskExecutor]
 * that working with coroutines.
 */
@KittenMviExperimentalApi
public abstract class CoroutineMviInlineTaskExecutor<State : MviState, TaskId : MviTaskId, Event : MviEvent>(
    final override val dispatchers: MviDispatchers,
    private val exceptionHandler: CoroutineExceptionHandler? = null,
    gateway: MviTaskExecutorStoreGateway<State, TaskId, MviInlineTask<TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope>, MviInlinePatch<State>, Event>,
) : MviGatewayInlineTaskExecutor<State, TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope, Event>(gateway),
    CoroutineTaskExecutionScope {

    /**
     * The scope's SupervisorJob lets clear() cancel every task launched here, while one failing
     * task does not cancel the others. Launches run on dispatchers.IO unless a task picks another
     * dispatcher.
     */
    override val scope: CoroutineScope = run {
        val scope = CoroutineScope(dispatchers.IO + SupervisorJob())
        // With no handler the plain scope is kept; otherwise the handler is added to the same
        // context, so the SupervisorJob stays and uncaught failures of launched jobs reach the
        // handler.
        when (exceptionHandler) {
            null -> scope
            else -> scope + exceptionHandler
        }
    }

    /**
     * The manager is not built until manager is first read, and it is built at most once per
     * executor.
     */
    private val taskManager: MviTaskManager<TaskId, MviInlineTask<TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope>, CoroutineTaskExecution> by lazy {
        createTaskManager(this)
    }

    private fun createTaskManager(
        executor: CoroutineMviInlineTaskExecutor<State, TaskId, Event>
    ) = DefaultMviTaskManager(executor)

    /**
     * Every completion, whether normal, failed or cancelled, removes the execution by its id; the
     * cause e is not used.
     */
    private fun onExecutionFinished(
        executor: CoroutineMviInlineTaskExecutor<State, TaskId, Event>,
        execution: CoroutineTaskExecutionImpl,
        e: Throwable?,
    ) = executor.manager.finishByExecutionId(execution.id)

    /**
     * Releases by the wrapper's own id, the same way as for cancellable executions.
     */
    private fun onNonCancellableExecutionFinished(
        executor: CoroutineMviInlineTaskExecutor<State, TaskId, Event>,
        execution: CoroutineNonCancellableTaskExecution,
        e: Throwable?,
    ) = executor.manager.finishByExecutionId(execution.id)

    /**
     * Cancelling the scope cancels its SupervisorJob, so no further launches run in it.
     */
    override fun clear() {
        scope.cancel()
    }

    final override val manager: MviTaskManager<
            TaskId,
            MviInlineTask<TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope>,
            CoroutineTaskExecution> get() = taskManager

    /**
     * If the Job has already completed, invokeOnCompletion runs the handler at once, so the id can
     * be released before the caller receives the execution.
     */
    override fun Job.toExecution(): CoroutineTaskExecution {
        val execution = CoroutineTaskExecutionImpl(
            id = manager.generateId(),
            job = this,
        )
        invokeOnCompletion {
            onExecutionFinished(executor = this@CoroutineMviInlineTaskExecutor, execution = execution, e = it)
        }
        return execution
    }

    /**
     * The completion handler is attached to the wrapped Job itself, so release follows the end of
     * that job.
     */
    override fun Job.toNonCancelableExecution(): CoroutineTaskExecution {
        val execution = CoroutineNonCancellableTaskExecution(
            id = manager.generateId(),
            originalJob = this,
        )
        invokeOnCompletion {
            onNonCancellableExecutionFinished(executor = this@CoroutineMviInlineTaskExecutor, execution = execution, e = it)
        }
        return execution
    }

    /**
     * The task decides whether to launch anything; a null result means no execution was created.
     */
    override fun execute(
        task: MviInlineTask<TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope>
    ): CoroutineTaskExecution? = task.executeIn(scope = this)
}
