package com.vk.mvi.executor

import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.TaskExecutorFactory

/**
 * Runs block once against a fresh builder, then hands the executors and execute callback it
 * collected to the composite executor.
 */
@TaskExecutorDsl
fun <
        S : MviState,
        I : MviTaskId,
        T : MviTask<I>,
        P : MviPatch,
        E : MviEvent,
        > compositeTaskExecutor(
    gateway: MviTaskExecutorStoreGateway<S, I, T, P, E>,
    block: CompositeTaskExecutorBuilder<S, I, T, P, E>.(MviTaskExecutorStoreGateway<S, I, T, P, E>) -> Unit
): CompositeMviTaskExecutor<S, I, T, P, E> {
    val builder = CompositeTaskExecutorBuilder<S, I, T, P, E>(gateway)
    builder.block(gateway)

    return CompositeMviTaskExecutor(
        builder.executors,
        builder.execute,
        gateway,
    )
}

/**
 * Defers building until a gateway is supplied; each factory call runs block again and yields a new
 * executor.
 */
@TaskExecutorDsl
fun <
        S : MviState,
        I : MviTaskId,
        T : MviTask<I>,
        P : MviPatch,
        E : MviEvent,
        > compositeTaskExecutorFactory(
    block: CompositeTaskExecutorBuilder<S, I, T, P, E>.(MviTaskExecutorStoreGateway<S, I, T, P, E>) -> Unit
): TaskExecutorFactory<S, I, T, P, E, CompositeMviTaskExecutor<S, I, T, P, E>> = TaskExecutorFactory { gateway ->
    compositeTaskExecutor(gateway, block)
}
