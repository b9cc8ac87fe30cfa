/*
 * Writes the store products query's variables. The input and inputProducts filters are written as
 * JSON objects through their input adapters, and the after cursor goes through the adapter
 * registered for the Cursor custom scalar.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreProductsQuery
import com.selmetec.youla.type.Cursor
import com.selmetec.youla.type.adapter.StoreFilter_InputAdapter
import com.selmetec.youla.type.adapter.StoreProductsSearchParams_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object StoreProductsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: StoreProductsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    StoreFilter_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    writer.name("inputProducts")
    StoreProductsSearchParams_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.inputProducts)
    writer.name("after")
    // after is written by whichever adapter customScalarAdapters maps to Cursor.type, so its JSON
    // form depends on that registration rather than on this file.
    customScalarAdapters.responseAdapterFor<Any>(Cursor.type).toJson(writer,
        customScalarAdapters, value.after)
  }
}
