/*
 * Maps a raw string to an entry point by exact name, falling back to UNKNOWN.
 */
package com.vk.superapp.browser.internal.utils.analytics

enum class MiniAppEntryPoint {
    UNKNOWN,
    IM_CHAT_MARUSIA,
    IM_CHAT;

    companion object {
        fun safeValueOf(rawValue: String): MiniAppEntryPoint =
            values().find { it.name == rawValue } ?: UNKNOWN
    }
}
