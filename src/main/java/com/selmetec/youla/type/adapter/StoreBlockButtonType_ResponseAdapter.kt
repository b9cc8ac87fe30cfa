/*
 * Maps StoreBlockButtonType to its raw string in JSON and back.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.StoreBlockButtonType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StoreBlockButtonType_ResponseAdapter : Adapter<StoreBlockButtonType> {
  /**
   * The string is passed to safeValueOf, so that function decides the result for values it does
   * not recognize; a JSON null fails at the !! before that call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoreBlockButtonType = StoreBlockButtonType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreBlockButtonType
  ) {
    // Writes rawValue rather than the Kotlin constant name.
    writer.value(value.rawValue)
  }
}
