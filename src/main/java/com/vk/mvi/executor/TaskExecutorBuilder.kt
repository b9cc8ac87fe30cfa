/*
 * Collects the lambdas that a DSL block gives for an executor's init, execute, canExecute and
 * overrideStrategy, and hands them back through getters. Each setter replaces the previous block.
 * The defaults match MviTaskExecutor, except that execute has no default.
 */
package com.vk.mvi.executor

import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId

/**
 * The function type itself is nullable, so null means there is no init step.
 */
typealias OnTaskExecutorInitFun<TaskExecutor> = ((TaskExecutor) -> Unit)?
typealias TaskExecutorExecutionFun<TaskExecutor, InTask, TaskExecution> = TaskExecutor.(InTask) -> TaskExecution?
typealias TaskExecutorCanExecuteFun<TaskExecutor, InTask> = TaskExecutor.(InTask) -> Boolean
/**
 * These lambdas take the executor as receiver, so blocks can use manager and gateway directly.
 */
typealias TaskExecutorOverrideStrategyFun<TaskExecutor, InTask, TaskId> =
            TaskExecutor.(InTask) -> MviTaskExecutionStrategy<TaskId>

class TaskExecutorBuilder<State: MviState, TaskId : MviTaskId, InTask : MviTask<TaskId>, OutTask : MviTask<TaskId>,
        TaskExecution : MviTaskExecution, Patch : MviPatch, Event : MviEvent,
        TaskExecutor : MviTaskExecutor<State, TaskId, InTask, OutTask, TaskExecution, Patch, Event>> {
    private var initBlock: OnTaskExecutorInitFun<TaskExecutor> = null
    // Stays null until execute is called and is read only through getExecute.
    private var executeBlock: TaskExecutorExecutionFun<TaskExecutor, InTask, TaskExecution>? = null
    // By default every task is allowed to run.
    private var canExecuteBlock: TaskExecutorCanExecuteFun<TaskExecutor, InTask> = { true }
    // By default each task keeps the strategy it carries.
    private var overrideStrategyBlock: TaskExecutorOverrideStrategyFun<TaskExecutor, InTask, TaskId> = { it.strategy }


    @TaskExecutorBuilderDsl
    fun init(block: OnTaskExecutorInitFun<TaskExecutor>) {
        initBlock = block
    }

    @TaskExecutorBuilderDsl
    fun execute(block: TaskExecutorExecutionFun<TaskExecutor, InTask, TaskExecution>) {
        executeBlock = block
    }

    @TaskExecutorBuilderDsl
    fun canExecute(block: TaskExecutorCanExecuteFun<TaskExecutor, InTask>) {
        canExecuteBlock = block
    }

    @TaskExecutorBuilderDsl
    fun overrideStrategy(block: TaskExecutorOverrideStrategyFun<TaskExecutor, InTask, TaskId>) {
        overrideStrategyBlock = block
    }


    fun getInit(): OnTaskExecutorInitFun<TaskExecutor> = initBlock

    // Throws only when the getter is called, not at configuration time, and only if execute was
    // never set. Calling execute twice keeps the last block.
    fun getExecute(): TaskExecutorExecutionFun<TaskExecutor, InTask, TaskExecution> = executeBlock
            ?: throw IllegalArgumentException("You have forgotten to configure [execute] block in executor DSL")

    fun getCanExecute(): TaskExecutorCanExecuteFun<TaskExecutor, InTask> = canExecuteBlock

    fun getOverrideStrategy(): TaskExecutorOverrideStrategyFun<TaskExecutor, InTask, TaskId> = overrideStrategyBlock
}
