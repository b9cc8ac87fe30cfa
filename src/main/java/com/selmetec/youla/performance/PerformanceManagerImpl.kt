/*
 * Backs PerformanceManager with Firebase Performance traces kept in a map by key, so at most one
 * trace per key runs at a time. startTrace creates and starts a trace only when none exists for
 * the key. putAttributes writes onto the running trace. stopTrace adds the PerfParamsProvider
 * values, then stops and removes the trace. All map access goes through lock.
 */
package com.selmetec.youla.performance

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import timber.log.Timber
import java.util.HashMap

class PerformanceManagerImpl(
    private val firebasePerformance: FirebasePerformance,
    private val perfParamsProvider: PerfParamsProvider
) : PerformanceManager {
    private val tracesMap = HashMap<String, Trace>()
    private val lock = Any()

    override fun startTrace(key: String, attrs: Map<String, String>?) {
        try {
            // The second check under the same lock catches a trace that another thread started
            // between the two locked reads.
            if (synchronized(lock) { tracesMap[key] } == null) {
                synchronized(lock) {
                    if (tracesMap[key] == null) {

                        val trace = firebasePerformance.newTrace(key)
                        if (attrs != null) {
                            for ((k, v) in attrs) {
                                log("PerformanceManager", "trace start with attrs - $key | key - $k | value - $v")
                                trace.putAttribute(k, v)
                            }
                        }
                        log("PerformanceManager", "trace started - $key")
                        trace.start()
                        // The map entry is written only after start succeeds, so a failure in
                        // newTrace, putAttribute or start leaves no entry for the key.
                        tracesMap[key] = trace
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun putAttributes(key: String, attrsMap: Map<String, String>) {
        // Only the lookup is locked, and a key with no running trace is silently ignored.
        val trace = synchronized(lock) { tracesMap[key] }

        if (trace != null) {
            for ((k, v) in attrsMap) {
                log("PerformanceManager", "trace putAttrs - $key | key - $k | value - $v")
                trace.putAttribute(k, v)
            }
        }
    }

    override fun stopTrace(key: String) {
        synchronized(lock) {
            // Null values from get are dropped because putAttributes takes only non-null strings.
            // This runs before the removal so that the trace is still in the map, and the
            // reentrant lock lets putAttributes lock again.
            putAttributes(key, perfParamsProvider.get().mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
            tracesMap.remove(key)?.let {
                it.stop()
                log("PerformanceManager", "trace stopped - $key")
            }
        }
    }

    /**
     * Has an empty body, so every log call does nothing.
     */
    private fun log(key: String, value: String) {
    }
}
