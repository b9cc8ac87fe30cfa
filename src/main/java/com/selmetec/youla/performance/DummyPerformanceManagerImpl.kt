package com.selmetec.youla.performance

/**
 * Performance manager that records nothing. Every call, stopAllTraces included, returns without
 * side effects.
 */
class DummyPerformanceManagerImpl : PerformanceManager {

    override fun startTrace(key: String, attrs: Map<String, String>?) {
        // no op
    }

    override fun stopTrace(key: String) {
        // no op
    }

    override fun startRepeatableTrace(key: String, attrs: Map<String, String>?) {
        // no op
    }

    override fun stopRepeatableTrace(key: String, attrs: Map<String, String>?) {
        // no op
    }

    override fun putAttributes(key: String, attrsMap: Map<String, String>) {
        // no op
    }

    override fun stopAllTraces() {
        // no op
    }
}
