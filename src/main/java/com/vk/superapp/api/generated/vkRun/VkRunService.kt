/*
 * Builds ApiMethodCall objects for the vkRun step-tracking methods: reading the client config and
 * stats, importing a list of step records and setting one day's steps. Each public builder creates
 * an InternalApiMethodCall with its method name and two parsers from the private helpers below. It
 * then adds required parameters unconditionally and optional ones only when they are non-null. The
 * steps_list and details payloads are turned into JSON strings with the shared GsonHolder
 * instance, while range and permissions are passed as lists. The Restrictions objects hold the
 * same bounds as the literal numbers passed to addParam.
 */
package com.vk.superapp.api.generated.vkRun

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.vkRun.dto.VkRunClientConfigDto
import com.vk.api.generated.vkRun.dto.VkRunGetStatsTypeDto
import com.vk.api.generated.vkRun.dto.VkRunImportSourceDto
import com.vk.api.generated.vkRun.dto.VkRunSetStepsResponseDto
import com.vk.api.generated.vkRun.dto.VkRunSetStepsSourceDto
import com.vk.api.generated.vkRun.dto.VkRunStatsListItemDto
import com.vk.api.generated.vkRun.dto.VkRunStepsListItemDto
import com.vk.dto.common.id.UserId
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

/** Generated service methods for the "vkRun" section. */
public interface VkRunService {
    /**
     * userId is passed with a lower bound of 1L, the same value as
     * VkRunGetClientConfigRestrictions.USER_ID_MIN, and is left out entirely when null.
     */
    public fun vkRunGetClientConfig(userId: UserId? = null): ApiMethodCall<VkRunClientConfigDto> {
        val call = InternalApiMethodCall(
            "vkRun.getClientConfig",
            { reader -> parseClientConfigBody(reader) },
            { stream -> parseClientConfigStream(stream) },
        )
        userId?.let { param -> call.addParam("user_id", param, 1L) }
        return call
    }

    /**
     * range is the only required argument and is always added; type is sent as its value property
     * rather than as the enum itself.
     */
    public fun vkRunGetStats(
        range: List<String>,
        type: VkRunGetStatsTypeDto? = null,
        userId: UserId? = null,
    ): ApiMethodCall<List<VkRunStatsListItemDto>> {
        val call = InternalApiMethodCall(
            "vkRun.getStats",
            { reader -> parseStatsBody(reader) },
            { stream -> parseStatsStream(stream) },
        )
        call.addParam("range", range)
        type?.let { param -> call.addParam("type", param.value) }
        userId?.let { param -> call.addParam("user_id", param, 1L) }
        return call
    }

    /**
     * stepsList is required and is sent as a single JSON string, unlike permissions, which goes to
     * addParam as a list.
     */
    public fun vkRunImport(
        stepsList: List<VkRunStepsListItemDto>,
        userId: UserId? = null,
        source: VkRunImportSourceDto? = null,
        permissions: List<String>? = null,
    ): ApiMethodCall<List<VkRunStepsListItemDto>> {
        val call = InternalApiMethodCall(
            "vkRun.import",
            { reader -> parseImportBody(reader) },
            { stream -> parseImportStream(stream) },
        )
        // The whole list becomes one JSON string parameter; an empty list serializes to "[]" and
        // is still sent.
        call.addParam("steps_list", GsonHolder.gson.toJson(stepsList))
        userId?.let { param -> call.addParam("user_id", param, 1L) }
        source?.let { param -> call.addParam("source", param.value) }
        permissions?.let { param -> call.addParam("permissions", param) }
        return call
    }

    /**
     * date, steps and distance are required; the other six arguments are optional and are skipped
     * when null.
     */
    public fun vkRunSetSteps(
        date: String,
        steps: Int,
        distance: Int,
        manualSteps: Int? = null,
        manualDistance: Int? = null,
        userId: UserId? = null,
        source: VkRunSetStepsSourceDto? = null,
        details: List<JsonObject>? = null,
        permissions: List<String>? = null,
    ): ApiMethodCall<VkRunSetStepsResponseDto> {
        val call = InternalApiMethodCall(
            "vkRun.setSteps",
            { reader -> parseSetStepsBody(reader) },
            { stream -> parseSetStepsStream(stream) },
        )
        // The minimum and maximum length are both 10, matching DATE_MIN_LENGTH and
        // DATE_MAX_LENGTH, so only a 10-character string fits the stated range.
        call.addParam("date", date, 10, 10)
        // The bounds 0..200000 for steps and 0..100000 for distance mirror STEPS_MIN/MAX and
        // DISTANCE_MIN/MAX; for example, 250000 steps falls outside the declared range.
        call.addParam("steps", steps, 0, 200000)
        call.addParam("distance", distance, 0, 100000)
        // When present, the manual_* counterparts reuse the same ranges as steps and distance.
        manualSteps?.let { param -> call.addParam("manual_steps", param, 0, 200000) }
        manualDistance?.let { param -> call.addParam("manual_distance", param, 0, 100000) }
        userId?.let { param -> call.addParam("user_id", param, 1L) }
        source?.let { param -> call.addParam("source", param.value) }
        // The whole list of JsonObject is serialized into one JSON string, the same way steps_list
        // is in vkRunImport.
        details?.let { param -> call.addParam("details", GsonHolder.gson.toJson(param)) }
        permissions?.let { param -> call.addParam("permissions", param) }
        return call
    }

