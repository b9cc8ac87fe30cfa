/*
 * Maps the StoreAction fragment to and from JSON as two string fields, slug and title. fromJson
 * reads named values into nullable locals and then builds the data class, failing if either field
 * is absent. toJson writes the fields back in the same order.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import kotlin.collections.listOf

internal object StoreActionImpl_ResponseAdapter {
  object StoreAction : Adapter<com.selmetec.youla.fragment.StoreAction> {
    /**
     * Index 0 means slug and index 1 means title. The branches in fromJson depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "slug",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreAction {
      var slug: String? = null
      var title: String? = null
      // The last occurrence of a repeated key wins, and any non-matching result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A slug or title that is still null here makes missingField throw, so a StoreAction is only
      // returned with both fields set.
      return com.selmetec.youla.fragment.StoreAction(
        slug = slug ?: missingField(reader, "slug"),
        title = title ?: missingField(reader, "title")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreAction
    ) {
      // Only name/value pairs are written, and the enclosing object is opened and closed by the
      // caller.
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
