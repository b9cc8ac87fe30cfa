/*
 * Serializes the mutation's only variable, groupId, as an Int under that name.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.JoinVkGroupMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter

object JoinVkGroupMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: JoinVkGroupMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
      writer.name("groupId")
      // Written as a plain Int, with no null handling.
      IntAdapter.toJson(writer, customScalarAdapters, value.groupId)
  }
}
