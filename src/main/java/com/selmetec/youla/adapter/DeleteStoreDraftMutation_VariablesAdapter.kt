/*
 * Writes the single storeId variable of the store-draft deletion mutation as one name-value pair
 * into a JSON object the caller has already opened, using StringAdapter for a non-null string.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.DeleteStoreDraftMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object DeleteStoreDraftMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: DeleteStoreDraftMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
  }
}
