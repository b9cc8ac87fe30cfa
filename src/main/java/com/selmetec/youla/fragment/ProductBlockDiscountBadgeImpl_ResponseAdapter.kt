/*
 * Reads and writes the ProductBlockDiscountBadge fragment with Apollo's JSON reader and writer.
 * Its only field, title, is nullable, so fromJson never fails on a missing key and the result
 * simply carries null.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductBlockDiscountBadgeImpl_ResponseAdapter {
  object ProductBlockDiscountBadge : Adapter<com.selmetec.youla.fragment.ProductBlockDiscountBadge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductBlockDiscountBadge {
      var __title: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.selmetec.youla.fragment.ProductBlockDiscountBadge(
        title = __title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductBlockDiscountBadge
    ) {
      // Only the name/value pair is written here, with no beginObject or endObject, so the caller
      // must already have an object open on the writer.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "title"
    )}
}
