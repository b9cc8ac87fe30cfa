/*
 * Converts the title/value fragment between Apollo JSON and its data class. fromJson matches each
 * field name against a fixed list, stores the strings in nullable locals, then builds the class
 * and rejects any absent field. toJson writes the same two fields in a fixed order.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ProductPublicationInfoPropertyImpl_ResponseAdapter {
  object ProductPublicationInfoProperty :
      Adapter<com.selmetec.youla.fragment.ProductPublicationInfoProperty> {
    /**
     * selectName returns an index into this list, so its order must match the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductPublicationInfoProperty {
      var _title: String? = null
      var _value: String? = null
      // Any result other than 0 or 1 ends reading. A repeated name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A null local means the name never appeared, so missingField is reached instead of a value.
      return com.selmetec.youla.fragment.ProductPublicationInfoProperty(
        title = _title ?: missingField(reader, "title"),
        value = _value ?: missingField(reader, "value")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductPublicationInfoProperty
    ) {
      // Neither method begins or ends an object, so the caller must open and close it around this
      // call.
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
