/*
 * Stops two performance traces, s_full and s_full_trim, at most once each. Both are tagged with
 * whether the user counts as anonymous. State is kept in atomic flags shared between the calls.
 * stopTrimTrace reports the success value last passed to stopTrace, or false if stopTrace has not
 * been called yet.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.domain.provider.AuthStatusProvider

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class SFullTracker @Inject constructor(
    private val performanceManager: PerformanceManager,
    private val authStatusProviderProvide: Provider<AuthStatusProvider>,
    private val gqlTracker: GQLTracker
) {
    /**
     * Resolved on first access only. Because of the && short-circuit below, it is never fetched
     * while wasInterrupted is true.
     */
    private val authStatusProvider: AuthStatusProvider by lazy {
        authStatusProviderProvide.get()
    }

    private val wasInterrupted = AtomicBoolean(false)
    private val fullTraceStopped = AtomicBoolean(false)
    private val fullTraceSuccess = AtomicBoolean(false)
    private val trimTraceStopped = AtomicBoolean(false)

    fun setWasInterrupted() {
        wasInterrupted.set(true)
        gqlTracker.beforeFeedInterrupted()
    }

    fun stopTrace(isSuccess: Boolean) {
        // stopCompose and the success flag run on every call, even after the trace has been
        // stopped, so a later call still changes the success that stopTrimTrace reports.
        gqlTracker.stopCompose()
        fullTraceSuccess.set(isSuccess)
        if (!fullTraceStopped.getAndSet(true)) {
            // anon is true when the feed was interrupted or the user is not authorised. For
            // example, an authorised user with wasInterrupted set gives anon = true.
            val anon = !(!wasInterrupted.get() && authStatusProvider.isAuthorised())

            performanceManager.putAttributes(
                "s_full",
                mapOf(
                    "anon" to anon.toString(),
                    "success" to isSuccess.toString()
                )
            )
            performanceManager.stopTrace(
                "s_full",
                suffix =
                if (isSuccess) "success"
                else "fail"
            )
        }
    }

    fun stopTrimTrace(isBackground: Boolean) {
        // getAndSet makes only the first caller report, even under concurrent calls; is_background
        // comes from that first call.
        if (!trimTraceStopped.getAndSet(true)) {
            val anon = !(!wasInterrupted.get() && authStatusProvider.isAuthorised())

            performanceManager.putAttributes(
                "s_full_trim",
                mapOf(
                    "is_background" to isBackground.toString(),
                    "anon" to anon.toString(),
                    "success" to fullTraceSuccess.get().toString()
                )
            )
            performanceManager.stopTrace(
                "s_full_trim"
            )
        }
    }
}
