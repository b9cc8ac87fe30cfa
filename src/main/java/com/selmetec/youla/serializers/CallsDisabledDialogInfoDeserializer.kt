/*
 * Builds a CallsDisabledDialogInfo from a Gson JSON object by reading title, text, timestamp,
 * gmt_offset and expires_after, then choosing the constructor by whether received_at is present.
 */
package com.selmetec.youla.serializers

import com.selmetec.youla.models.CallsDisabledDialogInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CallsDisabledDialogInfoDeserializer : JsonDeserializer<CallsDisabledDialogInfo> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CallsDisabledDialogInfo {
        val obj = json.asJsonObject
        val title = obj["title"].asString
        val text = obj["text"].asString
        val timestamp = obj["timestamp"].asLong
        val gmtOffset = obj["gmt_offset"].asString
        val expiresAfter = obj["expires_after"].asLong
        // Every key except received_at must be present and non-null, or the read fails with an
        // exception; without received_at the five-argument constructor is used.
        return if (obj.keySet().contains("received_at")) CallsDisabledDialogInfo(
            title,
            text,
            timestamp,
            gmtOffset,
            expiresAfter,
            obj["received_at"].asLong
        ) else
            CallsDisabledDialogInfo(title, text, timestamp, gmtOffset, expiresAfter)
    }
}
