package com.vk.superapp.core.vendor

import android.content.Context
import androidx.annotation.WorkerThread

/**
 * Class-provider that provides deviceId.
 *
 */
interface SuperappDeviceIdProvider {
    /**
     * Actual deviceId
     */
    val deviceId: String?

    /**
     * Name under which the deviceId will be send to statistics
     */
    val statsKey: String

    /**
     * Initializing deviceIdProvider
     * This function is called on a worker thread
     *
     * @param context The context with which it is created
     */
    @WorkerThread
    fun init(context: Context)
}
