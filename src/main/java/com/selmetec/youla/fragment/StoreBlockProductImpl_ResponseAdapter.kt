/*
 * Converts StoreBlockProduct fragment data to and from JSON. The outer adapter reads isOpenable,
 * isVisible and product in whatever order they arrive, and hands the nested product object to the
 * Product adapter. Product reads __typename and description, then rewinds and reads the same
 * object again through the FeedProduct adapter to fill its embedded feedProduct. Writing follows
 * the same order, and the FeedProduct fields go into the same JSON object as __typename and
 * description.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object StoreBlockProductImpl_ResponseAdapter {
  object StoreBlockProduct : Adapter<com.selmetec.youla.fragment.StoreBlockProduct> {
    val RESPONSE_NAMES: List<String> = listOf("isOpenable", "isVisible", "product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockProduct {
      var _isOpenable: Boolean? = null
      var _isVisible: Boolean? = null
      var _product: com.selmetec.youla.fragment.StoreBlockProduct.Product? = null
      while(true) {
        // selectName gives the index of the next key in RESPONSE_NAMES, so the position in the
        // list must match the branch numbers below; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isOpenable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isVisible = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) wraps Product so it reads the nested JSON object as one buffered unit, which
          // is what lets Product.fromJson call rewind on it.
          2 -> _product = Product.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required: if the JSON has no "isVisible", for example, missingField
      // raises an error instead of using a default such as false.
      return com.selmetec.youla.fragment.StoreBlockProduct(
        _isOpenable ?: missingField(reader, "isOpenable"),
        _isVisible ?: missingField(reader, "isVisible"),
        _product ?: missingField(reader, "product")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockProduct,
    ) {
      writer.name("isOpenable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isOpenable)
      writer.name("isVisible")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisible)
      writer.name("product")
      Product.obj(true).toJson(writer, customScalarAdapters, value.product)
    }
  }

  object Product : Adapter<com.selmetec.youla.fragment.StoreBlockProduct.Product> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockProduct.Product {
      var _typename: String? = null
      var _description: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Description is nullable, so an absent or null value stays null and is not passed to
          // missingField.
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the FeedProduct fragment fields
      reader.rewind()
      // The FeedProduct adapter reads the whole object from its start, so keys such as __typename
      // can be read by both passes.
      val _feedProduct = FeedProductImpl_ResponseAdapter.FeedProduct.fromJson(reader,
          customScalarAdapters)
      return com.selmetec.youla.fragment.StoreBlockProduct.Product(
        _typename ?: missingField(reader, "__typename"),
        _description,
        _feedProduct
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockProduct.Product,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      // No writer.name call comes first because the FeedProduct fields are written as siblings in
      // the current object, not nested under a key.
      FeedProductImpl_ResponseAdapter.FeedProduct.toJson(writer, customScalarAdapters,
          value.feedProduct)
    }
  }
}
