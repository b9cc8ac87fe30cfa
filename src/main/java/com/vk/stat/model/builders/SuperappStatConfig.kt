/*
 * Holds the fixed app and device values for sak events, plus a user id provider that
 * SakEventBuilder calls at each build.
 */
package com.vk.stat.model.builders

data class SuperappStatConfig(
    val sakVersion: String,
    val packageName: String,
    val appId: Int,
    val deviceId: String,
    val userIdProvider: () -> Long?
)
