/*
 * Writes StoreProductsSearchParams field by field into an object the caller has begun, and refuses
 * decoding with IllegalStateException. Every field is Optional and is written only when it is
 * Present, in the fixed order shown, so filters that are not set never reach the JSON. Scalar
 * fields use the nullable string and int adapters. location, the two dates and price go through
 * their own input adapters wrapped in obj(), and attributes goes through
 * AttributeItem_InputAdapter as a list of objects.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.StoreProductsSearchParams
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

public object StoreProductsSearchParams_InputAdapter : Adapter<StoreProductsSearchParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoreProductsSearchParams {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreProductsSearchParams,
  ) {
    if (value.search is Optional.Present) {
      writer.name("search")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.search)
    }
    if (value.location is Optional.Present) {
      writer.name("location")
      // obj() opens and closes a nested JSON object around LocationInput_InputAdapter, which
      // writes only the inner fields. nullable() turns Present(null) into a plain null instead of
      // an object.
      LocationInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.location)
    }
    if (value.datePublished is Optional.Present) {
      writer.name("datePublished")
      DateInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.datePublished)
    }
    if (value.dateUpdated is Optional.Present) {
      writer.name("dateUpdated")
      DateInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.dateUpdated)
    }
    if (value.price is Optional.Present) {
      writer.name("price")
      PriceInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.price)
    }
    if (value.sort is Optional.Present) {
      writer.name("sort")
      Sort_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.sort)
    }
    if (value.suggestedText is Optional.Present) {
      writer.name("suggestedText")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.suggestedText)
    }
    if (value.suggestedSubcategory is Optional.Present) {
      writer.name("suggestedSubcategory")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.suggestedSubcategory)
    }
    if (value.attributes is Optional.Present) {
      writer.name("attributes")
      // Read the chain from the inside out: each AttributeItem becomes an object, the objects form
      // an array, the whole array may be null, and present() unwraps the Optional. Two items
      // produce [{...},{...}].
      AttributeItem_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.attributes)
    }
    if (value.exb is Optional.Present) {
      writer.name("exb")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.exb)
    }
  }
}
