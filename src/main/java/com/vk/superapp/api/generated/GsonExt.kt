/*
 * Gson helpers that deserialize API replies through type tokens built at run time from the reified
 * type argument, since a plain generic call would lose T to erasure. The JsonReader versions
 * unwrap the "response" field and return only the payload, while the InputStream versions return
 * the whole RootResponseDto.
 */
package com.vk.superapp.api.generated

import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.core.RootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

fun Gson.mapToJsonPrimitive(strings: List<String>): List<JsonPrimitive> {
    return strings.map {
        // Serializing and then parsing back yields a string primitive: for a, the JSON text is "a"
        // in quotes, which reads back as a JsonPrimitive holding a.
        fromJson(toJson(it), JsonPrimitive::class.java)
    }
}

inline fun <reified T> Gson.parse(reader: JsonReader): T {
    return fromJson<SingleRootResponseDto<T>>(
        reader, TypeToken.getParameterized(SingleRootResponseDto::class.java, T::class.java).type
    ).response
}

inline fun <reified T> Gson.parseList(reader: JsonReader): List<T> {
    // The List<T> type is built first so it can be nested as the wrapper's type argument.
    val type = TypeToken.getParameterized(List::class.java, T::class.java).type
    return fromJson<SingleRootResponseDto<List<T>>>(
        reader, TypeToken.getParameterized(SingleRootResponseDto::class.java, type).type
    ).response
}

inline fun <reified T> Gson.parse(reader: InputStream): RootResponseDto<T> {
    return fromJson(
        InputStreamReader(reader), TypeToken.getParameterized(RootResponseDto::class.java, T::class.java).type
    )
}

inline fun <reified T> Gson.parseList(reader: InputStream): RootResponseDto<List<T>> {
    val type = TypeToken.getParameterized(List::class.java, T::class.java).type
    return fromJson(
        InputStreamReader(reader), TypeToken.getParameterized(RootResponseDto::class.java, type).type
    )
}
