/*
 * Converts the ProductDescription fragment between JSON and its data class with one Apollo
 * Adapter. fromJson walks the current JSON object, keeping id and description in local variables
 * until the loop ends, then requires both. toJson writes the same two fields in RESPONSE_NAMES
 * order and opens no object itself, so the caller must already have begun one.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ProductDescriptionImpl_ResponseAdapter {
  object ProductDescription : Adapter<com.selmetec.youla.fragment.ProductDescription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductDescription {
      var id: String? = null
      var description: String? = null
      while (true) {
        // selectName gives a key's position in RESPONSE_NAMES, so 0 means id and 1 means
        // description; any other result ends the loop, and a repeated key simply overwrites the
        // earlier value.
        when (reader.selectName(ProductDescription.RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field never seen stays null and missingField throws, so {"id":"7"} alone fails on
      // description rather than producing an empty string.
      return com.selmetec.youla.fragment.ProductDescription(
        id = id ?: missingField(reader, "id"),
        description = description ?: missingField(reader, "description")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductDescription,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    /**
     * The branch numbers in fromJson are positions in this list, so its order must match them.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "description")
  }
}
