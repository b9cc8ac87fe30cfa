/*
 * Writes an AutoBoostSingleCreateInput as a GraphQL input object that holds only productID, as a
 * string. Reading is refused, because an input type only goes into requests.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.AutoBoostSingleCreateInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AutoBoostSingleCreateInput_InputAdapter : Adapter<AutoBoostSingleCreateInput> {
  /**
   * Any attempt to read this type from a response fails at once with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutoBoostSingleCreateInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AutoBoostSingleCreateInput,
  ) {
    // Every field is written; the caller has already begun the enclosing JSON object.
    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.`productID`)
  }
}
