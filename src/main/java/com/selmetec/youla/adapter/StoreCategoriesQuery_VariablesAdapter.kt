/*
 * Writes the query's variables as two named fields, "input" and then "categoriesFilter". Each is
 * serialized by its input-type adapter wrapped in obj(), so it appears as a nested JSON object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreCategoriesQuery
import com.selmetec.youla.type.adapter.StoreCategoriesFilter_InputAdapter
import com.selmetec.youla.type.adapter.StoreFilter_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object StoreCategoriesQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: StoreCategoriesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // No enclosing object is opened here, so the caller must already have the writer inside one.
    writer.name("input")
    StoreFilter_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
    writer.name("categoriesFilter")
    StoreCategoriesFilter_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.categoriesFilter)
  }
}
