/*
 * Holds one moderation decision for a store field and converts it to and from Apollo response
 * data. The companion's RESPONSE_FIELDS array fixes the order of the five fields. marshaller
 * writes and invoke reads them by index into that one array, so each property's index must match
 * in both places. Only rulesUrl is declared optional.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class StoreFieldModerationResolution(
    val __typename: String,
    val reason: String,
    val fieldName: String,
    val rulesUrl: String?,
    val decision: String
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], this@StoreFieldModerationResolution.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@StoreFieldModerationResolution.reason)
        writer.writeString(RESPONSE_FIELDS[2], this@StoreFieldModerationResolution.fieldName)
        // rulesUrl may be null here, matching its optional flag in RESPONSE_FIELDS.
        writer.writeString(RESPONSE_FIELDS[3], this@StoreFieldModerationResolution.rulesUrl)
        writer.writeString(RESPONSE_FIELDS[4], this@StoreFieldModerationResolution.decision)
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("reason", "reason", null, false, null),
            ResponseField.forString("fieldName", "fieldName", null, false, null),
            ResponseField.forString("rulesUrl", "rulesUrl", null, true, null),
            ResponseField.forString("decision", "decision", null, false, null)
        )

        operator fun invoke(reader: ResponseReader): StoreFieldModerationResolution {
            // The !! makes a missing required field throw NullPointerException instead of
            // producing a partial object.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val reason = reader.readString(RESPONSE_FIELDS[1])!!
            val fieldName = reader.readString(RESPONSE_FIELDS[2])!!
            // No !! here, because rulesUrl is the only field marked optional, so null passes to
            // the constructor.
            val rulesUrl = reader.readString(RESPONSE_FIELDS[3])
            val decision = reader.readString(RESPONSE_FIELDS[4])!!
            return StoreFieldModerationResolution(__typename, reason, fieldName, rulesUrl, decision)
        }
    }
}
