/*
 * Reads and writes the ScreenProductNotFoundError fragment as JSON, with title and message as its
 * two string fields. fromJson fills locals by matching names against RESPONSE_NAMES and rejects
 * any field still missing. toJson emits the same fields in the same order.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import kotlin.collections.listOf

internal object ScreenProductNotFoundErrorImpl_ResponseAdapter {
  object ScreenProductNotFoundError : Adapter<com.selmetec.youla.fragment.ScreenProductNotFoundError> {
    /**
     * fromJson maps the indexes selectName returns onto this list, with 0 for title and 1 for
     * message. Reordering the list requires reordering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "message"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ScreenProductNotFoundError {
      var title: String? = null
      var message: String? = null
      // A duplicate key replaces the earlier value. The loop stops at the first result that is
      // neither 0 nor 1.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If message never appeared, the elvis operator calls missingField, which throws. No partly
      // filled object is returned.
      return com.selmetec.youla.fragment.ScreenProductNotFoundError(
        title = title ?: missingField(reader, "title"),
        message = message ?: missingField(reader, "message")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ScreenProductNotFoundError
    ) {
      // There is no beginObject or endObject here, so the surrounding object belongs to the
      // caller.
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
