/*
 * Maps Pixel to and from the JSON keys clickUrls and showUrls. Each list goes through
 * StringAdapter wrapped in list() and nullable(), so a list of strings or JSON null is accepted.
 * fromJson reads inside an already-open object until selectName returns something other than 0 or
 * 1. toJson emits both keys without opening or closing the object.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable

object PixelImpl_ResponseAdapter {
  object Pixel : Adapter<com.selmetec.youla.fragment.Pixel> {
    val RESPONSE_NAMES: List<String> = listOf("clickUrls", "showUrls")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.Pixel {
      var clickUrls: List<String>? = null
      var showUrls: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing key and an explicit JSON null both leave clickUrls null, so the result
          // cannot tell them apart.
          0 -> clickUrls =
              StringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> showUrls =
              StringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check because both lists are optional; an empty object yields
      // Pixel(null, null).
      return com.selmetec.youla.fragment.Pixel(
        clickUrls = clickUrls,
        showUrls = showUrls
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.Pixel
    ) {
      // A null list is written as JSON null rather than left out, so the output always contains
      // both keys.
      writer.name("clickUrls")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.clickUrls)
      writer.name("showUrls")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.showUrls)
    }
  }
}
