/*
 * Converts EmptyCategoriesMeta to and from JSON. fromJson reads the two string fields, in whatever
 * order they arrive, into nullable locals and then builds the object. toJson writes the same two
 * fields back as name/value pairs.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.StringAdapter

object EmptyCategoriesMetaImpl_ResponseAdapter {
  object EmptyCategoriesMeta : Adapter<com.selmetec.youla.fragment.EmptyCategoriesMeta> {
    /**
     * fromJson relies on this order: index 0 fills title and index 1 fills message.
     */
    val RESPONSE_NAMES = listOf("title", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.EmptyCategoriesMeta {
      var title: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any field the loop never saw is still null, so missingField throws. Both fields are
      // required.
      return com.selmetec.youla.fragment.EmptyCategoriesMeta(
        title = title ?: missingField(reader, "title"),
        message = message ?: missingField(reader, "message")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.EmptyCategoriesMeta
    ) {
      // Writes only the fields, so the caller must already have opened the enclosing object.
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
