package com.vk.superapp.browser.internal.data

/**
 * Colors and icon style of the system bars.
 */
data class SystemBarsConfig(
    val statusColor: Int?,
    val useLightIcons: Boolean,
    val navColor: Int?
)
