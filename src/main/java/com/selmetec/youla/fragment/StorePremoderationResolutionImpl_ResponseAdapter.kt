/*
 * Converts the store premoderation resolution fragment between JSON and its data class. fromJson
 * collects four string fields in whatever order the reader yields them and requires three of them,
 * and toJson writes all four back in a fixed order.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object StorePremoderationResolutionImpl_ResponseAdapter {
  object StorePremoderationResolution : Adapter<com.selmetec.youla.fragment.StorePremoderationResolution> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches below map
     * those positions to fields, so reordering here needs matching branch changes.
     */
    val RESPONSE_NAMES: List<String> = listOf("fieldName", "decision", "reason", "rulesUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StorePremoderationResolution {
      var fieldName: String? = null
      var decision: String? = null
      var reason: String? = null
      var rulesUrl: String? = null
      // Loops until selectName stops yielding a listed name, so fields may arrive in any order; a
      // repeated name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> decision = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> reason = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> rulesUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldName, decision and reason are required, and missingField reports the first one
      // absent, while a null rulesUrl is accepted and passed through.
      if (fieldName == null) {
        missingField(reader, "fieldName")
      }
      if (decision == null) {
        missingField(reader, "decision")
      }
      if (reason == null) {
        missingField(reader, "reason")
      }
      return com.selmetec.youla.fragment.StorePremoderationResolution(
        fieldName = fieldName,
        decision = decision,
        reason = reason,
        rulesUrl = rulesUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StorePremoderationResolution
    ) {
      writer.name("fieldName")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldName)

      writer.name("decision")
      StringAdapter.toJson(writer, customScalarAdapters, value.decision)

      writer.name("reason")
      StringAdapter.toJson(writer, customScalarAdapters, value.reason)

      writer.name("rulesUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rulesUrl)
    }
  }
}
