/*
 * Converts the ScreenProductNotAvailableError fragment to and from JSON. fromJson collects the
 * title and message strings into nullable locals while scanning the object, then builds the data
 * class. toJson writes the same two fields back. Both methods rely on the field order fixed in
 * RESPONSE_NAMES.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import kotlin.collections.listOf

internal object ScreenProductNotAvailableErrorImpl_ResponseAdapter {
  object ScreenProductNotAvailableError : Adapter<com.selmetec.youla.fragment.ScreenProductNotAvailableError> {
    /**
     * The position in this list is the index selectName returns: 0 is title and 1 is message. The
     * when branches in fromJson depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "message"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ScreenProductNotAvailableError {
      var title: String? = null
      var message: String? = null
      // A repeated key overwrites its local, so the last value wins. Any selectName result other
      // than 0 or 1 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. For example, input of {"title":"X"} leaves message null, so
      // missingField throws instead of returning a value.
      return com.selmetec.youla.fragment.ScreenProductNotAvailableError(
        title = title ?: missingField(reader, "title"),
        message = message ?: missingField(reader, "message")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ScreenProductNotAvailableError
    ) {
      // Only the name/value pairs are written here, so the caller must open the enclosing JSON
      // object before this call and close it afterwards.
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
