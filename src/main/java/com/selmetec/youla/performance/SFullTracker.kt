/*
 * Times the "s_full" trace once per singleton, from startTrace to the first stopTrace. It also
 * forwards these events to GQLTracker to start the before-feed stage and end the compose stage.
 * Three atomic flags record whether a trace was started, whether it has been reported, and whether
 * the session was interrupted.
 */
package com.selmetec.youla.performance

import com.selmetec.youla.domain.provider.AuthStatusProvider
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SFullTracker @Inject constructor(
    private val performanceManager: PerformanceManager,
    private val authStatusProvider: AuthStatusProvider,
    private val gqlTracker: GQLTracker
) {
    private val isInterrupted = AtomicBoolean(false)
    private val isTracking = AtomicBoolean(false)
    private val isTracked = AtomicBoolean(false)

    fun setWasInterrupted() {
        isInterrupted.set(true)
        gqlTracker.beforeFeedInterrupted()
    }

    fun startTrace() {
        gqlTracker.startBeforeFeed()

        if (!isTracked.get()) {
            // getAndSet lets only one caller start the trace while it has not yet been reported.
            if (!isTracking.getAndSet(true)) {
                performanceManager.startTrace(CODE)
            }
        }
    }

    fun stopTrace(isSuccess: Boolean) {
        gqlTracker.stopCompose()

        // getAndSet lets only the first stopTrace report, and every later call only forwards to
        // gqlTracker.
        if (!isTracked.getAndSet(true)) {
            // anon is true if setWasInterrupted was ever called or the user is not authorised. For
            // example, an authorised but interrupted session gives true.
            val isAnon = isInterrupted.get() || !authStatusProvider.isAuthorised()
            performanceManager.putAttributes(CODE,
                mapOf(
                    ANON_KEY to isAnon.toString(),
                    SUCCESS_KEY to isSuccess.toString()
                )
            )
            performanceManager.stopTrace(CODE)
        }
    }

    private companion object {
        private const val CODE = "s_full"
        private const val ANON_KEY = "anon"
        private const val SUCCESS_KEY = "success"
    }
}
