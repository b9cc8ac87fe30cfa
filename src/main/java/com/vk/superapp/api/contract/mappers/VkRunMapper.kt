/*
 * Converts VK Run step records both ways between API DTOs and StepCounterInfo models. DTOs hold
 * whole meters and day strings, while the models hold float kilometers and epoch milliseconds.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.vkRun.dto.VkRunStepsListItemDetailsDto
import com.vk.api.generated.vkRun.dto.VkRunStepsListItemDto
import com.vk.external.miniapp.net.vkrun.StepCounterInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VkRunMapper {

    fun mapDtoToStepsCounterInfo(stepsDto: List<VkRunStepsListItemDto>): List<StepCounterInfo> {
        // Each day string is parsed as midnight in the JVM default time zone, so the timestamp is
        // that instant in milliseconds. A missing distance or missing manual steps become zero.
        return stepsDto.map { stepInfo ->
            StepCounterInfo(
                steps = stepInfo.steps,
                distanceKm = stepInfo.distance.fromMToKm(),
                timestamp = dateFormat.parse(stepInfo.date)?.time ?: 0L,
                manualSteps = stepInfo.manualSteps ?: 0,
                manualDistanceKm = stepInfo.manualDistance.fromMToKm()
            )
        }
    }

    fun mapStepsCounterInfoToDto(
        stepsCounterInfo: List<StepCounterInfo>,
        canSendManualData: Boolean
    ): List<VkRunStepsListItemDto> {
        // Manual steps and manual distance are sent as null unless canSendManualData is true.
        // detailInfo is mapped only when present. Kilometers go back to meters by truncation, so
        // 1.2345 km gives 1234 m.
        return stepsCounterInfo.map { stepsCounterInfo ->
            VkRunStepsListItemDto(
                date = dateFormat.format(Date(stepsCounterInfo.timestamp)),
                steps = stepsCounterInfo.steps,
                distance = stepsCounterInfo.distanceKm.fromKmToM(),
                manualSteps = if (canSendManualData) stepsCounterInfo.manualSteps else null,
                manualDistance = if (canSendManualData) stepsCounterInfo.manualDistanceKm.fromKmToM() else null,
                detailInfo = stepsCounterInfo.detailInfo?.map { detailInfo ->
                    VkRunStepsListItemDetailsDto(
                        steps = detailInfo.steps,
                        distance = detailInfo.distanceKm.fromKmToM(),
                        isManual = detailInfo.isManual,
                        sourceId = detailInfo.sourceId
                    )
                }
            )
        }
    }

    companion object {
        /**
         * The getter builds a new SimpleDateFormat on every access, so no formatter instance is
         * shared between calls or threads.
         */
        private val dateFormat: SimpleDateFormat get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        /**
         * Null meters count as zero, and 2500 gives 2.5f.
         */
        fun Int?.fromMToKm() = ((this ?: 0) / 1000f)
        fun Float.fromKmToM() = (this * 1000).toInt()
    }
}
