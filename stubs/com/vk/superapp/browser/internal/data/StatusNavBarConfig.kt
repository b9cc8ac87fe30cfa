// Stand-in for the maker's SuperApp SDK status and navigation bar look a mini app asks for (com.vk.superapp.browser.internal.data.StatusNavBarConfig),
// from its callers: the colors (null keeps the current one) and the status bar style name.
package com.vk.superapp.browser.internal.data

data class StatusNavBarConfig(
    val statusColor: Int?,
    val style: String?,
    val navColor: Int?,
)
