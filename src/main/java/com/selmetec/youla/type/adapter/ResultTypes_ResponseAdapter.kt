/*
 * Reads ResultTypes from a JSON string with safeValueOf and writes it back as the rawValue string.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.ResultTypes
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ResultTypes_ResponseAdapter : Adapter<ResultTypes>  {
  /**
   * Fails with a NullPointerException through the !! if the JSON holds null instead of a string.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ResultTypes = ResultTypes.safeValueOf( reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ResultTypes
  ) {
    writer.value(value.rawValue)
  }
}
