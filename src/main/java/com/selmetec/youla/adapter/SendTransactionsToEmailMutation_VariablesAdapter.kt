/*
 * Writes the mutation's variables as the JSON keys walletID, email, types, an optional productType
 * and date, each through the adapter for its type.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.SendTransactionsToEmailMutation
import com.selmetec.youla.type.adapter.WalletTransactionPaymentType_ResponseAdapter
import com.selmetec.youla.type.adapter.WalletTransactionType_ResponseAdapter
import com.selmetec.youla.type.adapter.WalletTransactionsDateInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

object SendTransactionsToEmailMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SendTransactionsToEmailMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("walletID")
    StringAdapter.toJson(writer, customScalarAdapters, value.walletID)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("types")
    // types is always written as a list, with each element passed through
    // WalletTransactionType_ResponseAdapter.
    WalletTransactionType_ResponseAdapter.list().toJson(writer, customScalarAdapters,
        value.types)
    // productType is an Optional. When it is absent, the key is left out of the JSON entirely. A
    // Present value is unwrapped by present() and written as a list.
    if (value.productType is Optional.Present) {
      writer.name("productType")
      WalletTransactionPaymentType_ResponseAdapter.list().present().toJson(writer, customScalarAdapters, value.productType)
    }
    writer.name("date")
    // date is written as a nested object through its input adapter.
    WalletTransactionsDateInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.date)
  }
}
