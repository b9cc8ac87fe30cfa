/*
 * Writes a CloseInfoblockInput as the fields of a GraphQL request variable object, through
 * Apollo's Adapter contract; it only serializes.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.CloseInfoblockInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CloseInfoblockInput_InputAdapter : Adapter<CloseInfoblockInput> {
  /**
   * Any attempt to read this type from response JSON fails with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CloseInfoblockInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CloseInfoblockInput,
  ) {
    // Every field is written; the caller has already begun the enclosing JSON object.
    writer.name("id")
    // StringAdapter takes a non-null String, so id is always emitted as a JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, value.`id`)
  }
}
