/*
 * Writes the storeId and title variables of a CreateStorePageMutation as two string entries into a
 * JSON object the caller has already opened, each name written just before its value.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.CreateStorePageMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

object CreateStorePageMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: CreateStorePageMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
