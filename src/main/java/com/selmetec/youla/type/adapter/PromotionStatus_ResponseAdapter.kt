/*
 * Gives PromotionStatus its JSON form: a string read from the response passes through safeValueOf,
 * and the enum is written back as rawValue.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.PromotionStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PromotionStatus_ResponseAdapter : Adapter<PromotionStatus>  {
  /**
   * The !! turns a JSON null into a NullPointerException instead of a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PromotionStatus = PromotionStatus.safeValueOf( reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromotionStatus
  ) {
    writer.value(value.rawValue)
  }
}
