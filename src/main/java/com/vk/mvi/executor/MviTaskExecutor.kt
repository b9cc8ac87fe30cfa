/*
 * Defines what runs incoming tasks on the store thread. Only execute must be implemented; init,
 * canExecute and overrideStrategy default to doing nothing, true, and the task's own strategy.
 */
package com.vk.mvi.executor

import com.vk.mvi.Clearable
import com.vk.mvi.KittenMviStoreThread
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

interface MviTaskExecutor<State : MviState, TaskId : MviTaskId, InTask : MviTask<TaskId>, OutTask : MviTask<TaskId>, TaskExecution: MviTaskExecution, Patch : MviPatch, Event : MviEvent>
    : Clearable {

    val manager: MviTaskManager<TaskId, InTask, TaskExecution>
    val gateway: MviTaskExecutorStoreGateway<State, TaskId, OutTask, Patch, Event>

    @KittenMviStoreThread
    fun init() = Unit

    /**
     * Returns the strategy carried by the task unless overridden, which lets an executor pick a
     * different strategy for each task.
     */
    @KittenMviStoreThread
    fun overrideStrategy(task: InTask): MviTaskExecutionStrategy<TaskId> = task.strategy

    @KittenMviStoreThread
    fun canExecute(task: InTask): Boolean = true

    @KittenMviStoreThread
    fun execute(task: InTask): TaskExecution?
}
