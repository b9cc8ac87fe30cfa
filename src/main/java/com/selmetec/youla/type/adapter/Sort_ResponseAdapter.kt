/*
 * Reads and writes the Sort enum as its raw string, which is how SearchFilter's sort key is
 * written. A JSON null on read throws at the !!, so null handling belongs to a nullable() wrapper.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.Sort
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object Sort_ResponseAdapter : Adapter<Sort> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sort =
      Sort.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Sort
  ) {
    writer.value(value.rawValue)
  }
}
