/*
 * Maps the WalletBranchType enum to and from its GraphQL string. Reading resolves the string token
 * through safeValueOf, and writing emits rawValue. WalletPropertiesSuggestionQuery_InputAdapter
 * also uses it for its branchType field.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.WalletBranchType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object WalletBranchType_ResponseAdapter : Adapter<WalletBranchType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WalletBranchType {
    // A null from nextString makes the !! throw a NullPointerException instead of returning a
    // value.
    val rawValue = reader.nextString()!!
    return WalletBranchType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WalletBranchType,
  ) {
    writer.value(value.rawValue)
  }
}
