package com.vk.superapp.browser.internal.data

/**
 * Status and navigation bar colors with the status bar style string a mini app asked for. A null
 * color leaves that bar's color as it is.
 */
data class StatusNavBarConfig(
    val statusColor: Int?,
    val style: String,
    val navColor: Int?
)
