/*
 * Turns a JSON string into a ProductStatus through safeValueOf and writes a ProductStatus back out
 * as its rawValue string.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.ProductStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductStatus_ResponseAdapter : Adapter<ProductStatus>  {
  /**
   * The !! requires a non-null string and throws a NullPointerException on a JSON null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductStatus = ProductStatus.safeValueOf( reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductStatus
  ) {
    writer.value(value.rawValue)
  }
}
