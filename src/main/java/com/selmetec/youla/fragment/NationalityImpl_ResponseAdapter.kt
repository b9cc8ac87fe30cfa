/*
 * Reads and writes Nationality as JSON name/value pairs inside an object the caller opens and
 * closes. fromJson fills three nullable locals as matching names arrive, in any order, and stops
 * at the first result that is not a listed index. It then requires all three to be present. toJson
 * always writes id, name and order in that sequence.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object NationalityImpl_ResponseAdapter {
  object Nationality : Adapter<com.selmetec.youla.fragment.Nationality> {
    /**
     * Indexes map 0 to id, 1 to name and 2 to order. For {"order":3,"id":7,"name":"A"} the loop
     * sets order, then id, then name, giving Nationality(7, "A", 3), so the key order in the JSON
     * does not matter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "order")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.Nationality {
      var id: Int? = null
      var name: String? = null
      var order: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> order = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of the three left null after the loop makes missingField throw and name that field.
      return com.selmetec.youla.fragment.Nationality(
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
        order = order ?: missingField(reader, "order")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.Nationality
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("order")
      IntAdapter.toJson(writer, customScalarAdapters, value.order)
    }
  }
}
