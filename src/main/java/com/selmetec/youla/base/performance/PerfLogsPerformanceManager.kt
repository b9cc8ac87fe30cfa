/*
 * PerformanceManager that only writes start and stop timestamps through perfLog, keeping no state
 * between calls. Attributes, levels and suffixes are accepted but unused. Each call builds a fresh
 * PerfLogsTrace from the key alone.
 */
package com.selmetec.youla.base.performance

class PerfLogsPerformanceManager : PerformanceManager {

    override fun putAttributes(key: String, attrsMap: Map<String, String>) {}

    override fun startRepeatableTrace(key: String, attrs: Map<String, String>?, level: TraceLevel) {
        // A repeatable start logs the same key-start line as startTrace.
        PerfLogsTrace(key = key).start()
    }

    override fun stopAllTraces() {}

    override fun stopRepeatableTrace(key: String, attrs: Map<String, String>?) {
        PerfLogsTrace(key = key).stop()
    }

    /**
     * Both stop methods log key-stop, so log lines alone do not show which kind of trace ended.
     */
    override fun stopTrace(key: String, suffix: String?) {
        PerfLogsTrace(key = key).stop()
    }

    /**
     * Nothing is tracked, so no key is ever reported as active.
     */
    override fun traceIsActive(key: String): Boolean = false

    override fun startTrace(key: String, attrs: Map<String, String>?, level: TraceLevel): PerformanceManager.Trace {
        return PerfLogsTrace(key = key).also { it.start() }
    }

    class PerfLogsTrace(private val key: String) : PerformanceManager.Trace {

        override fun start() {
            perfLog("$key-start")
        }

        override fun stop() {
            perfLog("$key-stop")
        }

        override fun putAttribute(key: String, value: String) {}

        override fun putAttributes(attrsMap: Map<String, String>) {}
    }
}
