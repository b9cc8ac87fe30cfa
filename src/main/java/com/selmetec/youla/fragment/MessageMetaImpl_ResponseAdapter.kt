/*
 * Converts MessageMeta to and from JSON one field at a time. fromJson expects the caller to have
 * already opened the object. It stores each recognised name's value in a local until selectName
 * returns something other than a listed index, then builds the value. toJson writes the two
 * name/value pairs in a fixed order and neither opens nor closes the object.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MessageMetaImpl_ResponseAdapter {
  object MessageMeta : Adapter<com.selmetec.youla.fragment.MessageMeta> {
    /**
     * selectName returns positions in this list, so 0 fills title and 1 fills message.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.MessageMeta {
      var title: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field still null here makes missingField throw, so a response without title or message
      // fails instead of getting a default; a repeated key keeps its last value.
      return com.selmetec.youla.fragment.MessageMeta(
        title = title ?: missingField(reader, "title"),
        message = message ?: missingField(reader, "message")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.MessageMeta
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
