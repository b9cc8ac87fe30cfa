package com.vk.mvi.executor.coroutines.inline

import com.vk.mvi.MviEvent
import com.vk.mvi.MviState
import com.vk.mvi.MviTaskId
import com.vk.mvi.actor.inline.MviInlineActorScope
import com.vk.mvi.executor.MviTaskExecutionStrategy
import com.vk.mvi.executor.coroutines.CoroutineTaskExecution
import com.vk.mvi.executor.coroutines.CoroutineTaskExecutionScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Allow to start parallel job in scope of actor.
 * Job launched by coroutine (executed) [block] code.
 * If [block] returned non-null value (job), it converted by [CoroutineTaskExecutionScope.toExecution].
 * If the [block] returns null, no execution is created.
 *
 * @param id id of the parallel job.
 */
public fun <State : MviState, TaskId : MviTaskId, Event : MviEvent> MviInlineActorScope<
        State,
        TaskId,
        CoroutineTaskExecution,
        CoroutineTaskExecutionScope,
        Event
        >.executeCoroutine(
    id: TaskId,
    strategy: MviTaskExecutionStrategy<TaskId> = MviTaskExecutionStrategy.none(),
    block: CoroutineTaskExecutionScope.() -> Job?,
) {
    // block is called inside the lambda given to execute, not directly here. A null Job yields a
    // null execution, so nothing is tracked.
    execute(id = id, strategy = strategy) { block()?.toExecution() }
}

/**
 * Allow to start parallel job in scope of actor.
 * Job launched in the executor's scope.
 *
 * @param strategy task execution strategy.
 * @param block the coroutine block to be executed within the executor's scope.
 */
public fun <State : MviState, Event : MviEvent> MviInlineActorScope<
        State,
        MviTaskId,
        CoroutineTaskExecution,
        CoroutineTaskExecutionScope,
        Event
        >.executeScopedCoroutine(
    strategy: MviTaskExecutionStrategy<MviTaskId> = MviTaskExecutionStrategy.none(),
    block: suspend CoroutineScope.() -> Unit,
) {
    // Every call uses the same MviTaskId object as its id, so strategy alone decides how these
    // tasks interact. launch always returns a Job, so an execution is always produced. The
    // coroutine inherits the executor scope's dispatcher and exception handler.
    execute(id = MviTaskId, strategy = strategy) { scope.launch(block = block).toExecution() }
}

/**
 * Allow to start parallel job in scope of executor.
 * Job launched by coroutine (executed) [block] code.
 * If [block] returned non-null value (job), it converted by [CoroutineTaskExecutionScope.toExecution].
 * If the [block] returns null, no execution is created.
 *
 * @param block the block that launches the job.
 */
public fun <State : MviState, Event : MviEvent> MviInlineActorScope<
        State,
        MviTaskId,
        CoroutineTaskExecution,
        CoroutineTaskExecutionScope,
        Event
        >.executeCoroutine(
    strategy: MviTaskExecutionStrategy<MviTaskId> = MviTaskExecutionStrategy.none(),
    block: CoroutineTaskExecutionScope.() -> Job?,
) {
    // Like executeScopedCoroutine, this shares the single MviTaskId id across all calls.
    execute(id = MviTaskId, strategy = strategy) { block()?.toExecution() }
}
