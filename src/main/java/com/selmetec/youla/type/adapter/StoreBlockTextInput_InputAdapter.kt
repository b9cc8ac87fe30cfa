/*
 * Writes a StoreBlockTextInput as fields inside an object the caller has already begun. title,
 * description and buttonType are always written as strings, and buttonTargetId is written only
 * when it is Present. fromJson always throws, so this adapter is used only when sending requests.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.StoreBlockTextInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

public object StoreBlockTextInput_InputAdapter : Adapter<StoreBlockTextInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoreBlockTextInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreBlockTextInput,
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("buttonType")
    StringAdapter.toJson(writer, customScalarAdapters, value.buttonType)
    // Present(null) writes "buttonTargetId": null through NullableStringAdapter. Absent omits the
    // key, so the server receives no value for it at all.
    if (value.buttonTargetId is Optional.Present) {
      writer.name("buttonTargetId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.buttonTargetId)
    }
  }
}
