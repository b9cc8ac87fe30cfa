/*
 * Describes the outcome of one sampling profiler run: whether it is worth keeping, how long it
 * took and any extra string properties. The companion factories build the two usual shapes, so
 * callers need not fill every field by hand.
 */
package ru.ok.tracer.profiler.sampling

class ProfilerSamplingRunDescription(
    val isInteresting: Boolean,
    val duration: Int,
    val customProperties: Map<String, String>
) {
    companion object {
        /**
         * Marks a run as interesting; custom properties default to an empty map.
         */
        fun interesting(
            duration: Int,
            customProperties: Map<String, String> = emptyMap()
        ): ProfilerSamplingRunDescription {
            return ProfilerSamplingRunDescription(
                isInteresting = true,
                duration = duration,
                customProperties = customProperties
            )
        }

        /**
         * A run that is not interesting carries a zero duration and no properties, so read
         * isInteresting before trusting duration.
         */
        fun notInteresting(): ProfilerSamplingRunDescription {
            return ProfilerSamplingRunDescription(isInteresting = false, duration = 0, customProperties = emptyMap())
        }
    }
}
