// Stand-in for OK Tracer (ru.ok.tracer, the maker's crash and performance SDK): reports go to the Android log; nothing is uploaded.
package ru.ok.tracer.crash.report

import ru.ok.tracer.AbsTracerConfiguration

class CrashFreeConfiguration private constructor(override val enabled: Boolean) : AbsTracerConfiguration() {
    class Builder {
        private var enabled = true
        fun setEnabled(enabled: Boolean): Builder = apply { this.enabled = enabled }
        fun build(): CrashFreeConfiguration = CrashFreeConfiguration(enabled)
    }
}
