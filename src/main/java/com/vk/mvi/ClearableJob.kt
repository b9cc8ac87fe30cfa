/*
 * Adapts a coroutine Job to Clearable, so clearing it cancels the job.
 */
package com.vk.mvi

import kotlinx.coroutines.Job

class ClearableJob(
    private val job: Job
) : Clearable {
    override fun clear() {
        job.cancel()
    }
}
