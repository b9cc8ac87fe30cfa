/*
 * Writes a WalletPropertiesSuggestionQuery into request JSON and refuses to read one. Every field
 * is Optional and is written only when Present, so a query with all fields Absent produces no keys
 * at all. As with the other input adapters, the caller must open and close the enclosing object
 * around toJson.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.WalletPropertiesSuggestionQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

public object WalletPropertiesSuggestionQuery_InputAdapter : Adapter<WalletPropertiesSuggestionQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WalletPropertiesSuggestionQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WalletPropertiesSuggestionQuery,
  ) {
    // Present(null) writes "inn": null, while Absent omits the key. The same rule holds for each
    // block below. The check has to come before writer.name, or a key could be written with no
    // value after it.
    if (value.inn is Optional.Present) {
      writer.name("inn")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.inn)
    }

    if (value.ogrn is Optional.Present) {
      writer.name("ogrn")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ogrn)
    }

    if (value.kpp is Optional.Present) {
      writer.name("kpp")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.kpp)
    }

    // nullable() lets Present(null) write a JSON null, present() unwraps the Optional, and a
    // non-null enum is written as its rawValue string by the response adapter.
    if (value.branchType is Optional.Present) {
      writer.name("branchType")
      WalletBranchType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.branchType)
    }

    if (value.type is Optional.Present) {
      writer.name("type")
      WalletPropertiesType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.type)
    }
  }
}
