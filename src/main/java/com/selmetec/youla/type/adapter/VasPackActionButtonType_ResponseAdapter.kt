/*
 * Converts VasPackActionButtonType values to and from their raw JSON strings.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.VasPackActionButtonType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object VasPackActionButtonType_ResponseAdapter : Adapter<VasPackActionButtonType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VasPackActionButtonType {
    // A JSON null fails on the !!. Any other string is passed to safeValueOf, which decides how
    // unfamiliar values are mapped.
    val rawValue = reader.nextString()!!
    return VasPackActionButtonType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VasPackActionButtonType,
  ) {
    // Writes the rawValue string, which is the same form fromJson reads.
    writer.value(value.rawValue)
  }
}
