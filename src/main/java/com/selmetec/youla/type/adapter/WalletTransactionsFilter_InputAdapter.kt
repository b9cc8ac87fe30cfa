/*
 * Writes the WalletTransactionsFilter input object into request JSON, emitting only the
 * Optional.Present fields, always in the order status, dateFrom, dateTo, date, types, productType.
 * The enum lists reuse the enum response adapters, and date delegates to
 * WalletTransactionsDateInput_InputAdapter. No surrounding braces are written here.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.WalletTransactionsFilter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

/**
 * An adapter for input object WalletTransactionsFilter
 */
object WalletTransactionsFilter_InputAdapter : Adapter<WalletTransactionsFilter> {

  /**
   * Reading always throws, because this type only travels from client to server.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WalletTransactionsFilter = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WalletTransactionsFilter
  ) {
    if (value.status is Optional.Present) {
      writer.name("status")
      // present() unwraps the Optional, the outer nullable() allows a null list, list() writes a
      // JSON array, and the inner nullable() allows null elements; for example, one status plus
      // one null becomes a two-element array holding that status's rawValue, then null.
      WalletTransactionStatus_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.status)
    }
    if (value.dateFrom is Optional.Present) {
      writer.name("dateFrom")
      // NullableAnyAdapter picks how to write by the value's runtime type rather than through a
      // fixed scalar adapter.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.dateFrom)
    }
    if (value.dateTo is Optional.Present) {
      writer.name("dateTo")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.dateTo)
    }
    if (value.date is Optional.Present) {
      writer.name("date")
      // obj() supplies the braces that WalletTransactionsDateInput_InputAdapter itself does not
      // write.
      WalletTransactionsDateInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.date)
    }
    if (value.types is Optional.Present) {
      writer.name("types")
      WalletTransactionType_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.types)
    }
    if (value.productType is Optional.Present) {
      writer.name("productType")
      WalletTransactionPaymentType_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.productType)
    }
  }
}
