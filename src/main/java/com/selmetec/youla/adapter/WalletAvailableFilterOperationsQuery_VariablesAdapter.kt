/*
 * Writes the query's variables as JSON fields: range and sort every time, and filter only when the
 * caller supplied it.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.type.adapter.WalletRange_InputAdapter
import com.selmetec.youla.type.adapter.WalletTransactionsFilter_InputAdapter
import com.selmetec.youla.type.adapter.WalletTransactionsSort_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

/**
 * @see [com.selmetec.youla.WalletAvailableFilterOperationsQuery]
 */
object WalletAvailableFilterOperationsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: com.selmetec.youla.WalletAvailableFilterOperationsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // range is always written and goes through obj(), so it comes out as a nested JSON object.
    writer.name("range")
    WalletRange_InputAdapter.obj().toJson(writer, customScalarAdapters, value.range)

    // Optional.Absent omits the filter key entirely. With Optional.Present, present() unwraps the
    // value, and nullable() lets Present(null) be written as an explicit JSON null.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      WalletTransactionsFilter_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.filter as Optional.Present)
    }

    writer.name("sort")
    WalletTransactionsSort_InputAdapter.obj().toJson(writer, customScalarAdapters, value.sort)
  }
}
