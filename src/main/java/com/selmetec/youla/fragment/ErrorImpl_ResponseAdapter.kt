/*
 * Converts the single-field Error fragment to and from JSON. fromJson loops until selectName stops
 * matching "message", and toJson writes that one pair.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.StringAdapter

object ErrorImpl_ResponseAdapter {
  object Error : Adapter<com.selmetec.youla.fragment.Error> {
    val RESPONSE_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.Error {
      var message: String? = null
      while (true) {
        // A repeated "message" key overwrites the earlier value, so the last one wins.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without "message" makes missingField throw instead of producing an Error.
      return com.selmetec.youla.fragment.Error(
        message = message ?: missingField(reader, "message")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.Error
    ) {
      // Only the pair is written, so the caller opens and closes the object.
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
