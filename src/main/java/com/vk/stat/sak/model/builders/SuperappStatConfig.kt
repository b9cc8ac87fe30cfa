/*
 * Groups app, device and version identifiers with a callback returning the nullable user id.
 */
package com.vk.stat.sak.model.builders

data class SuperappStatConfig(
    val sakVersion: String,
    val packageName: String,
    val appId: Int,
    val deviceId: String,
    val userIdProvider: () -> Long?
)
