// Stand-in for Google Fit's DataReadRequest (play-services-fitness): what a history read asks for.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit

class DataReadRequest private constructor(
    val aggregates: Map<DataType, DataType>,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val bucketDurationMs: Long,
) {
    class Builder {
        private val aggregates = LinkedHashMap<DataType, DataType>()
        private var startTimeMs = 0L
        private var endTimeMs = 0L
        private var bucketDurationMs = 0L

        fun aggregate(input: DataType, output: DataType): Builder = apply { aggregates[input] = output }

        fun setTimeRange(start: Long, end: Long, unit: TimeUnit): Builder = apply {
            startTimeMs = unit.toMillis(start)
            endTimeMs = unit.toMillis(end)
        }

        fun bucketByTime(duration: Int, unit: TimeUnit): Builder = apply { bucketDurationMs = unit.toMillis(duration.toLong()) }

        /**
         * Does nothing here; in Google Fit it lets the read also query the server's data.
         */
        fun enableServerQueries(): Builder = this

        fun build(): DataReadRequest = DataReadRequest(aggregates, startTimeMs, endTimeMs, bucketDurationMs)
    }
}
