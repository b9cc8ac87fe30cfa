/*
 * Converts a name to CallFeasibilityStatus, returning null instead of propagating any exception
 * from valueOf.
 */
package ru.ok.android.webrtc.utils

import ru.ok.android.webrtc.CallFeasibilityStatus

fun safeValueOf(status: String): CallFeasibilityStatus? {
    return try { CallFeasibilityStatus.valueOf(status) } catch (e: Exception) { null }
}
