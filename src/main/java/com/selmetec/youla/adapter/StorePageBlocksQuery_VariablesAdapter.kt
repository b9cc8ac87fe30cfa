/*
 * Writes the two variables of the store page blocks query, storeId and then pageId, as named JSON
 * string values in the writer's current object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StorePageBlocksQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object StorePageBlocksQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: StorePageBlocksQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("pageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.pageId)
  }
}
