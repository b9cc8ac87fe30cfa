/*
 * Describes one verification method and reports whether falling back from it is allowed once its
 * timeout in seconds has passed since the object was created.
 */
package com.vk.auth.smartflow.api.data

import android.os.SystemClock
import com.vk.superapp.annotations.InternalVkSdkApi
import java.util.concurrent.TimeUnit

@InternalVkSdkApi
class EcosystemVerificationMethod(
    val type: VerificationMethodTypes,
    val timeout: Int,
    val priority: Int,
    val info: String,
    private val canFallback: Boolean
) {
    /**
     * Computed once at construction on the monotonic elapsedRealtime clock, so wall-clock changes
     * don't affect it; timeout 30 puts the deadline 30000 ms after creation.
     */
    private val fallbackAvailableAtMillis: Long =
        SystemClock.elapsedRealtime() + TimeUnit.SECONDS.toMillis(timeout.toLong())

    fun isFallbackAvailable(): Boolean {
        return canFallback && SystemClock.elapsedRealtime() >= fallbackAvailableAtMillis
    }
}
