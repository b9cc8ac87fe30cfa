/*
 * Writes the query's variables as JSON. The only entry is "input", which holds value.input
 * serialized through the filter's input adapter.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.VkCrosspostingGroupsQuery
import com.selmetec.youla.type.adapter.VkCrosspostingGroupsFilter_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object VkCrosspostingGroupsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: VkCrosspostingGroupsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // obj() is used without buffering, because writing never needs to rewind.
    writer.name("input")
    VkCrosspostingGroupsFilter_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
