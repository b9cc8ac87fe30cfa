/*
 * Holds an app id, its optional track code and whether it came from cache.
 */
package com.vk.superapp.core.perf

data class AppPerfInfo(
    val appId: Long,
    val trackCode: String? = null,
    val fromCache: Boolean = false
)
