/*
 * Writes a WalletTransactionsSort for a GraphQL request; its only field, id, is an optional sort
 * order that is emitted only when present.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.WalletTransactionsSort
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object WalletTransactionsSort_InputAdapter : Adapter<WalletTransactionsSort> {
  /**
   * Always throws, as input types never come back in responses.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletTransactionsSort =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WalletTransactionsSort,
  ) {
    // Absent fields are left out of the JSON; Present(null) writes an explicit null.
    if (value.`id` is Optional.Present) {
      writer.name("id")
      // The value is written directly with no surrounding object, since there is no obj() wrapper;
      // nullable() turns Present(null) into JSON null, and present() unwraps the Optional.
      WalletSortOrder_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.`id`)
    }
  }
}
