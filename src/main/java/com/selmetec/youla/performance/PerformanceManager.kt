/*
 * Contract for named traces: start one with optional attributes, add attributes while it runs, and
 * stop it. Repeatable variants and a stop-all call are also declared.
 */
package com.selmetec.youla.performance

interface PerformanceManager {
    fun startTrace(key: String, attrs: Map<String, String>? = null)

    fun putAttributes(key: String, attrsMap: Map<String, String>)

    fun stopTrace(key: String)

    fun startRepeatableTrace(key: String, attrs: Map<String, String>? = null)

    fun stopRepeatableTrace(key: String, attrs: Map<String, String>? = null)

    fun stopAllTraces()
}
