/*
 * Builds request objects for two restore API methods that take a numeric code, one confirming an
 * instant auth by notification and one fetching its info. Each public method wraps the method name
 * and two parser lambdas in an InternalApiMethodCall, attaches parameters, and hands the call back
 * without executing it. The private readers turn a JSON reader or a raw stream into the typed
 * result through the shared GsonHolder.gson. One kind unwraps the response field, and the other
 * keeps the whole root envelope.
 */
package com.vk.superapp.api.generated.restore

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.restore.dto.RestoreConfirmInstantAuthByNotifyIsConfirmedDto
import com.vk.api.generated.restore.dto.RestoreGetInstantAuthByNotifyInfoResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Every interface method has a body, so an empty anonymous object is a complete implementation.
 */
public fun RestoreService(): RestoreService = object : RestoreService {}

public interface RestoreService {
    public fun restoreConfirmInstantAuthByNotify(
        code: Int,
        isConfirmed: RestoreConfirmInstantAuthByNotifyIsConfirmedDto? = null,
    ): ApiMethodCall<Int> {
        val apiCall = InternalApiMethodCall<Int>(
            "restore.confirmInstantAuthByNotify",
            { reader -> readIntResponse(reader) },
            { body -> readIntRootResponse(body) },
        )
        // Third argument is the minimum allowed value
        apiCall.addParam("code", code, 1)
        // When isConfirmed is null, the is_confirmed parameter is left out entirely rather than
        // sent empty; otherwise its value field is sent.
        isConfirmed?.let {
            apiCall.addParam("is_confirmed", it.value)
        }
        return apiCall
    }

    public fun restoreGetInstantAuthByNotifyInfo(code: Int): ApiMethodCall<RestoreGetInstantAuthByNotifyInfoResponseDto> {
        val apiCall = InternalApiMethodCall<RestoreGetInstantAuthByNotifyInfoResponseDto>(
            "restore.getInstantAuthByNotifyInfo",
            { reader -> readInfoResponse(reader) },
            { body -> readInfoRootResponse(body) },
        )
        apiCall.addParam("code", code, 1)
        return apiCall
    }
    /**
     * CODE_MIN matches the literal 1 passed alongside the code parameter in both request builders.
     */
    public object RestoreConfirmInstantAuthByNotifyRestrictions {

        public const val CODE_MIN: Long = 1

        public const val IS_CONFIRMED_MIN: Long = 0
    }

    public object RestoreGetInstantAuthByNotifyInfoRestrictions {
        public const val CODE_MIN: Long = 1
    }

    private fun readIntResponse(reader: JsonReader): Int {
        // javaObjectType gives the boxed Integer, since a generic type argument cannot be the
        // primitive int. The parameterized Type tells Gson what to build the response field as,
        // which erased generics alone would not convey.
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, Int::class.javaObjectType).type
        return (GsonHolder.gson.fromJson(reader, type) as SingleRootResponseDto<Int>).response
    }

    private fun readIntRootResponse(body: InputStream): RootResponseDto<Int> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, Int::class.javaObjectType).type
        return GsonHolder.gson.fromJson(InputStreamReader(body), type)
    }

    private fun readInfoRootResponse(body: InputStream): RootResponseDto<RestoreGetInstantAuthByNotifyInfoResponseDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, RestoreGetInstantAuthByNotifyInfoResponseDto::class.java).type
        return GsonHolder.gson.fromJson(InputStreamReader(body), type)
    }

    private fun readInfoResponse(reader: JsonReader): RestoreGetInstantAuthByNotifyInfoResponseDto {
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, RestoreGetInstantAuthByNotifyInfoResponseDto::class.java).type
        return (GsonHolder.gson.fromJson(reader, type) as SingleRootResponseDto<RestoreGetInstantAuthByNotifyInfoResponseDto>).response
    }
}
