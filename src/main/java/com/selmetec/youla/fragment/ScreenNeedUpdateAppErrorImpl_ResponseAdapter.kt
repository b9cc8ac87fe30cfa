/*
 * Reads and writes the ScreenNeedUpdateAppError fragment as JSON. fromJson maps title and message
 * by their index in RESPONSE_NAMES, requires both through missingField, and then constructs the
 * data class. toJson emits the two keys in that same order without opening or closing an object,
 * so the caller must do both.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import kotlin.collections.listOf

object ScreenNeedUpdateAppErrorImpl_ResponseAdapter {
  object ScreenNeedUpdateAppError : Adapter<com.selmetec.youla.fragment.ScreenNeedUpdateAppError> {
    val RESPONSE_NAMES: List<String> = listOf("title", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ScreenNeedUpdateAppError {
      var title: String? = null
      var message: String? = null

      // Any selectName result besides 0 or 1 ends the loop, and a key seen twice keeps its last
      // value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Because missingField does not return, the first absent field in the order title, message
      // is the one reported.
      if (title == null) {
        missingField(reader, "title")
      }
      if (message == null) {
        missingField(reader, "message")
      }

      return com.selmetec.youla.fragment.ScreenNeedUpdateAppError(
        title = title,
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ScreenNeedUpdateAppError
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
