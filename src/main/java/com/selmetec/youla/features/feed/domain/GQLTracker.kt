/*
 * Times the feed's startup stages (before the feed, loading, parsing and composing) as named
 * PerformanceManager traces. All calls share one traceStates map, and the class is a singleton, so
 * that state lasts for the whole process. Each key can start at most once and is stopped only
 * while it is still running. startLoading ends the before-feed trace, so the expected order is
 * startBeforeFeedCasa, then startLoading, then stopLoading. A failed load marks every trace that
 * never started as finished, so none of them can start afterwards.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.base.performance.TraceLevel
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GQLTracker @Inject constructor(
    private val performanceManager: PerformanceManager
) {
    // false while a trace is running, true once it has been stopped
    private val traceStates = ConcurrentHashMap<String, Boolean>()

    /**
     * Writes true only for keys that have no entry yet, so startTrace's putIfAbsent then refuses
     * them. A trace that is running keeps its false value and can still be stopped.
     */
    private fun registerTraces() {
        setOf(
            "gql_s_before_fp_casa",
            "gql_load_fp",
            "gql_parse_fp",
            "gql_compose_fp"
        ).forEach {
            if (!traceStates.containsKey(it)) {
                traceStates[it] = true
            }
        }
    }

    private fun startTrace(
        key: String,
        attrs: Map<String, String>? = null,
        traceLevel: TraceLevel = TraceLevel.defaultTraceLevel
    ) {
        // putIfAbsent returns null only when the key had no entry, so a key that is running or
        // finished never starts again.
        if (traceStates.putIfAbsent(key, false) == null) {
            performanceManager.startTrace(key, attrs, traceLevel)
        }
    }

    private fun stopTrace(key: String, attrs: Map<String, String>? = null) {
        // A missing key gives null, not false, so a trace that never started is not stopped.
        if (traceStates[key] == false) {
            if (attrs != null) {
                performanceManager.putAttributes(key, attrs)
            }
            performanceManager.stopTrace(key)
            traceStates[key] = true
        }
    }

    /**
     * The interruption attribute is put whether or not the trace is running; the stop happens only
     * if it is.
     */
    fun beforeFeedInterrupted() {
        performanceManager.putAttributes(
            "gql_s_before_fp_casa",
            mapOf("trace_interrupted" to "true")
        )
        stopTrace("gql_s_before_fp_casa")
    }

    fun startBeforeFeedCasa() {
        startTrace(
            "gql_s_before_fp_casa",
            traceLevel = TraceLevel.PROFILING_SECTION
        )
    }

    fun startCompose() {
        startTrace("gql_compose_fp")
    }

    fun startLoading() {
        stopTrace("gql_s_before_fp_casa")
        startTrace(
            "gql_load_fp",
            traceLevel = TraceLevel.PROFILING_SECTION
        )
    }

    fun startParse() {
        startTrace("gql_parse_fp")
    }

    fun stopCompose() {
        stopTrace("gql_compose_fp")
    }

    fun stopLoading(isSuccess: Boolean) {
        stopTrace("gql_load_fp", mapOf("success" to isSuccess.toString()))

        // After a failed load, the parse and compose traces are blocked if they have not begun.
        if (!isSuccess) {
            registerTraces()
        }
    }

    fun stopParse(isEmpty: Boolean) {
        stopTrace("gql_parse_fp", mapOf("empty" to isEmpty.toString()))
    }
}
