/*
 * Turns a JSON string into a BlockButtonStyle with safeValueOf, and a BlockButtonStyle into its
 * rawValue string.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.BlockButtonStyle
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object BlockButtonStyle_ResponseAdapter : Adapter<BlockButtonStyle> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BlockButtonStyle = BlockButtonStyle.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BlockButtonStyle
  ) {
    // Writes a bare value with no name, so any field name must already have been written by the
    // caller.
    writer.value(value.rawValue)
  }
}
