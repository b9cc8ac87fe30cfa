/*
 * Wraps the callback-based getSelectedDataSource in a suspend function. The caller suspends until
 * the callback delivers a source.
 */
package com.vk.superapp.vkworkout.extensions

import android.content.Context
import com.vk.superapp.vkhealth.permissions.api.SelectedDataSource
import com.vk.superapp.vkworkout.VkWorkoutManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Suppress("unused")
suspend fun VkWorkoutManager.getSelectedDataSourceSuspended(context: Context): SelectedDataSource {
    return suspendCoroutine { continuation ->
        try {
            getSelectedDataSource(context) { source -> continuation.resume(source) }
        } catch (t: Throwable) {
            // Exceptions thrown synchronously by getSelectedDataSource reach the suspended caller
            // this way.
            continuation.resumeWithException(t)
        }
    }
}
