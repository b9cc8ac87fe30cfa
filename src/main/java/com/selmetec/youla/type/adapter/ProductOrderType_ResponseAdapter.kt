/*
 * Reads a ProductOrderType from a JSON string via safeValueOf and writes it back as its rawValue
 * string, so the enum always travels as a bare JSON string.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.ProductOrderType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductOrderType_ResponseAdapter : Adapter<ProductOrderType>  {
  /**
   * The !! means a null string fails here with a NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductOrderType = ProductOrderType.safeValueOf( reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductOrderType
  ) {
    writer.value(value.rawValue)
  }
}
