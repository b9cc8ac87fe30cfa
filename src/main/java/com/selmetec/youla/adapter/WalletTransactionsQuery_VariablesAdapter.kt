/*
 * Writes the variables of a WalletTransactionsQuery as JSON fields: range and sort are written on
 * every call, and filter only when it holds a value.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.WalletTransactionsQuery
import com.selmetec.youla.type.adapter.WalletRange_InputAdapter
import com.selmetec.youla.type.adapter.WalletTransactionsFilter_InputAdapter
import com.selmetec.youla.type.adapter.WalletTransactionsSort_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

object WalletTransactionsQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: WalletTransactionsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("range")
    WalletRange_InputAdapter.obj().toJson(writer, customScalarAdapters, value.range)
    // The filter is written only when it was set
    if (value.filter is Optional.Present) {
      writer.name("filter")
      // present() takes the value out of Optional.Present, and nullable() lets a Present(null)
      // filter be written as JSON null. An Absent filter leaves the key out entirely.
      WalletTransactionsFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.filter)
    }
    writer.name("sort")
    WalletTransactionsSort_InputAdapter.obj().toJson(writer, customScalarAdapters, value.sort)
  }
}
