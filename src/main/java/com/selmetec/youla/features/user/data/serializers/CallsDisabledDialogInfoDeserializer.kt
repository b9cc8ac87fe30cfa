/*
 * Builds a CallsDisabledDialogInfo from a Gson object that has five required fields and an
 * optional received_at.
 */
package com.selmetec.youla.features.user.data.serializers

import com.selmetec.youla.data.model.CallsDisabledDialogInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CallsDisabledDialogInfoDeserializer : JsonDeserializer<CallsDisabledDialogInfo> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): CallsDisabledDialogInfo {
        // A non-object input makes asJsonObject throw, and a missing required key yields a null
        // element, so the asString or asLong call on it fails instead of defaulting.
        val callsDisabledDialogInfoJson = json.asJsonObject
        val title = callsDisabledDialogInfoJson["title"].asString
        val text = callsDisabledDialogInfoJson["text"].asString
        val timestamp = callsDisabledDialogInfoJson["timestamp"].asLong
        val gmtOffset = callsDisabledDialogInfoJson["gmt_offset"].asString
        val expiresAfter = callsDisabledDialogInfoJson["expires_after"].asLong
        // Key presence alone picks the constructor, so an explicit null received_at still enters
        // this branch and fails in asLong.
        return if (callsDisabledDialogInfoJson.keySet().contains("received_at")) {
            val receivedAt = callsDisabledDialogInfoJson["received_at"].asLong
            CallsDisabledDialogInfo(title, text, timestamp, gmtOffset, expiresAfter, receivedAt)
        } else {
            CallsDisabledDialogInfo(title, text, timestamp, gmtOffset, expiresAfter)
        }
    }
}
