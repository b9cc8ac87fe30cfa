/*
 * Wraps the launched Job directly, so cancelling this execution cancels that Job and isRunning
 * mirrors its isActive flag.
 */
package com.vk.mvi.executor.coroutines

import kotlinx.coroutines.Job

class CoroutineTaskExecutionImpl internal constructor(
    override val id: Long,
    override val job: Job
) : CoroutineTaskExecution() {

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
