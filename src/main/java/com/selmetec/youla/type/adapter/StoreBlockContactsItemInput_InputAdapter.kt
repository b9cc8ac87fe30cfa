/*
 * Serializes one contact item, the element adapter that StoreBlockContactInput_InputAdapter wraps
 * with obj().list(). id and title are required and are always written first. After them come
 * description, coords, address, phone and phoneAdditional, each only when Present and always in
 * that order. Reading is rejected because the type is input-only.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.StoreBlockContactsItemInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

object StoreBlockContactsItemInput_InputAdapter : Adapter<StoreBlockContactsItemInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoreBlockContactsItemInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreBlockContactsItemInput
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    // An item that sets only id and title writes exactly {"id":...,"title":...} once obj() wraps
    // it; optional keys never appear with default values.
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description)
    }
    if (value.coords is Optional.Present) {
      writer.name("coords")
      // coords is the only nested object here: obj() adds its braces, and nullable() allows an
      // explicit null in place of the whole object.
      StoreCoordsInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.coords)
    }
    if (value.address is Optional.Present) {
      writer.name("address")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.address)
    }
    if (value.phone is Optional.Present) {
      writer.name("phone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.phone)
    }
    if (value.phoneAdditional is Optional.Present) {
      writer.name("phoneAdditional")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.phoneAdditional)
    }
  }
}
