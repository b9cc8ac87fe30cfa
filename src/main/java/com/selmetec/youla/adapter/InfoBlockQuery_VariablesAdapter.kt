/*
 * Writes the InfoBlockQuery variables as a single "input" entry, whose value is the query's input
 * object serialized through the InfoblockInput input adapter.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.InfoBlockQuery
import com.selmetec.youla.type.adapter.InfoblockInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

@Suppress("PackageName", "unused")
object InfoBlockQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: InfoBlockQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("input")
    // obj(false) wraps the value in its own JSON object without buffering.
    InfoblockInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.input)
  }
}
