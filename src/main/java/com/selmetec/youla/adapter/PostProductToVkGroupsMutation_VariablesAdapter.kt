/*
 * Writes the mutation's variables as JSON fields: productId as a string and groupIds as an array
 * of integers. withDefaultValues is not read, so both fields are written every time.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.PostProductToVkGroupsMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list

public object PostProductToVkGroupsMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: PostProductToVkGroupsMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    writer.name("groupIds")
    // list() wraps IntAdapter so that groupIds is emitted as a JSON array.
    IntAdapter.list().toJson(writer, customScalarAdapters, value.groupIds)
  }
}
