/*
 * Maps StoreProductListSort enum values to JSON strings and back.
 * StoreProductsListSearchParams_InputAdapter reuses it, wrapped in nullable().present(), to write
 * the sort field of a request.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.StoreProductListSort
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object StoreProductListSort_ResponseAdapter : Adapter<StoreProductListSort> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreProductListSort {
    // If the JSON holds null, the !! fails with NullPointerException.
    return reader.nextString()!!.let{ StoreProductListSort.safeValueOf(it) }
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreProductListSort,
  ) {
    writer.value(value.rawValue)
  }
}
