/*
 * Converts StoreBlockButtonPage to and from JSON for Apollo: fromJson collects fields by their
 * index in RESPONSE_NAMES, then builds the object, and toJson writes the same two fields in order.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object StoreBlockButtonPageImpl_ResponseAdapter {
  object StoreBlockButtonPage : Adapter<com.selmetec.youla.fragment.StoreBlockButtonPage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockButtonPage {
      var _id: String? = null
      var title: String? = null

      while (true) {
        // selectName gives 0 for "id" and 1 for "title"; any other value, such as -1, ends the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either field never arrived, missingField raises an error; if a key repeats, its last
      // value wins.
      return com.selmetec.youla.fragment.StoreBlockButtonPage(
        id = _id ?: missingField(reader, ("id")),
        title = title ?: missingField(reader, ("title"))
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockButtonPage
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    /**
     * The order here must match the indices 0 and 1 used in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title")
  }
}
