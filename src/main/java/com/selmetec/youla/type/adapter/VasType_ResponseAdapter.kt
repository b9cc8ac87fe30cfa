/*
 * Converts VasType values to and from plain JSON strings using rawValue and safeValueOf.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.VasType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object VasType_ResponseAdapter : Adapter<VasType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VasType {
    // A JSON null fails on the !!, and every other string is resolved by safeValueOf.
    val rawValue = reader.nextString()!!
    return VasType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VasType,
  ) {
    // Writes the raw string form that fromJson expects.
    writer.value(value.rawValue)
  }
}
