/*
 * Builds the store.getReplenishBalanceLink call as an interface default method, so the object
 * returned by the factory below needs no overrides. The call gets two private parsers. One unwraps
 * the response field from a JsonReader. The other reads the whole root object from a stream. Both
 * use Any, so Gson yields its untyped tree of maps, lists and primitives.
 */
package com.vk.superapp.api.generated.store

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

@Suppress("FunctionName", "KotlinRedundantDiagnosticSuppress")
public interface StoreService {
    public fun storeGetReplenishBalanceLink(noInapp: Boolean? = null): ApiMethodCall<Any> =
        InternalApiMethodCall(
            "store.getReplenishBalanceLink",
            { it.readSingleObject() },
            { it.readRootObject() },
        ).apply {
            // The no_inapp flag is added only when a value is given; null leaves it off the
            // request entirely.
            noInapp?.let { addParam("no_inapp", it) }
        }

    private fun InputStream.readRootObject(): RootResponseDto<Any> = with(GsonHolder.gson) {
        fromJson(
            InputStreamReader(this@readRootObject),
            TypeToken.getParameterized(RootResponseDto::class.java, Any::class.java).type
        )
    }

    private fun JsonReader.readSingleObject(): Any = with(GsonHolder.gson) {
        fromJson<SingleRootResponseDto<Any>>(
            this@readSingleObject,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, Any::class.java).type
        ).response
    }
}

public fun StoreService(): StoreService = object : StoreService {}
