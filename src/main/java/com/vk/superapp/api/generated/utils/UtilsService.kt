/*
 * Builds request objects for the two utils name methods and parses their responses with Gson. Each
 * public method adds its non-null name fields as parameters and hands InternalApiMethodCall a pair
 * of parsers, then returns the call without sending it. The private helpers are reached only
 * through those parser lambdas. The JsonReader parser returns just the unwrapped payload, while
 * the InputStream parser returns the whole RootResponseDto wrapper.
 */
package com.vk.superapp.api.generated.utils

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.utils.dto.UtilsGuessUserSexResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

/** Generated service methods for the "utils" section. */
public interface UtilsService {
    /**
     * Any of the three name parts may be left null, and only the non-null ones become request
     * parameters, so a call with no arguments adds no parameters at all.
     */
    public fun utilsCheckUserName(
        firstName: String? = null,
        lastName: String? = null,
        fullName: String? = null,
    ): ApiMethodCall<BaseOkResponseDto> {
        // The second and third arguments are the JsonReader and InputStream parsers defined below;
        // which of them runs is decided inside InternalApiMethodCall.
        val call = InternalApiMethodCall(
            "utils.checkUserName",
            { reader -> parseCheckUserNameBody(reader) },
            { stream -> parseCheckUserNameStream(stream) },
        )
        firstName?.let { param -> call.addParam("first_name", param) }
        lastName?.let { param -> call.addParam("last_name", param) }
        fullName?.let { param -> call.addParam("full_name", param) }
        return call
    }

    /**
     * Parameters are handled exactly as in utilsCheckUserName; only the method name and the
     * response type produced by the parsers differ.
     */
    public fun utilsGuessUserSex(
        firstName: String? = null,
        lastName: String? = null,
        fullName: String? = null,
    ): ApiMethodCall<UtilsGuessUserSexResponseDto> {
        val call = InternalApiMethodCall(
            "utils.guessUserSex",
            { reader -> parseGuessUserSexBody(reader) },
            { stream -> parseGuessUserSexStream(stream) },
        )
        firstName?.let { param -> call.addParam("first_name", param) }
        lastName?.let { param -> call.addParam("last_name", param) }
        fullName?.let { param -> call.addParam("full_name", param) }
        return call
    }

    /**
     * The type is built with TypeToken.getParameterized because Gson cannot recover
     * BaseOkResponseDto from the erased RootResponseDto class on its own.
     */
    private fun parseCheckUserNameStream(stream: InputStream): RootResponseDto<BaseOkResponseDto> {
        return GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(
            InputStreamReader(stream),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type,
        )
    }

    /**
     * Reads a SingleRootResponseDto envelope and returns only its response field, so the caller
     * sees just the payload.
     */
    private fun parseCheckUserNameBody(reader: JsonReader): BaseOkResponseDto {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
            reader,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type,
        ).response
    }

    private fun parseGuessUserSexStream(stream: InputStream): RootResponseDto<UtilsGuessUserSexResponseDto> {
        return GsonHolder.gson.fromJson<RootResponseDto<UtilsGuessUserSexResponseDto>>(
            InputStreamReader(stream),
            TypeToken.getParameterized(RootResponseDto::class.java, UtilsGuessUserSexResponseDto::class.java).type,
        )
    }

    private fun parseGuessUserSexBody(reader: JsonReader): UtilsGuessUserSexResponseDto {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<UtilsGuessUserSexResponseDto>>(
            reader,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, UtilsGuessUserSexResponseDto::class.java).type,
        ).response
    }
}
