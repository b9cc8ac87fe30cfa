/*
 * Converts ProductListViewType to and from a JSON string. fromJson resolves the string read
 * through safeValueOf, and toJson writes rawValue back out.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.ProductListViewType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ProductListViewType_ResponseAdapter : Adapter<ProductListViewType> {
  /**
   * The !! throws NullPointerException when nextString() returns null.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductListViewType = ProductListViewType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductListViewType,
  ) {
    writer.value(value.rawValue)
  }
}
