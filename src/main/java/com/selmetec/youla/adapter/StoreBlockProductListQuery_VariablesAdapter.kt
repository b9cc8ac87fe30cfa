/*
 * Writes the query's three variables as JSON fields in the order storeId, params, after; it writes
 * names only, so the caller must already have opened the enclosing object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreBlockProductListQuery
import com.selmetec.youla.type.Cursor
import com.selmetec.youla.type.adapter.StoreProductsListSearchParams_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object StoreBlockProductListQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: StoreBlockProductListQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)

    writer.name("params")
    // params goes through the input adapter wrapped in obj(), so it is written as a nested JSON
    // object.
    StoreProductsListSearchParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)

    writer.name("after")
    // after is written with whatever adapter the CustomScalarAdapters registry holds for the
    // Cursor scalar type, so its JSON form depends on that registration.
    customScalarAdapters.responseAdapterFor<String>(Cursor.type).toJson(writer, customScalarAdapters, value.after)
  }
}
