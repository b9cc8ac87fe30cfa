/*
 * Converts ProductGalleryOrientationType to and from a JSON string. Reading resolves the next
 * string through safeValueOf, and writing emits rawValue, so both directions rely on one text
 * form.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.ProductGalleryOrientationType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ProductGalleryOrientationType_ResponseAdapter :
    Adapter<ProductGalleryOrientationType> {
  /**
   * The !! throws NullPointerException if nextString() yields null instead of text.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductGalleryOrientationType = ProductGalleryOrientationType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductGalleryOrientationType,
  ) {
    writer.value(value.rawValue)
  }
}
