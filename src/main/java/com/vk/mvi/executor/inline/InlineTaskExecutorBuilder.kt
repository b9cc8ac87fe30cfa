/*
 * Collects configuration for an inline task executor: the init function stores one optional
 * callback that receives the executor, so a caller can read it back later.
 */
package com.vk.mvi.executor.inline

import com.vk.mvi.KittenMviExperimentalApi
import com.vk.mvi.MviEvent
import com.vk.mvi.MviState
import com.vk.mvi.MviTaskId
import com.vk.mvi.executor.MviTaskExecution
import com.vk.mvi.executor.MviTaskExecutionScope
import com.vk.mvi.executor.TaskExecutorBuilderDsl

@KittenMviExperimentalApi
class InlineTaskExecutorBuilder<
    State : MviState,
    TaskId : MviTaskId,
    TaskExecution : MviTaskExecution,
    TaskExecutionScope : MviTaskExecutionScope,
    Event : MviEvent,
    TaskExecutor : MviInlineTaskExecutor<State, TaskId, TaskExecution, TaskExecutionScope, Event>,
    > {

    /**
     * Null until init is called, and a later call replaces the earlier block; it is readable from
     * outside but only the DSL function assigns it.
     */
    var init: ((TaskExecutor) -> Unit)? = null
        private set

    @TaskExecutorBuilderDsl
    fun init(block: (TaskExecutor) -> Unit) {
        this.init = block
    }
}
