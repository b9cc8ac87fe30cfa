/*
 * Maps the ProductBlockTextBadge fragment to and from JSON. fromJson collects style and title into
 * nullable locals while selectName matches names from RESPONSE_NAMES. It then builds the object,
 * requiring style and allowing a null title. toJson writes both fields in the same order.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.BlockBadgeStyle
import com.selmetec.youla.type.adapter.BlockBadgeStyle_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ProductBlockTextBadgeImpl_ResponseAdapter {
  object ProductBlockTextBadge : Adapter<com.selmetec.youla.fragment.ProductBlockTextBadge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductBlockTextBadge {
      var __style: BlockBadgeStyle? = null
      var __title: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The style is decoded by BlockBadgeStyle_ResponseAdapter rather than read as a plain
          // string.
          0 -> __style = BlockBadgeStyle_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> __title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If no style key was read, missingField raises an error naming it instead of building a
      // badge with a null style; title needs no such check.
      return com.selmetec.youla.fragment.ProductBlockTextBadge(
        style = __style ?: missingField(reader, "style"),
        title = __title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductBlockTextBadge
    ) {
      writer.name("style")
      BlockBadgeStyle_ResponseAdapter.toJson(writer, customScalarAdapters, value.style)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "style",
      "title"
    )}
}
