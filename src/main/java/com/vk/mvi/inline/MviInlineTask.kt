/*
 * Declares a task that runs itself inside a supplied execution scope and returns an execution or
 * null. Unless an implementation overrides it, its strategy is MviTaskExecutionStrategy.none().
 */
package com.vk.mvi.inline

import com.vk.mvi.KittenMviExperimentalApi
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.executor.MviTaskExecution
import com.vk.mvi.executor.MviTaskExecutionScope
import com.vk.mvi.executor.MviTaskExecutionStrategy

@KittenMviExperimentalApi
interface MviInlineTask<TaskId : MviTaskId, TaskExecution : MviTaskExecution, TaskExecutionScope: MviTaskExecutionScope> : MviTask<TaskId> {
    override val strategy: MviTaskExecutionStrategy<TaskId> get() = MviTaskExecutionStrategy.none()

    fun executeIn(scope: TaskExecutionScope): TaskExecution?
}
