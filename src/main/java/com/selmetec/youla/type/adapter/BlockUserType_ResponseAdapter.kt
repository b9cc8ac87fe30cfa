/*
 * Handles BlockUserType in JSON as a plain string, parsed through safeValueOf and written from
 * rawValue; it keeps no state between calls.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.BlockUserType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object BlockUserType_ResponseAdapter : Adapter<BlockUserType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BlockUserType {
    return BlockUserType.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BlockUserType) {
    // Emits only the string, with no field name; the caller writes any name first.
    writer.value(value.rawValue)
  }
}
