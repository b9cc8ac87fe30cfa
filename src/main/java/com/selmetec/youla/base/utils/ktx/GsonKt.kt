/*
 * Reads a Gson object member, returning null both when the member is absent and when it is JSON
 * null.
 */
package com.selmetec.youla.base.utils.ktx

import com.google.gson.JsonElement
import com.google.gson.JsonObject

fun JsonObject.getNullable(memberName: String): JsonElement? {
    val member = get(memberName)
    return when (member == null || member.isJsonNull) {
        true -> null
        false -> member
    }
}
