/*
 * Converts ProductAutoPromotionType to and from JSON text. fromJson reads a string and resolves it
 * with safeValueOf, and toJson writes rawValue, so both directions share one string form.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.ProductAutoPromotionType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ProductAutoPromotionType_ResponseAdapter : Adapter<ProductAutoPromotionType> {
  /**
   * The !! throws NullPointerException when nextString() returns null.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductAutoPromotionType = ProductAutoPromotionType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductAutoPromotionType,
  ) {
    writer.value(value.rawValue)
  }
}
