/*
 * Parses CategoryPopularGridStyle from a JSON string via safeValueOf and serializes it back as
 * rawValue.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.CategoryPopularGridStyle
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CategoryPopularGridStyle_ResponseAdapter : Adapter<CategoryPopularGridStyle> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CategoryPopularGridStyle = CategoryPopularGridStyle.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CategoryPopularGridStyle) {
    // Writes a single bare value, so it works both after a field name and as an element written by
    // a list adapter.
    writer.value(value.rawValue)
  }
}
