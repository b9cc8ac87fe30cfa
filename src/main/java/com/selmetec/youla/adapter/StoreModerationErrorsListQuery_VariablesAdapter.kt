/*
 * Serializes the variables of StoreModerationErrorsListQuery by writing one field, input, inside
 * an object the caller has already opened. StoreFilter_InputAdapter writes its value as a nested
 * JSON object, because the obj() wrapper opens and closes that object around the adapter's fields.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreModerationErrorsListQuery
import com.selmetec.youla.type.adapter.StoreFilter_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * @see [com.selmetec.youla.StoreModerationErrorsListQuery]
 */
object StoreModerationErrorsListQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: StoreModerationErrorsListQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("input")
    StoreFilter_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
