/*
 * Writes the variables of an AdvertisementCategoryParamsQuery into a JsonWriter. categoryId is
 * always written through the non-null IntAdapter, and subcategoryId is written only when it is
 * Optional.Present.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.AdvertisementCategoryParamsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

public object AdvertisementCategoryParamsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: AdvertisementCategoryParamsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("categoryId")
    IntAdapter.toJson(writer, customScalarAdapters, value.categoryId)
    // If subcategoryId is Absent, only categoryId is written. Present(null) writes
    // "subcategoryId": null, and Present(7) writes "subcategoryId": 7.
    if (value.subcategoryId is Optional.Present) {
      writer.name("subcategoryId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.subcategoryId as Optional.Present)
    }
  }
}
