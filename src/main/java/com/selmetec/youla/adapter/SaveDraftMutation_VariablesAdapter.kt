/*
 * Writes the variables of a SaveDraftMutation as JSON; the only entry is input, which
 * CvInput_InputAdapter, wrapped with obj(), writes as a nested object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.SaveDraftMutation
import com.selmetec.youla.type.adapter.CvInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object SaveDraftMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: SaveDraftMutation,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: kotlin.Boolean) {
    writer.name("input")
    CvInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
