/*
 * Writes a WalletEdoDataInput into GraphQL request JSON as two required strings, operatorId then
 * edoId; it can't be read from responses.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.WalletEdoDataInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object WalletEdoDataInput_InputAdapter : Adapter<WalletEdoDataInput> {
  /**
   * Always throws, because this input type is only sent.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletEdoDataInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WalletEdoDataInput,
  ) {
    // Every field is written; the caller has already begun the enclosing JSON object.
    writer.name("operatorId")
    StringAdapter.toJson(writer, customScalarAdapters, value.`operatorId`)
    // Both keys are written on each call, so this object always gets exactly these two fields.
    writer.name("edoId")
    StringAdapter.toJson(writer, customScalarAdapters, value.`edoId`)
  }
}
