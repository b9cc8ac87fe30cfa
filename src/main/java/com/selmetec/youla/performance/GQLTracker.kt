/*
 * Times the stages of loading the first feed as five one-shot traces: before-feed, load, parse, DB
 * round trip and compose. startLoading ends the before-feed trace and starts load. A failed
 * stopLoading marks every stage that has not started so it can no longer start. trackMap is the
 * only state, so across the singleton's lifetime each key goes from absent to started to stopped
 * at most once.
 */
package com.selmetec.youla.performance

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GQLTracker @Inject constructor(
    private val performanceManager: PerformanceManager
){
    /**
     * Absent means never started. false means started. true means stopped, or blocked by
     * cancelRemainingTraces. Each key is started and stopped at most once.
     */
    private val trackMap = ConcurrentHashMap<String, Boolean>()

    private fun startOneTime(key: String, attrs: Map<String, String>? = null) {
        // putIfAbsent is atomic, so only the first of concurrent callers starts the trace, and a
        // key already set to true by cancelRemainingTraces is skipped.
        if (trackMap.putIfAbsent(key, false) == null) {
            performanceManager.startTrace(key, attrs)
        }
    }

    private fun stopOneTime(key: String, attrs: Map<String, String>? = null) {
        // Skips keys that were never started or were already stopped, and puts the attributes on
        // before stopTrace ends the trace.
        if (trackMap[key] == false) {
            if (attrs != null) {
                performanceManager.putAttributes(key, attrs)
            }

            performanceManager.stopTrace(key)
            trackMap[key] = true
        }
    }

    fun startBeforeFeed() = startOneTime(CODE_BEFORE_FEED_KEY, mapOf("anon" to false.toString()))

    /**
     * Goes straight to performanceManager without checking or changing trackMap.
     */
    fun beforeFeedInterrupted() = performanceManager.putAttributes(CODE_BEFORE_FEED_KEY, mapOf("anon" to true.toString()))

    fun startLoading() {
        stopOneTime(CODE_BEFORE_FEED_KEY)
        startOneTime(CODE_LOAD_KEY)
    }

    fun stopLoading(isSuccess: Boolean) {
        stopOneTime(CODE_LOAD_KEY, mapOf("success" to isSuccess.toString()))

        // After a failed load, the parse, DB and compose stages cannot start later, because
        // cancelRemainingTraces marks every key that has not started.
        if (!isSuccess) {
            cancelRemainingTraces()
        }
    }

    fun startParse(isEmpty: Boolean) = startOneTime(CODE_PARSE_KEY, mapOf("empty" to isEmpty.toString()))

    fun stopParse() = stopOneTime(CODE_PARSE_KEY)

    fun sendDB(isEmpty: Boolean) = startOneTime(CODE_DB_KEY, mapOf("empty" to isEmpty.toString()))

    fun receiveDB() = stopOneTime(CODE_DB_KEY)

    fun startCompose() = startOneTime(CODE_COMPOSE_KEY)

    fun stopCompose() = stopOneTime(CODE_COMPOSE_KEY)

    // Marks traces that were never started so that they will not be started later
    private fun cancelRemainingTraces() {
        listOf(
            CODE_BEFORE_FEED_KEY,
            CODE_LOAD_KEY,
            CODE_PARSE_KEY,
            CODE_DB_KEY,
            CODE_COMPOSE_KEY
        ).forEach {
            // Keys already present keep their state, so a trace that is still running can be
            // stopped normally.
            if (!trackMap.containsKey(it)) {
                trackMap[it] = true
            }
        }
    }

    companion object {
        private const val CODE_BEFORE_FEED_KEY = "gql_s_before_fp"
        private const val CODE_LOAD_KEY = "gql_load_fp"
        private const val CODE_PARSE_KEY = "gql_parse_fp"
        private const val CODE_DB_KEY = "gql_db_round_trip_fp"
        private const val CODE_COMPOSE_KEY = "gql_compose_fp"
    }
}
