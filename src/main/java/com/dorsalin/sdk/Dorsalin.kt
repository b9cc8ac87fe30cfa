/*
 * Keeps the analytics SDK's process-wide state in one object. init stores a configuration that
 * every other call requires. Later calls record the customer ids and the push token or write a
 * debug log line, and nothing here sends data. The fields are volatile so that a write on one
 * thread is seen on others, but no sequence of calls is made atomic.
 */
package com.dorsalin.sdk

import android.content.Context
import android.util.Log
import com.dorsalin.sdk.exceptions.UninitializedException
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.dorsalin.sdk.models.PropertiesList

/**
 * Customer analytics. This copy keeps the current customer and logs each tracked event; it sends
 * nothing (no analytics leaves the device). Calls before init throw UninitializedException.
 */
object Dorsalin {

    private const val TAG = "Dorsalin"

    @Volatile
    private var configuration: DorsalinConfiguration? = null

    @Volatile
    private var customerIds: Map<String, String> = emptyMap()

    @Volatile
    var pushToken: String? = null
        private set

    val isInitialized: Boolean get() = configuration != null

    fun init(context: Context, configuration: DorsalinConfiguration) {
        this.configuration = configuration
    }

    private fun checkInitialized() {
        // Only whether init stored a configuration is checked, not what it contains.
        if (configuration == null) throw UninitializedException()
    }

    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) {
        checkInitialized()
        // toMap returns a copy, so later withId calls on the same CustomerIds leave this
        // unchanged. The properties are ignored, and only the id kinds, not their values, reach
        // the log.
        this.customerIds = customerIds.toMap()
        Log.d(TAG, "customer ${this.customerIds.keys}")
    }

    fun trackPushToken(token: String) {
        checkInitialized()
        pushToken = token
    }

    fun trackDeliveredPush(data: Map<String, String>?, timestamp: Double?) {
        checkInitialized()
        // The push data is not used; only the timestamp is logged, and it may print as null.
        Log.d(TAG, "push delivered at $timestamp")
    }

    fun trackClickedPush(data: Map<String, String>?, actionData: Map<String, String>?, timestamp: Double?) {
        checkInitialized()
        Log.d(TAG, "push clicked at $timestamp")
    }

    fun trackEvent(properties: PropertiesList, timestamp: Double?, eventType: String?) {
        checkInitialized()
        Log.d(TAG, "event $eventType at $timestamp")
    }
}
