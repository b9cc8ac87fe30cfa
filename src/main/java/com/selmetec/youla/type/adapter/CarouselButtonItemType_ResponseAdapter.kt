/*
 * Bridges CarouselButtonItemType and its JSON string form, reading through safeValueOf and writing
 * the rawValue, with no state held in the object.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.CarouselButtonItemType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CarouselButtonItemType_ResponseAdapter : Adapter<CarouselButtonItemType> {
  /**
   * A null string makes the !! throw NullPointerException rather than calling safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CarouselButtonItemType = CarouselButtonItemType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CarouselButtonItemType
  ) {
    writer.value(value.rawValue)
  }
}
