/*
 * Pairs serialized event data with its platform; empty data means no event was produced.
 */
package com.vk.stat.utils

data class EventData(
    val data: String,
    val platform: Platform
)
