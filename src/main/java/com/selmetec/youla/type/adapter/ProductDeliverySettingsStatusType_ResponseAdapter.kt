/*
 * Converts ProductDeliverySettingsStatusType to and from a JSON string. Reading takes the next
 * string and resolves it via safeValueOf, and writing emits the enum's rawValue, so both
 * directions rely on the same text.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.ProductDeliverySettingsStatusType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ProductDeliverySettingsStatusType_ResponseAdapter :
    Adapter<ProductDeliverySettingsStatusType> {
  /**
   * The !! throws NullPointerException if nextString() yields null instead of text.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductDeliverySettingsStatusType = ProductDeliverySettingsStatusType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductDeliverySettingsStatusType,
  ) {
    writer.value(value.rawValue)
  }
}
