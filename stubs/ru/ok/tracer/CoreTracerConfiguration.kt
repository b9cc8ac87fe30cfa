// Stand-in for OK Tracer (ru.ok.tracer, the maker's crash and performance SDK): reports go to the Android log; nothing is uploaded.
package ru.ok.tracer

/**
 * The tracer's common settings; get() gives the ones in use (the defaults until a configuration is built).
 */
class CoreTracerConfiguration private constructor(
    val customAppKey: String?,
    val debugUpload: Boolean
) : AbsTracerConfiguration() {

    class Builder {
        private var customAppKey: String? = null
        private var debugUpload = false

        fun setCustomAppKey(appKey: String?): Builder = apply { customAppKey = appKey }

        fun setDebugUpload(debugUpload: Boolean): Builder = apply { this.debugUpload = debugUpload }

        fun build(): CoreTracerConfiguration = CoreTracerConfiguration(customAppKey, debugUpload).also { current = it }
    }

    companion object {
        @Volatile
        private var current = CoreTracerConfiguration(null, false)

        @JvmStatic
        fun get(): CoreTracerConfiguration = current
    }
}
