/*
 * Turns a Google Fit read response into StepCounterInfo entries and can regroup such entries by
 * calendar period. parseSteps builds one entry for each response bucket from its step and distance
 * data sets. When manual step detection is available, it hands that list to countStepsByInterval
 * with the DAY format. countStepsByInterval uses resolveEndTime to find where each period ends.
 * The object holds no state.
 */
package com.vk.superapp.vkrun

import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.result.DataReadResponse
import com.vk.superapp.api.dto.vkrun.StepCounterInfo
import com.vk.superapp.core.utils.TimeUtils
import com.vk.superapp.vkrun.counter.StepCounterHelper
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

internal object ParseStepsUtil {

    fun countStepsByInterval(
        format: StepCounterHelper.StepsReadFormat,
        fromTime: Long,
        endTime: Long,
        data: List<StepCounterInfo>
    ): List<StepCounterInfo> {
        // The first interval starts at the beginning of the day, week, month or year that contains
        // fromTime, so it may begin before fromTime. HOUR keeps fromTime as it is.
        var startTime: Long = when (format) {
            StepCounterHelper.StepsReadFormat.HOUR -> fromTime
            StepCounterHelper.StepsReadFormat.DAY -> TimeUtils.getStartOfDay(fromTime)
            StepCounterHelper.StepsReadFormat.WEEK -> TimeUtils.getStartOfWeek(fromTime)
            StepCounterHelper.StepsReadFormat.MONTH -> TimeUtils.getStartOfMonth(fromTime)
            StepCounterHelper.StepsReadFormat.YEAR -> TimeUtils.getStartOfYear(fromTime)
        }

        // For HOUR this is endTime itself, so the whole range forms one interval and the loop runs
        // once.
        var intervalEndTime = resolveEndTime(format, fromTime, endTime)

        val result = mutableListOf<StepCounterInfo>()

        // Merges the entries of each consecutive interval into a single entry
        while (true) {

            val currentBucket = mutableListOf<StepCounterInfo>()

            // Each interval rescans the whole data list with bounds inclusive at both ends. The
            // last interval may end after endTime, so entries past endTime but inside that period
            // still count.
            for (step in data) {
                if (startTime <= step.timestamp && intervalEndTime >= step.timestamp) {
                    currentBucket.add(step)
                }
            }

            // An interval with no entries still adds whatever mapListToObject returns for an empty
            // list. For example, DAY from Monday 10:00 to Wednesday 08:00 gives three entries.
            val result1 = StepCounterInfo.mapListToObject(currentBucket)
            result.add(result1)


            // The next interval starts one unit after the previous end. The exit check comes after
            // adding, so at least one interval is always produced, even when fromTime is after
            // endTime.
            startTime = intervalEndTime + 1
            intervalEndTime = resolveEndTime(format, startTime, toTime = endTime)
            if (endTime < startTime) {
                break
            }
        }

        return result
    }

    /**
     * Gives the last instant of the period that contains fromTime. HOUR ignores fromTime and
     * returns toTime.
     */
    private fun resolveEndTime(
        stepsReadFormat: StepCounterHelper.StepsReadFormat,
        fromTime: Long,
        toTime: Long
    ): Long {
        return when (stepsReadFormat) {
            StepCounterHelper.StepsReadFormat.HOUR -> toTime
            StepCounterHelper.StepsReadFormat.DAY -> TimeUtils.getEndOfDay(fromTime)
            StepCounterHelper.StepsReadFormat.WEEK -> TimeUtils.getEndOfWeek(fromTime)
            StepCounterHelper.StepsReadFormat.MONTH -> TimeUtils.getEndOfMonth(fromTime)
            StepCounterHelper.StepsReadFormat.YEAR -> TimeUtils.getEndOfYear(fromTime)
        }
    }

    fun parseSteps(
        response: DataReadResponse,
        fromTime: Long,
        toTime: Long,
        isManualStepsDetectionFeatureAvailable: Boolean
    ): List<StepCounterInfo> {
        val allSteps: MutableList<StepCounterInfo> = ArrayList(response.buckets.size)
        for (bucket in response.buckets) {
            // Counters reset for each bucket. A data type absent from the bucket leaves its values
            // at zero, and a later data set of the same type overwrites an earlier one.
            var steps = 0
            var manualSteps = 0
            var distance = 0F
            var manualDistance = 0F
            for (dataSet in bucket.dataSets) {
                // Any other data type throws IllegalStateException through error(), so the read
                // request must ask only for step count and distance deltas.
                when (dataSet.dataType) {
                    DataType.TYPE_STEP_COUNT_DELTA -> {
                        // Only the first data point of the set is read, and an empty set gives
                        // zero.
                        steps =
                            if (dataSet.dataPoints.isNotEmpty()) dataSet.dataPoints[0].getValue(
                                Field.FIELD_STEPS
                            ).asInt() else 0
                        // Manual steps copy the total only when the first point's original source
                        // stream is named user_input; otherwise they stay zero.
                        if (isManualStepsDetectionFeatureAvailable &&
                            (dataSet.dataPoints.isNotEmpty() && dataSet.dataPoints[0]
                                .originalDataSource.streamName == "user_input")
                        ) {
                            manualSteps = steps
                        }
                    }

                    DataType.TYPE_DISTANCE_DELTA -> {
                        // FIELD_DISTANCE is in metres. Dividing by 10, rounding, then dividing by
                        // 100 gives kilometres to two decimals, for example 1234.5 m → 123.45 →
                        // 123 → 1.23.
                        distance =
                            if (dataSet.dataPoints.isNotEmpty()) (dataSet.dataPoints[0].getValue(
                                Field.FIELD_DISTANCE
                            ).asFloat() / 10).roundToInt() / 100f else 0F
                        if (isManualStepsDetectionFeatureAvailable &&
                            (dataSet.dataPoints.isNotEmpty() && dataSet.dataPoints[0]
                                .originalDataSource.streamName == "user_input")
                        ) {
                            manualDistance = distance
                        }
                    }

                    else -> error("You must not request custom DataTypes, or add handling")
                }
            }
            // Each entry is stamped with its bucket's start in milliseconds, which
            // countStepsByInterval uses to place it in a day.
            val stepInfo = StepCounterInfo(
                steps,
                distance,
                bucket.getStartTime(TimeUnit.MILLISECONDS),
                manualSteps,
                manualDistance
            )
            allSteps.add(stepInfo)
        }
        // With manual detection, entries are merged per calendar day across fromTime..toTime.
        // Otherwise fromTime and toTime go unused and entries keep the response's bucket order.
        return if (isManualStepsDetectionFeatureAvailable) {
           countStepsByInterval(
               StepCounterHelper.StepsReadFormat.DAY,
               fromTime,
               toTime,
               allSteps
           )
        } else {
            allSteps
        }
    }

}
