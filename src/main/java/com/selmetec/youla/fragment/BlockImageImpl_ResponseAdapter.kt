/*
 * Parses and writes the BlockImage fragment, whose one field, url, must be present and non-null.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object BlockImageImpl_ResponseAdapter {
  object BlockImage : Adapter<com.selmetec.youla.fragment.BlockImage> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.BlockImage {
      var url: String? = null
      // Loops until selectName returns an index other than 0; a repeated url key keeps the last
      // value read.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If no url key was read, missingField fails the parse instead of building the object,
      // because url is non-null in BlockImage.
      return com.selmetec.youla.fragment.BlockImage(
        url = url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.BlockImage
    ) {
      // Writes only the field name and value; the enclosing object braces are left to the caller.
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
