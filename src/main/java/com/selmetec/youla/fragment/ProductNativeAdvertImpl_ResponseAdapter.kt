/*
 * Converts a ProductNativeAdvert fragment to and from JSON. fromJson reads object fields in any
 * order, matching names against RESPONSE_NAMES, and requires all four fields. toJson writes the
 * same four fields in a fixed order.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object ProductNativeAdvertImpl_ResponseAdapter {
  object ProductNativeAdvert : Adapter<com.selmetec.youla.fragment.ProductNativeAdvert> {
    /**
     * The order is significant, because selectName returns an index into this list and fromJson's
     * branches 0 to 3 map those indexes to fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "isOwner",
      "categoryId",
      "subcategoryId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductNativeAdvert {
      // The locals start as null so that fields absent from the JSON can be detected after the
      // loop; a repeated key overwrites the earlier value.
      var _id: String? = null
      var _isOwner: Boolean? = null
      var _categoryId: Int? = null
      var _subcategoryId: Int? = null
      while(true) {
        // Any result other than 0 to 3 ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isOwner = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _categoryId = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _subcategoryId = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field that never arrived is still null here and goes to missingField, so input such as
      // {"id":"5","isOwner":true,"categoryId":3} fails on subcategoryId.
      return com.selmetec.youla.fragment.ProductNativeAdvert(
        id = _id ?: missingField(reader, "id"),
        isOwner = _isOwner ?: missingField(reader, "isOwner"),
        categoryId = _categoryId ?: missingField(reader, "categoryId"),
        subcategoryId = _subcategoryId ?: missingField(reader, "subcategoryId")
      )
    }

    /**
     * Writes only the name/value pairs and never calls beginObject or endObject, so the caller
     * must open and close the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.ProductNativeAdvert
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isOwner")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isOwner)

      writer.name("categoryId")
      IntAdapter.toJson(writer, customScalarAdapters, value.categoryId)

      writer.name("subcategoryId")
      IntAdapter.toJson(writer, customScalarAdapters, value.subcategoryId)
    }
  }
}
