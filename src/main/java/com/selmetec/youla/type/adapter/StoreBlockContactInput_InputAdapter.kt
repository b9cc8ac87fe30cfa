/*
 * Writes a StoreBlockContactInput as GraphQL input JSON and, like the other input adapters,
 * refuses to read one. title and url are required strings that are written unconditionally, and
 * contacts is an optional list of nested contact items that is written only when Present.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.StoreBlockContactInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

object StoreBlockContactInput_InputAdapter : Adapter<StoreBlockContactInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoreBlockContactInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreBlockContactInput
  ) {
    // Required fields use the plain StringAdapter, which has no null path, so these two keys
    // always appear in the output.
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
    if (value.contacts is Optional.Present) {
      writer.name("contacts")
      // Present(null) writes "contacts":null and Present(emptyList()) writes "contacts":[], and
      // each element is written as an object by StoreBlockContactsItemInput_InputAdapter.
      StoreBlockContactsItemInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.contacts)
    }
  }
}
