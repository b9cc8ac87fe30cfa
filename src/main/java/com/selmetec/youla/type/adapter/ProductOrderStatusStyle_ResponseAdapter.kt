/*
 * Maps the ProductOrderStatusStyle enum to and from its JSON string form: reading takes a string
 * and turns it into an enum value through safeValueOf, and writing emits the value's rawValue.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.ProductOrderStatusStyle
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductOrderStatusStyle_ResponseAdapter : Adapter<ProductOrderStatusStyle>  {
  /**
   * A JSON null makes the !! throw a NullPointerException before safeValueOf is called, so this
   * field must never be null in a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductOrderStatusStyle = ProductOrderStatusStyle.safeValueOf( reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductOrderStatusStyle
  ) {
    writer.value(value.rawValue)
  }
}
