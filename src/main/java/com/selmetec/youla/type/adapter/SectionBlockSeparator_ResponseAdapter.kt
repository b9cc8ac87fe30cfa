/*
 * Converts the SectionBlockSeparator enum to and from its raw JSON string, using safeValueOf when
 * reading. The !! makes a JSON null throw, so a nullable value must be wrapped with nullable()
 * before it reaches this adapter.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.SectionBlockSeparator
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SectionBlockSeparator_ResponseAdapter : Adapter<SectionBlockSeparator> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionBlockSeparator = SectionBlockSeparator.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionBlockSeparator
  ) {
    writer.value(value.rawValue)
  }
}
