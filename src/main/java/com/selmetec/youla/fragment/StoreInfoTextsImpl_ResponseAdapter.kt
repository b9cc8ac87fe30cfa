/*
 * Reads and writes StoreInfoTexts as a JSON object with two required string fields. fromJson
 * collects both keys, in whichever order they come, before it builds the model, and toJson writes
 * them back as name, then value.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object StoreInfoTextsImpl_ResponseAdapter {
  object StoreInfoTexts : Adapter<com.selmetec.youla.fragment.StoreInfoTexts> {
    val RESPONSE_NAMES: List<String> = listOf("name", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreInfoTexts {
      var name: String? = null
      var value: String? = null
      // selectName returns 0 for name and 1 for value, so the keys may arrive in either order; a
      // repeated key keeps its last value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both strings are required: an object such as {"name":"x"} reaches missingField for value,
      // which throws.
      return com.selmetec.youla.fragment.StoreInfoTexts(
        name = name ?: missingField(reader, "name"),
        value = value ?: missingField(reader, "value")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreInfoTexts
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
