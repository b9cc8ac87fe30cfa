/*
 * Gson helpers that unwrap API replies. The two JsonReader versions return just the "response"
 * value via SingleRootResponseDto. The two InputStream versions return the whole RootResponseDto.
 * Each builds a parameterized Type at runtime from the reified T, because a plain class token
 * would lose the generic argument.
 */
package com.vk.common.api.generated

import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.core.RootResponseDto

import java.io.InputStream
import java.io.InputStreamReader

fun Gson.mapToJsonPrimitive(strings: List<String>): List<JsonPrimitive> {
    val result = mutableListOf<JsonPrimitive>()
    strings.forEach {
        // Each string is written with toJson and read back, so "a" becomes a JSON string primitive
        // holding a.
        result.add(fromJson<JsonPrimitive>(toJson(it), JsonPrimitive::class.java))
    }
    return result
}

internal inline fun <reified T : Any> Gson.parse(
    reader: JsonReader
): T {
    return fromJson<SingleRootResponseDto<T>>(
        reader,
        TypeToken.getParameterized(SingleRootResponseDto::class.java, T::class.java).type
    ).response
}

internal inline fun <reified T : Any> Gson.parseList(
    reader: JsonReader
): List<T> {
    return fromJson<SingleRootResponseDto<List<T>>>(
        reader,
        TypeToken.getParameterized(
            SingleRootResponseDto::class.java,
            TypeToken.getParameterized(List::class.java, T::class.java).type
        ).type
    ).response
}

internal inline fun <reified T : Any> Gson.parse(reader: InputStream): RootResponseDto<T> {
    // The stream is not closed here.
    val inputStreamReader = InputStreamReader(reader)
    return fromJson<RootResponseDto<T>>(
        inputStreamReader,
        TypeToken.getParameterized(RootResponseDto::class.java, T::class.java).type
    )
}

internal inline fun <reified T : Any> Gson.parseList(reader: InputStream): RootResponseDto<List<T>> {
    val listType = TypeToken.getParameterized(List::class.java, T::class.java)
    return fromJson<RootResponseDto<List<T>>>(
        InputStreamReader(reader),
        TypeToken.getParameterized(RootResponseDto::class.java, listType.type).type
    )
}
