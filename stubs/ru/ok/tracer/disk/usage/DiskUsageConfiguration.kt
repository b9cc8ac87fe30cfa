// Stand-in for OK Tracer (ru.ok.tracer, the maker's crash and performance SDK): reports go to the Android log; nothing is uploaded.
package ru.ok.tracer.disk.usage

import ru.ok.tracer.AbsTracerConfiguration

class DiskUsageConfiguration private constructor(
    override val enabled: Boolean,
    val probability: Long,
    val interestingSize: Long
) : AbsTracerConfiguration() {
    class Builder {
        private var enabled = true
        private var probability = 1L
        private var interestingSize = Long.MAX_VALUE
        fun setEnabled(enabled: Boolean): Builder = apply { this.enabled = enabled }
        fun setProbability(probability: Long): Builder = apply { this.probability = probability }
        fun setInterestingSize(size: Long): Builder = apply { interestingSize = size }
        fun build(): DiskUsageConfiguration = DiskUsageConfiguration(enabled, probability, interestingSize)
    }
}
