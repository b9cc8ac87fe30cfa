/*
 * Serializes a SearchFilter input object into GraphQL variable JSON one optional field at a time,
 * and refuses to deserialize one. Each field is an Optional: Absent leaves the key out entirely,
 * while Present writes the key and then the wrapped value, which may be an explicit JSON null.
 * Keys come out in the fixed order of the if-blocks below. toJson writes only name/value pairs, so
 * the caller must already have opened the surrounding JSON object.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.SearchFilter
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

object SearchFilter_InputAdapter : Adapter<SearchFilter> {
  /**
   * Input types are only ever written, so any read attempt fails at once instead of returning a
   * partial object.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchFilter {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchFilter) {
    // For example viewType = Absent, search = Present("phone") and sort = Present(null) write only
    // "search":"phone" and "sort":null, with no viewType key at all, so "not sent" stays distinct
    // from "sent as null" in the payload.
    if (value.viewType is Optional.Present) {
      writer.name("viewType")
      // Enum fields go through the enum's response adapter, which writes the raw string value;
      // present() unwraps the Optional first and nullable() then writes null for a null enum.
      ViewTypes_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.viewType)
    }
    if (value.search is Optional.Present) {
      writer.name("search")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.search)
    }
    if (value.location is Optional.Present) {
      writer.name("location")
      // obj() supplies the braces around the nested location fields, and nullable() allows a null
      // in place of the whole object.
      LocationInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.location)
    }
    if (value.datePublished is Optional.Present) {
      writer.name("datePublished")
      // datePublished and dateUpdated share one adapter, so any change to the date input shape
      // affects both keys.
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
      Sort_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.sort)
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
      // Wrappers apply from the inside out: each element becomes an object, the elements become an
      // array, and only the array itself may be null, so Present(listOf(a, b)) writes
      // [{...},{...}] and Present(null) writes null.
      AttributeItem_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.attributes)
    }
    if (value.exb is Optional.Present) {
      writer.name("exb")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.exb)
    }
    if (value.myTracker is Optional.Present) {
      writer.name("myTracker")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.myTracker)
    }
    if (value.myTarget is Optional.Present) {
      writer.name("myTarget")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.myTarget)
    }
    if (value.bundleId is Optional.Present) {
      writer.name("bundleId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.bundleId)
    }
    if (value.resultType is Optional.Present) {
      writer.name("resultType")
      ResultTypes_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.resultType)
    }
    if (value.productStatus is Optional.Present) {
      writer.name("productStatus")
      ProductStatus_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.productStatus)
    }
    if (value.feedType is Optional.Present) {
      writer.name("feedType")
      FeedType_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.feedType)
    }
    if (value.rbTestTarget is Optional.Present) {
      writer.name("rbTestTarget")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.rbTestTarget)
    }
    if (value.promotedIds is Optional.Present) {
      writer.name("promotedIds")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.promotedIds)
    }
  }
}
