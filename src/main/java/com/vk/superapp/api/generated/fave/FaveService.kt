/*
 * Builds the fave.addApp and fave.removeApp calls, which share one shape. Each sends an app id
 * every time, adds optional ref and track_code strings only when they are non-null, and returns a
 * BaseOkResponseDto. Each call gets a reader parser that unwraps SingleRootResponseDto. It also
 * gets a stream parser that returns the full RootResponseDto through fieldsValidator. Both parsers
 * use GsonHolder.gson.
 */
package com.vk.superapp.api.generated.fave

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import parsing.fieldsValidator
import java.io.InputStream
import java.io.InputStreamReader

interface FaveService {
    fun faveAddApp(
        appId: Int,
        ref: String? = null,
        trackCode: String? = null
    ): ApiMethodCall<BaseOkResponseDto> {
        val built = InternalApiMethodCall(
            "fave.addApp",
            { reader -> parseAddAppResponse(reader) },
            { inputStream -> parseAddAppRoot(inputStream) }
        )
        // The trailing 0 is the same value as FaveAddAppRestrictions.APP_ID_MIN declared below.
        built.addParam("app_id", appId, 0)
        ref?.let { v -> built.addParam("ref", v) }
        trackCode?.let { v -> built.addParam("track_code", v) }
        return built
    }

    fun faveRemoveApp(
        appId: Int,
        ref: String? = null,
        trackCode: String? = null
    ): ApiMethodCall<BaseOkResponseDto> {
        val built = InternalApiMethodCall(
            "fave.removeApp",
            { reader -> parseRemoveAppResponse(reader) },
            { inputStream -> parseRemoveAppRoot(inputStream) }
        )
        // The trailing 0 here matches FaveRemoveAppRestrictions.APP_ID_MIN.
        built.addParam("app_id", appId, 0)
        ref?.let { v -> built.addParam("ref", v) }
        trackCode?.let { v -> built.addParam("track_code", v) }
        return built
    }

    /**
     * Holds the app_id lower bound as a Long, while the methods take an Int. Both restriction
     * objects hold 0.
     */
    object FaveAddAppRestrictions {
        const val APP_ID_MIN: Long = 0L
    }

    object FaveRemoveAppRestrictions {
        const val APP_ID_MIN: Long = 0L
    }

    private fun parseAddAppRoot(inputStream: InputStream): RootResponseDto<BaseOkResponseDto> {
        // The TypeToken subclass keeps BaseOkResponseDto as the generic argument that Gson needs.
        val typeToken = object : TypeToken<RootResponseDto<BaseOkResponseDto>>() {}
        val reader = InputStreamReader(inputStream)
        return fieldsValidator.fromJson(typeToken, GsonHolder.gson, reader, "fromJson(...)") as RootResponseDto<BaseOkResponseDto>
    }

    private fun parseAddAppResponse(reader: JsonReader): BaseOkResponseDto {
        val type = object : TypeToken<SingleRootResponseDto<BaseOkResponseDto>>() {}.type
        // Reads from the given JsonReader and returns only the inner response object.
        val rootDto = GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(reader, type)
        return rootDto.response
    }

    /**
     * The remove parsers mirror the add parsers, since both methods return BaseOkResponseDto.
     */
    private fun parseRemoveAppRoot(inputStream: InputStream): RootResponseDto<BaseOkResponseDto> {
        val typeToken = object : TypeToken<RootResponseDto<BaseOkResponseDto>>() {}
        val reader = InputStreamReader(inputStream)
        return fieldsValidator.fromJson(typeToken, GsonHolder.gson, reader, "fromJson(...)") as RootResponseDto<BaseOkResponseDto>
    }

    private fun parseRemoveAppResponse(reader: JsonReader): BaseOkResponseDto {
        val type = object : TypeToken<SingleRootResponseDto<BaseOkResponseDto>>() {}.type
        val rootDto = GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(reader, type)
        return rootDto.response
    }
}
