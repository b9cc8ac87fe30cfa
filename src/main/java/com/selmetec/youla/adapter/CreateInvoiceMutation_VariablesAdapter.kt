/*
 * Writes the invoice mutation's variables as name/value pairs: walletId and amount every time, and
 * subject only when it was supplied.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.CreateInvoiceMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

public object CreateInvoiceMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CreateInvoiceMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("walletId")
    StringAdapter.toJson(writer, customScalarAdapters, value.walletId)

    writer.name("amount")
    IntAdapter.toJson(writer, customScalarAdapters, value.amount)

    // An Absent subject leaves the key out entirely, while Present(null) writes "subject": null,
    // so the two cases stay distinguishable in the request. present() unwraps the Optional before
    // the nullable string adapter writes the value.
    if (value.subject is Optional.Present) {
      writer.name("subject")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.subject)
    }
  }
}
