package com.vk.mvi.executor.coroutines

import com.vk.mvi.executor.MviTaskExecutionScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Скоуп исполнения задач.
 */
interface CoroutineTaskExecutionScope : MviTaskExecutionScope {

    /**
     * Диспетчеры выполнения.
     */
    val dispatchers: MviDispatchers

    /**
     * Скоуп корутин.
     */
    val scope: CoroutineScope

    /**
     * Транслировать задачу в исполнение.
     * @return исполнение задачи.
     */
    fun Job.toExecution(): CoroutineTaskExecution

    /**
     * Транслировать задачу в исполнение.
     * @return исполнение задачи.
     */
    fun Job.toNonCancelableExecution(): CoroutineTaskExecution

}
