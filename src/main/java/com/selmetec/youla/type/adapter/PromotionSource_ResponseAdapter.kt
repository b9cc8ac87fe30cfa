/*
 * Converts PromotionSource between the enum and a JSON string, reading with safeValueOf and
 * writing the enum's rawValue.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.PromotionSource
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PromotionSource_ResponseAdapter : Adapter<PromotionSource>  {
  /**
   * A null in the response stops here with a NullPointerException from the !! before safeValueOf
   * runs.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PromotionSource = PromotionSource.safeValueOf( reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromotionSource
  ) {
    writer.value(value.rawValue)
  }
}
