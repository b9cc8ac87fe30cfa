/*
 * Maps InfoblockMode to and from a JSON string: reading goes through InfoblockMode.safeValueOf and
 * writing emits rawValue. InfoblockInput_InputAdapter calls toJson here for its mode field.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.InfoblockMode
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object InfoblockMode_ResponseAdapter : Adapter<InfoblockMode> {
  /**
   * A null from nextString() fails on !! with a NullPointerException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InfoblockMode = InfoblockMode.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InfoblockMode,
  ) {
    writer.value(value.rawValue)
  }
}
