// Stand-in for OK Tracer (ru.ok.tracer, the maker's crash and performance SDK): reports go to the Android log; nothing is uploaded.
package ru.ok.tracer.crash.report

import ru.ok.tracer.AbsTracerConfiguration

class CrashReportConfiguration private constructor(override val enabled: Boolean, val sendAnr: Boolean) : AbsTracerConfiguration() {
    class Builder {
        private var enabled = true
        private var sendAnr = false
        fun setEnabled(enabled: Boolean): Builder = apply { this.enabled = enabled }
        fun setSendAnr(sendAnr: Boolean): Builder = apply { this.sendAnr = sendAnr }
        fun build(): CrashReportConfiguration = CrashReportConfiguration(enabled, sendAnr)
    }
}