    /**
     * Stream parsers return the full RootResponseDto wrapper rather than only the payload.
     */
    private fun parseClientConfigStream(stream: InputStream): RootResponseDto<VkRunClientConfigDto> {
        return GsonHolder.gson.fromJson<RootResponseDto<VkRunClientConfigDto>>(
            InputStreamReader(stream),
            TypeToken.getParameterized(RootResponseDto::class.java, VkRunClientConfigDto::class.java).type,
        )
    }

    /**
     * Body parsers read a SingleRootResponseDto and return only its response field.
     */
    private fun parseClientConfigBody(reader: JsonReader): VkRunClientConfigDto {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<VkRunClientConfigDto>>(
            reader,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, VkRunClientConfigDto::class.java).type,
        ).response
    }

    /**
     * The List type is built first and then used as RootResponseDto's type argument, giving
     * RootResponseDto<List<VkRunStatsListItemDto>>, so Gson creates VkRunStatsListItemDto elements
     * instead of generic maps.
     */
    private fun parseStatsStream(stream: InputStream): RootResponseDto<List<VkRunStatsListItemDto>> {
        val listType = TypeToken.getParameterized(List::class.java, VkRunStatsListItemDto::class.java)
        return GsonHolder.gson.fromJson<RootResponseDto<List<VkRunStatsListItemDto>>>(
            InputStreamReader(stream),
            TypeToken.getParameterized(RootResponseDto::class.java, listType.type).type,
        )
    }

    /**
     * Uses the same nesting as parseStatsStream, built inline, with the List type as the argument
     * to SingleRootResponseDto.
     */
    private fun parseStatsBody(reader: JsonReader): List<VkRunStatsListItemDto> {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<List<VkRunStatsListItemDto>>>(
            reader,
            TypeToken.getParameterized(
                SingleRootResponseDto::class.java,
                TypeToken.getParameterized(List::class.java, VkRunStatsListItemDto::class.java).type,
            ).type,
        ).response
    }

    /**
     * Mirrors parseStatsStream with VkRunStepsListItemDto, the same element type vkRunImport sends
     * in steps_list.
     */
    private fun parseImportStream(stream: InputStream): RootResponseDto<List<VkRunStepsListItemDto>> {
        val listType = TypeToken.getParameterized(List::class.java, VkRunStepsListItemDto::class.java)
        return GsonHolder.gson.fromJson<RootResponseDto<List<VkRunStepsListItemDto>>>(
            InputStreamReader(stream),
            TypeToken.getParameterized(RootResponseDto::class.java, listType.type).type,
        )
    }

    private fun parseImportBody(reader: JsonReader): List<VkRunStepsListItemDto> {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<List<VkRunStepsListItemDto>>>(
            reader,
            TypeToken.getParameterized(
                SingleRootResponseDto::class.java,
                TypeToken.getParameterized(List::class.java, VkRunStepsListItemDto::class.java).type,
            ).type,
        ).response
    }

    private fun parseSetStepsStream(stream: InputStream): RootResponseDto<VkRunSetStepsResponseDto> {
        return GsonHolder.gson.fromJson<RootResponseDto<VkRunSetStepsResponseDto>>(
            InputStreamReader(stream),
            TypeToken.getParameterized(RootResponseDto::class.java, VkRunSetStepsResponseDto::class.java).type,
        )
    }

    private fun parseSetStepsBody(reader: JsonReader): VkRunSetStepsResponseDto {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<VkRunSetStepsResponseDto>>(
            reader,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, VkRunSetStepsResponseDto::class.java).type,
        ).response
    }

    /**
     * Each Restrictions object exposes, as constants, the bounds its method passes to addParam;
     * all four objects share USER_ID_MIN = 1.
     */
    public object VkRunGetClientConfigRestrictions {
        /** Minimum allowed value for userId is 1. */
        public const val USER_ID_MIN: Long = 1
    }

    public object VkRunGetStatsRestrictions {
        /** Minimum allowed value for userId is 1. */
        public const val USER_ID_MIN: Long = 1
    }

    public object VkRunImportRestrictions {
        /** Minimum allowed value for userId is 1. */
        public const val USER_ID_MIN: Long = 1
    }

    /**
     * Holds every bound used in vkRunSetSteps; changing a literal in that method without updating
     * the matching constant here makes the two disagree.
     */
    public object VkRunSetStepsRestrictions {
        /** The minimum allowed length for date is 10. */
        public const val DATE_MIN_LENGTH: Int = 10

        /** The maximum allowed length for date is 10. */
        public const val DATE_MAX_LENGTH: Int = 10
        /** Minimum allowed value for steps is 0. */
        public const val STEPS_MIN: Long = 0

        /** Maximum allowed value for steps is 200000. */
        public const val STEPS_MAX: Long = 200000
        /** Minimum allowed value for distance is 0. */
        public const val DISTANCE_MIN: Long = 0

        /** Maximum allowed value for distance is 100000. */
        public const val DISTANCE_MAX: Long = 100000
        /** Minimum allowed value for manualSteps is 0. */
        public const val MANUAL_STEPS_MIN: Long = 0

        /** Maximum allowed value for manualSteps is 200000. */
        public const val MANUAL_STEPS_MAX: Long = 200000
        /** Minimum allowed value for manualDistance is 0. */
        public const val MANUAL_DISTANCE_MIN: Long = 0

        /** Maximum allowed value for manualDistance is 100000. */
        public const val MANUAL_DISTANCE_MAX: Long = 100000
        /** Minimum allowed value for userId is 1. */
        public const val USER_ID_MIN: Long = 1
    }
}
