/*
 * Declares a single-method factory that builds a task executor from the store gateway it receives.
 * Because it is a fun interface, a lambda can implement it, and its invoke override fixes the
 * parameter name to gateway.
 */
package com.vk.mvi

import com.vk.mvi.executor.MviTaskExecutor
import com.vk.mvi.executor.MviTaskExecutorStoreGateway

fun interface TaskExecutorFactory<
        State : MviState,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent,
        TaskExecutor : MviTaskExecutor<State, TaskId, Task, Task, *, Patch, Event>
        > : (MviTaskExecutorStoreGateway<State, TaskId, Task, Patch, Event>) -> TaskExecutor {

    override fun invoke(gateway: MviTaskExecutorStoreGateway<State, TaskId, Task, Patch, Event>): TaskExecutor
}
