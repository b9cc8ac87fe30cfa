/*
 * Holds timing values for one app, identified by appId.
 */
package com.vk.superapp.api.dto.app

data class AppMetrics(
    val appId: Long,
    val startTime: Long,
    val loadTime: Long,
    val dnsLookupTime: Long,
    val renderTime: Long,
    val appInitTime: Long,
)
