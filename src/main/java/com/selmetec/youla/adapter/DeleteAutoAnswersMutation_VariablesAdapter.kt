/*
 * Writes the ids variable under the key ids, passing each element through StringAdapter, so an
 * empty list becomes an empty JSON array.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.DeleteAutoAnswersMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list

object DeleteAutoAnswersMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: DeleteAutoAnswersMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
      writer.name("ids")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)

  }
}
