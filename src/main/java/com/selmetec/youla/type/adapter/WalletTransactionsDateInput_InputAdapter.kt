/*
 * Writes the WalletTransactionsDateInput input object into request JSON, emitting only the fields
 * wrapped in Optional.Present. Each field's value goes through the adapter registered for the
 * Timestamp custom scalar. This adapter writes no object braces itself, so callers wrap it with
 * obj(), as WalletTransactionsFilter_InputAdapter does.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.Timestamp
import com.selmetec.youla.type.WalletTransactionsDateInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

/**
 * An adapter for input object WalletTransactionsDateInput
 */
object WalletTransactionsDateInput_InputAdapter : Adapter<WalletTransactionsDateInput> {

  /**
   * Input objects are only sent, never parsed, so reading always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WalletTransactionsDateInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WalletTransactionsDateInput
  ) {
    // An absent from omits the key entirely, while Present(null) writes the key with a JSON null.
    if (value.from is Optional.Present) {
      writer.name("from")
      customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).nullable().present()
          .toJson(writer, customScalarAdapters, value.from)
    }
    if (value.to is Optional.Present) {
      writer.name("to")
      customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).nullable().present()
          .toJson(writer, customScalarAdapters, value.to)
    }
  }
}
