/*
 * Fans every PerformanceManager call out to a list of implementations in list order, so several
 * trace backends can be driven as one. Calls that return nothing are forwarded to each
 * implementation. traceIsActive reports true when any implementation does. startTrace collects the
 * traces that each backend returns into a CompositeTrace, which in turn forwards putAttribute,
 * putAttributes, start and stop to every collected trace.
 */
package com.selmetec.youla.base.performance

class CompositePerformanceManager(private val implementations: List<PerformanceManager>) : PerformanceManager {

    override fun putAttributes(key: String, attrsMap: Map<String, String>) {
        implementations.forEach { it.putAttributes(key, attrsMap) }
    }

    override fun startRepeatableTrace(key: String, attrs: Map<String, String>?, level: TraceLevel) {
        implementations.forEach { it.startRepeatableTrace(key, attrs, level) }
    }

    override fun stopAllTraces() {
        implementations.forEach { it.stopAllTraces() }
    }

    override fun stopRepeatableTrace(key: String, attrs: Map<String, String>?) {
        implementations.forEach { it.stopRepeatableTrace(key, attrs) }
    }

    override fun stopTrace(key: String, suffix: String?) {
        implementations.forEach { it.stopTrace(key, suffix) }
    }

    override fun traceIsActive(key: String): Boolean {
        // any stops at the first implementation that reports the key as active, so later ones are
        // not asked.
        return implementations.any { it.traceIsActive(key) }
    }

    override fun startTrace(key: String, attrs: Map<String, String>?, level: TraceLevel): CompositeTrace {
        // mapNotNull drops implementations that return no trace; if none return one, the composite
        // wraps an empty list and its calls do nothing.
        val traces: List<PerformanceManager.Trace> = implementations.mapNotNull { it.startTrace(key, attrs, level) }
        return CompositeTrace(traces)
    }

    class CompositeTrace(private val traces: List<PerformanceManager.Trace>) : PerformanceManager.Trace {
        override fun putAttribute(key: String, value: String) {
            traces.forEach { it.putAttribute(key, value) }
        }

        override fun putAttributes(attrsMap: Map<String, String>) {
            traces.forEach { it.putAttributes(attrsMap) }
        }

        override fun start() {
            traces.forEach { it.start() }
        }

        override fun stop() {
            traces.forEach { it.stop() }
        }
    }
}
