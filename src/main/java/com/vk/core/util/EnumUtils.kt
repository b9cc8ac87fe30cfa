/*
 * Converts a string to an enum constant by upper-casing it with the US locale. A null or unknown
 * name gives null, or the given fallback.
 */
package com.vk.core.util

import java.util.Locale

@Suppress("NOTHING_TO_INLINE")
object EnumUtils {

    inline fun <reified T : Enum<T>> safeValueOf(type: String?): T? {
        return try {
            enumValueOf<T>(type?.uppercase(Locale.US) ?: return null)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    inline fun <reified T : Enum<T>> safeValueOf(type: String?, fallback: T): T {
        return try {
            enumValueOf<T>(type?.uppercase(Locale.US) ?: return fallback)
        } catch (e: IllegalArgumentException) {
            null
        } ?: fallback
    }
}
