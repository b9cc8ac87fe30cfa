/*
 * Declares the money.getAuthData call and builds it through InternalApiMethodCall with two
 * parsers: the JsonReader parser decodes a SingleRootResponseDto wrapper and yields only its
 * response, while the InputStream parser decodes a RootResponseDto wrapper and yields it whole.
 * Both use the shared GsonHolder.gson and build a parameterized Type at run time, because Kotlin
 * generic arguments are erased and Gson needs the inner DTO class to decode the wrapper.
 */
package com.vk.superapp.api.generated.money

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.money.dto.MoneyGetAuthDataResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

interface MoneyService {
    fun moneyGetAuthData(): ApiMethodCall<MoneyGetAuthDataResponseDto?>

    /**
     * Holds the call-building body as a function that takes the service, so implementations
     * forward here instead of repeating it.
     */
    public object DefaultImpls {
        public fun moneyGetAuthData(service: MoneyService): ApiMethodCall<MoneyGetAuthDataResponseDto?> =
            InternalApiMethodCall("money.getAuthData",
            { reader: JsonReader ->
                val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, MoneyGetAuthDataResponseDto::class.java).type
                val gson: Gson = GsonHolder.gson
                gson.fromJson<SingleRootResponseDto<MoneyGetAuthDataResponseDto?>>(reader, type).response
            },{ stream: InputStream ->
                val type = TypeToken.getParameterized(RootResponseDto::class.java, MoneyGetAuthDataResponseDto::class.java).type
                val gson: Gson = GsonHolder.gson
                // Unlike the reader parser, the wrapper itself is returned here, not its response
                // field.
                gson.fromJson<RootResponseDto<MoneyGetAuthDataResponseDto?>>(InputStreamReader(stream), type)
            })

    }
}
