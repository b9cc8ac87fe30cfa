/*
 * Converts a store edit field option between JSON and StoreEditFieldOption, requiring both name
 * and value. StoreEditField's Option adapter calls this one after rewinding, so it reads the same
 * element that was already scanned for __typename.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object StoreEditFieldOptionImpl_ResponseAdapter {

  object StoreEditFieldOption : Adapter<com.selmetec.youla.fragment.StoreEditFieldOption> {
    /**
     * An index of 0 maps to name and 1 to value; the cases in fromJson depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreEditFieldOption {
      var name: String? = null
      var value: String? = null
      // The loop stops on the first result from selectName that is neither 0 nor 1. A repeated key
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a missing name or value makes missingField throw rather than
      // return a partial option.
      return com.selmetec.youla.fragment.StoreEditFieldOption(
        name = name ?: missingField(reader, "name"),
        value = value ?: missingField(reader, "value")
      )
    }

    /**
     * Writes only the two keys; the surrounding object is opened and closed by the caller, and may
     * already hold __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreEditFieldOption) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.`value`)
    }
  }
}
