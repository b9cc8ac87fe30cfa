@file:JvmName("StatsServiceKt")

package com.vk.superapp.api.generated.stats

/**
 * Creates a [StatsService] that uses the interface's default method implementations.
 */
public fun StatsService(): StatsService = object : StatsService {
}
