/*
 * Writes the variables of a StoreTariffNotificationQuery into a request, putting only userId under
 * the key userId through the non-null StringAdapter, so userId is always written as a JSON string.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreTariffNotificationQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object StoreTariffNotificationQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: StoreTariffNotificationQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
