/*
 * Handles JSON for ProductPriceWidgetDescriptionType: fromJson reads one string and converts it
 * with safeValueOf, and toJson writes the enum's rawValue as a plain JSON string.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.ProductPriceWidgetDescriptionType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductPriceWidgetDescriptionType_ResponseAdapter :
    Adapter<ProductPriceWidgetDescriptionType> {
  /**
   * The string must be non-null; a JSON null makes the !! throw before any conversion.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductPriceWidgetDescriptionType = ProductPriceWidgetDescriptionType.safeValueOf(
      reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductPriceWidgetDescriptionType
  ) {
    writer.value(value.rawValue)
  }
}
