/*
 * Writes the variables of a SuggestionsQuery into a request, putting its input value under the key
 * input as a nested object written by the SuggestionsParams input adapter.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.SuggestionsQuery
import com.selmetec.youla.type.adapter.SuggestionsParams_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object SuggestionsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SuggestionsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    SuggestionsParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
