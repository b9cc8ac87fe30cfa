package com.vk.mvi.executor.coroutines

import kotlinx.coroutines.Job

class CoroutineNonCancellableTaskExecution internal constructor(
    override val id: Long,
    private val originalJob: Job
) : CoroutineTaskExecution() {

    override val isCancelable = false

    override val isRunning: Boolean
        get() = originalJob.isActive

    // A fresh job on every access, so cancelling it never touches the original one.
    override val job: Job
        get() = Job()

    /**
     * No-op, so the original job always runs to the end. Its completion is still reported to the
     * manager.
     */
    override fun cancel() {
        // nop
    }

}
