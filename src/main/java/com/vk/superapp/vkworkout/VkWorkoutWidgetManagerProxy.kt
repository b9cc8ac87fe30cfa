/*
 * Declares widget operations for workout sync: fetching the common health client config,
 * scheduling a sync job with a millisecond delay, cancelling it, and showing a widget error state.
 */
package com.vk.superapp.vkworkout

import android.content.Context

interface VkWorkoutWidgetManagerProxy {

    fun fetchHealthCommonClientConfig()

    fun setupSyncJob(delayMillis: Long)

    fun cancelSyncJob()

    fun showWidgetErrorState(context: Context)



    companion object {
        // Each method has an empty body, so calls on STUB do nothing.
        val STUB: VkWorkoutWidgetManagerProxy = object : VkWorkoutWidgetManagerProxy {
            override fun fetchHealthCommonClientConfig() {}

            override fun setupSyncJob(delayMillis: Long) {}
            override fun cancelSyncJob() {}

            override fun showWidgetErrorState(context: Context) {}
        }
    }
}
