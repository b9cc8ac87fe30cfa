/*
 * Serialises Pixels through the JSON keys click and show, each holding a nullable list of strings.
 * fromJson assumes the reader is already inside the object and loops until selectName returns
 * anything except 0 or 1. toJson writes the two pairs in a fixed order and leaves opening and
 * closing the object to the caller.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable

object PixelsImpl_ResponseAdapter {
  object Pixels : Adapter<com.selmetec.youla.fragment.Pixels> {
    /**
     * Index 0 of this list selects click and index 1 selects show in the loop below.
     */
    val RESPONSE_NAMES: List<String> = listOf("click", "show")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.Pixels {
      var click: List<String>? = null
      var show: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A key that is absent or set to JSON null both leave the list null; a repeated key
          // keeps the last list read.
          0 -> click =
              StringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> show =
              StringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Neither field is checked, so {} deserialises to Pixels(null, null).
      return com.selmetec.youla.fragment.Pixels(
        click = click,
        show = show
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.Pixels
    ) {
      // A null value is emitted as JSON null, so both keys always appear in the output.
      writer.name("click")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.click)
      writer.name("show")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.show)
    }
  }
}
