/*
 * Coroutine-backed execution where cancel and isRunning delegate to the subclass's Job. The
 * non-cancellable subclass overrides both, so its original job is never cancelled here.
 */
package com.vk.mvi.executor.coroutines

import com.vk.mvi.executor.MviTaskExecution
import kotlinx.coroutines.Job

/**
 * Исполнение задачи корутинами.
 */
sealed class CoroutineTaskExecution : MviTaskExecution() {

    internal abstract val job: Job

    /**
     * @inheritdoc
     */
    override fun cancel() {
        job.cancel()
    }

    /**
     * @inheritdoc
     */
    override val isRunning: Boolean
        get() = job.isActive

}
