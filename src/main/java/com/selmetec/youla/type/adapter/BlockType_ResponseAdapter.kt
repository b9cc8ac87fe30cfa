/*
 * Encodes and decodes BlockType as a JSON string: rawValue on the way out, safeValueOf on the way
 * in.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.BlockType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object BlockType_ResponseAdapter : Adapter<BlockType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockType {
    // Consumes exactly one token; a null result from nextString() trips the !! and throws.
    return BlockType.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BlockType) {
    writer.value(value.rawValue)
  }
}
