/*
 * Builds request objects for two explore API methods. Each object is an InternalApiMethodCall that
 * carries its method name and two parsers made from the private helpers below. One parser reads
 * from a JsonReader and unwraps a SingleRootResponseDto to its response. The other reads a raw
 * InputStream and returns the whole RootResponseDto. Both parsers use the shared GsonHolder.gson
 * instance.
 */
package com.vk.superapp.api.generated.explore

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseUserGroupFieldsDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.explore.dto.ExploreGetWidgetsTestResponseDto
import com.vk.api.generated.superAppShowcase.dto.SuperAppShowcaseQueueEventDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import parsing.fieldsValidator
import java.io.InputStream
import java.io.InputStreamReader

interface ExploreService {
    fun exploreGetWidgetsTest(fields: List<BaseUserGroupFieldsDto>? = null): ApiMethodCall<ExploreGetWidgetsTestResponseDto> {
        val built = InternalApiMethodCall(
            "explore.getWidgetsTest",
            { reader -> parseWidgetsTestResponse(reader) },
            { inputStream -> parseWidgetsTestRoot(inputStream) }
        )
        // A null list leaves out the fields parameter entirely. Otherwise each DTO is reduced to
        // its value property, so an empty list is still passed to addParam as an empty list.
        fields?.let { v -> built.addParam("fields", v.map { it.value }) }
        return built
    }

    fun exploreShowcaseTriggerUpdateByQueue(
        action: String,
        uid: String,
        innerUid: String? = null
    ): ApiMethodCall<SuperAppShowcaseQueueEventDto> {
        val built = InternalApiMethodCall(
            "explore.showcaseTriggerUpdateByQueue",
            { reader -> parseShowcaseTriggerResponse(reader) },
            { inputStream -> parseShowcaseTriggerRoot(inputStream) }
        )
        // action and uid are always added, while inner_uid is added only when it is non-null.
        built.addParam("action", action)
        built.addParam("uid", uid)
        innerUid?.let { v -> built.addParam("inner_uid", v) }
        return built
    }

    private fun parseWidgetsTestRoot(inputStream: InputStream): RootResponseDto<ExploreGetWidgetsTestResponseDto> {
        // The anonymous TypeToken subclass keeps the generic argument of RootResponseDto, which
        // erasure would otherwise drop, so Gson can build the nested DTO type.
        val typeToken = object : TypeToken<RootResponseDto<ExploreGetWidgetsTestResponseDto>>() {}
        val reader = InputStreamReader(inputStream)
        // The result of fieldsValidator.fromJson is cast to the concrete root type this parser
        // declares.
        return fieldsValidator.fromJson(typeToken, GsonHolder.gson, reader, "fromJson(...)") as RootResponseDto<ExploreGetWidgetsTestResponseDto>
    }

    private fun parseWidgetsTestResponse(reader: JsonReader): ExploreGetWidgetsTestResponseDto {
        val type = object : TypeToken<SingleRootResponseDto<ExploreGetWidgetsTestResponseDto>>() {}.type
        // Parses directly from the reader it is given and returns only the response field,
        // dropping the SingleRootResponseDto wrapper.
        val rootDto = GsonHolder.gson.fromJson<SingleRootResponseDto<ExploreGetWidgetsTestResponseDto>>(reader, type)
        return rootDto.response
    }

    /**
     * These follow the same pattern as the widgets parsers, typed for
     * SuperAppShowcaseQueueEventDto.
     */
    private fun parseShowcaseTriggerRoot(inputStream: InputStream): RootResponseDto<SuperAppShowcaseQueueEventDto> {
        val typeToken = object : TypeToken<RootResponseDto<SuperAppShowcaseQueueEventDto>>() {}
        val reader = InputStreamReader(inputStream)
        return fieldsValidator.fromJson(typeToken, GsonHolder.gson, reader, "fromJson(...)") as RootResponseDto<SuperAppShowcaseQueueEventDto>
    }

    private fun parseShowcaseTriggerResponse(reader: JsonReader): SuperAppShowcaseQueueEventDto {
        val type = object : TypeToken<SingleRootResponseDto<SuperAppShowcaseQueueEventDto>>() {}.type
        val rootDto = GsonHolder.gson.fromJson<SingleRootResponseDto<SuperAppShowcaseQueueEventDto>>(reader, type)
        return rootDto.response
    }
}
