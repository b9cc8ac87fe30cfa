package com.selmetec.youla.utils.ktx

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Возвращает null, если поля нет или оно равно JsonNull
 */
fun JsonObject.getNullable(memberName: String): JsonElement? {
    // Callers cannot tell a missing member from one set to JSON null.
    return get(memberName)?.let {
        when {
            it.isJsonNull -> null
            else -> it
        }
    }
}
