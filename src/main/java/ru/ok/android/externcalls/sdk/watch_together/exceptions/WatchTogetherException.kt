/*
 * Unchecked exception that carries a WatchTogetherError reason, read through getReason, plus an
 * optional message and cause.
 */
package ru.ok.android.externcalls.sdk.watch_together.exceptions

import ru.ok.android.externcalls.sdk.watch_together.WatchTogetherError

class WatchTogetherException @JvmOverloads constructor(
    private val failureReason: WatchTogetherError,
    private val failureMessage: String? = null,
    private val failureCause: Throwable? = null,
) : RuntimeException(failureMessage, failureCause) {
    override val cause: Throwable?
        get() = failureCause

    override val message: String?
        get() = failureMessage

    fun getReason() = failureReason
}
