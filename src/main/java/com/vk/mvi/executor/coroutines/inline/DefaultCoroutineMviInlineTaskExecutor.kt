/*
 * Concrete coroutine inline executor that adds no behaviour of its own beyond an optional setup
 * block. The builder functions supply that block from their configuration, and it runs when init
 * is called.
 */
package com.vk.mvi.executor.coroutines.inline

import com.vk.mvi.KittenMviExperimentalApi
import com.vk.mvi.MviEvent
import com.vk.mvi.MviState
import com.vk.mvi.MviTaskId
import com.vk.mvi.executor.MviTaskExecutorStoreGateway
import com.vk.mvi.executor.coroutines.CoroutineTaskExecution
import com.vk.mvi.executor.coroutines.CoroutineTaskExecutionScope
import com.vk.mvi.executor.coroutines.MviDispatchers
import com.vk.mvi.inline.MviInlinePatch
import com.vk.mvi.inline.MviInlineTask
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Default [CoroutineMviInlineTaskExecutor] implementation
 * that runs the optional [initBlock] on [init].
 */
@KittenMviExperimentalApi
public class DefaultCoroutineMviInlineTaskExecutor<State : MviState, TaskId : MviTaskId, Event : MviEvent>(
    dispatchers: MviDispatchers,
    gateway: MviTaskExecutorStoreGateway<State, TaskId, MviInlineTask<TaskId, CoroutineTaskExecution, CoroutineTaskExecutionScope>, MviInlinePatch<State>, Event>,
    exceptionHandler: CoroutineExceptionHandler? = null,
    private val initBlock: (CoroutineMviInlineTaskExecutor<State, TaskId, Event>.() -> Unit)? = null,
) : CoroutineMviInlineTaskExecutor<State, TaskId, Event>(
    dispatchers = dispatchers,
    exceptionHandler = exceptionHandler,
    gateway = gateway,
) {
    /**
     * A null initBlock makes init do nothing. Otherwise the block runs with this executor as its
     * receiver, so it can reach the executor's scope and manager.
     */
    override fun init() {
        initBlock?.invoke(this)
    }
}
