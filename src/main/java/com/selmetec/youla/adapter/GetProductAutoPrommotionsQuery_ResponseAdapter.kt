/*
 * Converts the GetProductAutoPrommotionsQuery response between JSON and its Kotlin model. Data
 * reads the required productAutoPromotions object and delegates it to ProductAutoPromotions. That
 * adapter takes __typename first, then rewinds so the ProductAutoPromotions fragment adapter can
 * read the whole object again. On writing, __typename and the fragment's fields end up as siblings
 * inside the one object that obj(true) opens.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.GetProductAutoPrommotionsQuery
import com.selmetec.youla.fragment.ProductAutoPromotionsImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object GetProductAutoPrommotionsQuery_ResponseAdapter {
  object Data : Adapter<GetProductAutoPrommotionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("productAutoPromotions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductAutoPrommotionsQuery.Data {
      // Unlike the nullable field in the autoboost query, this one has no nullable() wrapper and
      // ends in missingField. A response without productAutoPromotions therefore throws instead of
      // yielding a model.
      var _productAutoPromotions: GetProductAutoPrommotionsQuery.ProductAutoPromotions? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering through obj(true) is what makes the later rewind in
          // ProductAutoPromotions.fromJson possible.
          0 -> _productAutoPromotions = ProductAutoPromotions.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetProductAutoPrommotionsQuery.Data(
        productAutoPromotions = _productAutoPromotions ?: missingField(reader, "productAutoPromotions")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetProductAutoPrommotionsQuery.Data
    ) {
      writer.name("productAutoPromotions")
      ProductAutoPromotions.obj(true).toJson(writer, customScalarAdapters, value.productAutoPromotions)
    }
  }

  object ProductAutoPromotions : Adapter<GetProductAutoPrommotionsQuery.ProductAutoPromotions> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProductAutoPrommotionsQuery.ProductAutoPromotions {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the first field of the buffered object. Without this step the fragment adapter
      // would start at the object's end with nothing left to read.
      reader.rewind()
      val productAutoPromotions =
          ProductAutoPromotionsImpl_ResponseAdapter.ProductAutoPromotions.fromJson(reader, customScalarAdapters)

      return GetProductAutoPrommotionsQuery.ProductAutoPromotions(
        __typename = __typename ?: missingField(reader, "__typename"),
        productAutoPromotions = productAutoPromotions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetProductAutoPrommotionsQuery.ProductAutoPromotions
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes into the object that obj(true) already opened, so the fragment's fields sit next to
      // __typename rather than nested below it.
      ProductAutoPromotionsImpl_ResponseAdapter.ProductAutoPromotions.toJson(writer, customScalarAdapters,
          value.productAutoPromotions)
    }
  }
}
