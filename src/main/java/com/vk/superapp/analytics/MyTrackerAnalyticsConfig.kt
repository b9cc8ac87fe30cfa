/*
 * Settings for MyTrackerAnalytics: the tracker id, whether to initialise the SDK, and the
 * event-name prefix.
 */
package com.vk.superapp.analytics

data class MyTrackerAnalyticsConfig(
    val trackerId: String? = null,
    val shouldInitialize: Boolean = true,
    val trackingDisabled: Boolean = false,
    val eventsNamePrefix: String = "SAK_"
)
