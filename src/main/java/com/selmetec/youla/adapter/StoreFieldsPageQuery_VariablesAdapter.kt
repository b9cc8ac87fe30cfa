/*
 * Serializes the variables of StoreFieldsPageQuery by writing one field, storeId, through
 * StringAdapter. The field goes into a JSON object that the caller must already have opened and
 * will close afterwards.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreFieldsPageQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * @see [com.selmetec.youla.StoreFieldsPageQuery]
 */
object StoreFieldsPageQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: StoreFieldsPageQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
  }
}
