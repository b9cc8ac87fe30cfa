/*
 * Turns WorkoutData records into VK Start activity DTOs. Start and end times are converted from
 * milliseconds to whole seconds, and workout types are mapped onto API types. The mapped list is
 * then written into a single Parcel only to log its total byte size. Any failure there is logged,
 * and the list is still returned.
 */
package com.vk.superapp.api.contract.mappers

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.vkStart.dto.VkStartInputActivityDto
import com.vk.api.generated.vkStart.dto.VkStartInputActivityProgressDto
import com.vk.superapp.api.dto.vkworkout.WorkoutData
import com.vk.superapp.core.utils.WebLogger
import java.util.concurrent.TimeUnit

class VkWorkoutMapper {

    fun mapToVkActivityList(data: List<WorkoutData>): List<VkStartInputActivityDto> {
        // A startTime of 90_500 ms becomes startTimeUtc 90, because toSeconds truncates. A null
        // title becomes an empty name, and a null avgPulse becomes hr 0.
        val result = data.map {
            VkStartInputActivityDto(
                id = it.id,
                source = it.source,
                startTimeUtc = TimeUnit.MILLISECONDS.toSeconds(it.startTime).toInt(),
                timezone = it.startTime,
                endTime = it.endTime,
                name = it.title ?: "",
                description = it.description,
                subtype = it.subType,
                activityType = when (it.type) {
                    // This when expression has no else, so it must cover every WorkoutType
                    // constant, and adding a constant needs a new branch here. BIKING is sent as
                    // CYCLING.
                    WorkoutData.WorkoutType.RUNNING -> VkStartInputActivityDto.TypeDto.RUNNING
                    WorkoutData.WorkoutType.BIKING -> VkStartInputActivityDto.TypeDto.CYCLING
                    WorkoutData.WorkoutType.SWIMMING -> VkStartInputActivityDto.TypeDto.SWIMMING
                    WorkoutData.WorkoutType.OTHER -> VkStartInputActivityDto.TypeDto.OTHER
                },
                endTimeUtc = it.endTime?.let { endTime ->
                    TimeUnit.MILLISECONDS.toSeconds(endTime).toInt()
                },
                stats = VkStartInputActivityProgressDto(
                    distance = it.details.distance,
                    calories = it.details.calories,
                    activeTime = it.details.activeTimeSeconds,
                    time = it.details.activeTimeMs,
                    speedAvg = it.details.paceSeconds,
                    hr = it.details.avgPulse ?: 0,
                    ascent = it.details.altitudeGainMeters,
                    cadence = it.details.cadenceSteps
                ),
                dataSource = it.dataSource
            )
        }

        // Measures the parcelled size of the result for logging only
        runCatching {

            // runCatching catches a failed Parcelable cast or write, and finally recycles the
            // parcel on every path.
            val parcel = Parcel.obtain()
            try {
                result.forEach {
                    (it as Parcelable).writeToParcel(parcel, 0)
                }

                // dataSize is the combined size of all DTOs, written one after another into the
                // same parcel.
                WebLogger.d("VkWorkoutMapper workoutDataNativeSize -> ${parcel.dataSize()}")
            } finally {
                parcel.recycle()
            }
        }.onFailure {
            WebLogger.e("VkWorkoutMapper workoutDataNativeSize -> ${it}")
        }

        return result
    }

    companion object
}
