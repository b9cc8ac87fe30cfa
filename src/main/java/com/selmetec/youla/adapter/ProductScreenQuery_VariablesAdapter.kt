/*
 * Writes the single request variable of the product screen query by handing it to the
 * ProductScreenRequest input adapter.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.ProductScreenQuery
import com.selmetec.youla.type.adapter.ProductScreenRequest_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object ProductScreenQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: ProductScreenQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("request")
    // obj() wraps the input adapter so the request is written as its own nested JSON object under
    // the request name.
    ProductScreenRequest_InputAdapter.obj().toJson(writer, customScalarAdapters, value.request)
  }
}
