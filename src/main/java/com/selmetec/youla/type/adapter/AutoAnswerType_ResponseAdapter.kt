/*
 * Converts AutoAnswerType for JSON; AutoAnswerInput_InputAdapter also reuses it to write each
 * element of its types list.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.AutoAnswerType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AutoAnswerType_ResponseAdapter : Adapter<AutoAnswerType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutoAnswerType {
    // Reads one string token and resolves it via safeValueOf; the !! fails with
    // NullPointerException if the token yields null.
    return AutoAnswerType.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AutoAnswerType) {
    writer.value(value.rawValue)
  }
}
