/*
 * Defines a tracing facade in which callers start and stop named traces, attach string attributes
 * and can end every open trace at once. The companion object itself implements the interface and
 * forwards each call to the single instance set by initialize, so calls such as
 * PerformanceManager.startTrace work statically. initialize must run once, before any other call.
 * The builder it receives collects implementations and yields either the lone one or a composite
 * of them.
 */
package com.selmetec.youla.base.performance

interface PerformanceManager {

    interface Trace {
        fun start()
        fun stop()
        fun putAttribute(key: String, value: String)
        fun putAttributes(attrsMap: Map<String, String>)
    }

    /**
     * Returns null when the companion drops the call for a DISABLED level; otherwise the Trace
     * handle lets the caller add attributes or stop it directly instead of by key.
     */
    fun startTrace(key: String, attrs: Map<String, String>? = null, level: TraceLevel = TraceLevel.defaultTraceLevel): Trace?

    fun stopTrace(key: String, suffix: String? = null)

    fun traceIsActive(key: String): Boolean

    fun startRepeatableTrace(key: String, attrs: Map<String, String>? = null, level: TraceLevel = TraceLevel.defaultTraceLevel)

    fun stopRepeatableTrace(key: String, attrs: Map<String, String>? = null)

    fun stopAllTraces()

    fun putAttributes(key: String, attrsMap: Map<String, String>)

    class Builder {

        private val implementations: MutableList<PerformanceManager> = mutableListOf()

        fun addImplementation(impl: PerformanceManager): Builder = apply {
            implementations += impl
        }

        @PublishedApi
        internal fun build(): PerformanceManager {
            if (implementations.size == 1) return implementations.first()
            else return CompositePerformanceManager(implementations)
        }

    }

    companion object : PerformanceManager {

        @PublishedApi
        @Volatile
        internal var instance: PerformanceManager? = null

        fun initialize(builder: Builder.() -> Unit) {
            if (instance != null) {
                throw IllegalStateException("initialize() must be called only once")
            }
            instance = Builder().apply(builder).build()
        }

        fun get(): PerformanceManager {
            return instance
                ?: throw IllegalArgumentException("initialize() must be called before obtaining PerformanceManager instance")
        }

        override fun startTrace(key: String, attrs: Map<String, String>?, level: TraceLevel): Trace? {
            // DISABLED is filtered here, before the delegate sees the call, so the caller gets
            // null and no trace is started.
            if (level == TraceLevel.DISABLED) return null
            return get().startTrace(key, attrs, level)
        }

        override fun stopTrace(key: String, suffix: String?) {
            get().stopTrace(key, suffix)
        }

        override fun traceIsActive(key: String): Boolean {
            return get().traceIsActive(key)
        }

        override fun startRepeatableTrace(key: String, attrs: Map<String, String>?, level: TraceLevel) {
            if (level == TraceLevel.DISABLED) return
            get().startRepeatableTrace(key, attrs, level)
        }

        override fun stopRepeatableTrace(key: String, attrs: Map<String, String>?) {
            get().stopRepeatableTrace(key, attrs)
        }

        override fun stopAllTraces() {
            get().stopAllTraces()
        }

        override fun putAttributes(key: String, attrsMap: Map<String, String>) {
            get().putAttributes(key, attrsMap)
        }

    }

}
