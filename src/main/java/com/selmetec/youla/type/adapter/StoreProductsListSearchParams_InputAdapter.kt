/*
 * Serializes StoreProductsListSearchParams, whose four fields are all Optional, into an object the
 * caller has opened. Each field is written only when it is Optional.Present, so a value with every
 * field Absent produces an empty object. search is a nullable string, categories and subcategories
 * are nullable integer lists, and sort is written by StoreProductListSort_ResponseAdapter.
 * fromJson always throws.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.StoreProductsListSearchParams
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

public object StoreProductsListSearchParams_InputAdapter :
    Adapter<StoreProductsListSearchParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoreProductsListSearchParams {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreProductsListSearchParams,
  ) {
    if (value.search is Optional.Present) {
      writer.name("search")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.search)
    }
    if (value.categories is Optional.Present) {
      writer.name("categories")
      // Present(listOf(3, 7)) writes [3,7], and Present(null) writes null because of nullable().
      IntAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.categories)
    }
    if (value.subcategories is Optional.Present) {
      writer.name("subcategories")
      IntAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.subcategories)
    }
    if (value.sort is Optional.Present) {
      writer.name("sort")
      // The reused response adapter writes the enum as its rawValue string.
      StoreProductListSort_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.sort)
    }
  }
}
