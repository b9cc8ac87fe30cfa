/*
 * Maps a comma-separated toggle string to a session validation behavior, or to null when the
 * toggle is missing or unrecognized.
 */
package com.vk.auth.main.verify

internal class ValidateSessionBehaviorResolver {

    private companion object {

        const val SYNC_VALUE = "1"

        const val ASYNC_VALUE = "2"

        const val SPLIT_DELIMITER = ","

        const val DEFAULT_MAX_WAIT_TIMEOUT_MS = 1_000L
    }

    fun resolveBehavior(
        toggleValue: String?
    ): ValidateSessionBehavior? {
        val decomposedValue = toggleValue
            ?.takeUnless { it.isBlank() }?.split(SPLIT_DELIMITER)?.takeIf { it.isNotEmpty() }

        // Only the first field picks the mode: "1,500" gives Sync, "2,500" gives Async(500), "2"
        // or "2,x" falls back to Async(1000), and null, blank or "3" give null.
        return when (decomposedValue?.getOrNull(0)) {
            SYNC_VALUE -> ValidateSessionBehavior.Sync
            ASYNC_VALUE -> {
                ValidateSessionBehavior.Async(
                    decomposedValue.getOrNull(1)?.toLongOrNull()
                        ?: DEFAULT_MAX_WAIT_TIMEOUT_MS
                )
            }

            else -> null
        }
    }
}
