@file:JvmName("StatEventsServiceKt")

package com.vk.superapp.api.generated.statEvents

/**
 * Creates a [StatEventsService] that uses the interface's default method implementations.
 */
public fun StatEventsService(): StatEventsService = object : StatEventsService {
}
