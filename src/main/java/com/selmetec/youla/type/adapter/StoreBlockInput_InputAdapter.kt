/*
 * Serializes a StoreBlockInput, which holds one optional slot per block kind: contacts, text,
 * productList, product and galleryText. Each slot goes to that kind's input adapter, wrapped as a
 * nullable object, and only Present slots produce a key. The adapter sets no rule on how many
 * slots are filled, so zero, one or all five may appear, always in this order.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.StoreBlockInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

object StoreBlockInput_InputAdapter : Adapter<StoreBlockInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoreBlockInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreBlockInput
  ) {
    // For example, contacts = Present(c) with every other slot Absent writes only
    // "contacts":{"title":...,"url":...}, plus a nested contacts key when c.contacts is Present.
    if (value.contacts is Optional.Present) {
      writer.name("contacts")
      StoreBlockContactInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.contacts)
    }
    if (value.text is Optional.Present) {
      writer.name("text")
      StoreBlockTextInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.text)
    }
    if (value.productList is Optional.Present) {
      writer.name("productList")
      StoreBlockProductListInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.productList)
    }
    if (value.product is Optional.Present) {
      writer.name("product")
      StoreBlockProductInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.product)
    }
    if (value.galleryText is Optional.Present) {
      writer.name("galleryText")
      StoreBlockGalleryTextInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.galleryText)
    }
  }
}
