/*
 * Reads a BlockBadgeStyle from one JSON string via safeValueOf and writes it back as rawValue; the
 * object holds no state.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.BlockBadgeStyle
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object BlockBadgeStyle_ResponseAdapter : Adapter<BlockBadgeStyle> {
  /**
   * The !! makes a null string fail with NullPointerException instead of reaching safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BlockBadgeStyle = BlockBadgeStyle.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BlockBadgeStyle
  ) {
    writer.value(value.rawValue)
  }
}
