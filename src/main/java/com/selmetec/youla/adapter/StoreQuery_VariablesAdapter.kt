/*
 * Writes the variables of a StoreQuery into a request body, putting its single input value under
 * the key input.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreQuery
import com.selmetec.youla.type.adapter.StoreFilter_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object StoreQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: StoreQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    // obj() wraps the filter adapter so the filter is written as a nested JSON object.
    StoreFilter_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
