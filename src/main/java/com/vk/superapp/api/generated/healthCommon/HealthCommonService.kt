/*
 * Builds the healthCommon.getClientConfig request without sending it. The default method creates
 * an InternalApiMethodCall from the method name and two private Gson parsers, adds the optional
 * user id, and returns the call. One parser reads a JsonReader and unwraps the payload. The other
 * reads an InputStream and keeps the root wrapper.
 */
package com.vk.superapp.api.generated.healthCommon

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.healthCommon.dto.HealthCommonClientConfigDto
import com.vk.dto.common.id.UserId
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

interface HealthCommonService {
    fun healthCommonGetClientConfig(userId: UserId? = null): ApiMethodCall<HealthCommonClientConfigDto> {
        val call = InternalApiMethodCall("healthCommon.getClientConfig", { reader ->
            parseHealthCommonClientConfig(reader = reader)
        }, { stream ->
            parseHealthCommonClientConfigRoot(stream = stream)
        })
        // A null userId adds no user_id parameter at all. A non-null id is passed with min = 1L,
        // the same bound stored in USER_ID_MIN.
        userId?.let {
            call.addParam(name = "user_id", value = it, min = 1L)
        }
        return call
    }

    /**
     * TypeToken.getParameterized builds the full generic Type, because erasure hides the type
     * argument from Gson; .response then drops the wrapper.
     */
    private fun parseHealthCommonClientConfig(reader: JsonReader): HealthCommonClientConfigDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<HealthCommonClientConfigDto>>(reader,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, HealthCommonClientConfigDto::class.java).type).response

    private fun parseHealthCommonClientConfigRoot(stream: InputStream): RootResponseDto<HealthCommonClientConfigDto> =
        GsonHolder.gson.fromJson(InputStreamReader(stream),
            TypeToken.getParameterized(RootResponseDto::class.java, HealthCommonClientConfigDto::class.java).type)

    object HealthCommonGetClientConfigRestrictions {
        const val USER_ID_MIN: Long = 1
    }
}
