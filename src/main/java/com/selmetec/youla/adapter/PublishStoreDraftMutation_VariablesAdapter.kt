/*
 * Writes the storeId variable of the publish store draft mutation as one string pair; the caller
 * opens and closes the surrounding variables object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.PublishStoreDraftMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object PublishStoreDraftMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: PublishStoreDraftMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
  }
}
