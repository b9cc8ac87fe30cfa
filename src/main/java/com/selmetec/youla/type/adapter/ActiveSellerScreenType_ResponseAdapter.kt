/*
 * Converts the ActiveSellerScreenType enum to and from its GraphQL string form.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.ActiveSellerScreenType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ActiveSellerScreenType_ResponseAdapter : Adapter<ActiveSellerScreenType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ActiveSellerScreenType {
    // A JSON null fails here with a NullPointerException. Any other string goes to safeValueOf,
    // which decides how unknown values map.
    val rawValue = reader.nextString()!!
    return ActiveSellerScreenType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ActiveSellerScreenType,
  ) {
    // Writes rawValue, which fromJson reads back to the same value.
    writer.value(value.rawValue)
  }
}
