/*
 * Converts ProductAutoPromotionStatus to and from JSON text. fromJson reads a string and resolves
 * it with safeValueOf, and toJson writes the enum's rawValue, so reading and writing use the same
 * string form.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.ProductAutoPromotionStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ProductAutoPromotionStatus_ResponseAdapter : Adapter<ProductAutoPromotionStatus> {
  /**
   * The !! throws NullPointerException when nextString() gives null.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductAutoPromotionStatus = ProductAutoPromotionStatus.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductAutoPromotionStatus,
  ) {
    writer.value(value.rawValue)
  }
}
