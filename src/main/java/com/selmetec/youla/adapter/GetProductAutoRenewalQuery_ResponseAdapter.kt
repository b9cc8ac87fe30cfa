/*
 * Converts the GetProductAutoRenewalQuery response between JSON and its Kotlin model. The
 * top-level productAutoRenewal object is required, and Data passes it to ProductAutoRenewal. That
 * adapter reads __typename, rewinds, and has the ProductAutoRenewalResponse fragment adapter parse
 * the same object. Serialization writes __typename and then the fragment's fields into one JSON
 * object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.GetProductAutoRenewalQuery
import com.selmetec.youla.fragment.ProductAutoRenewalResponseImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object GetProductAutoRenewalQuery_ResponseAdapter {
  object Data : Adapter<GetProductAutoRenewalQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("productAutoRenewal")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductAutoRenewalQuery.Data {
      // If the loop finishes with this still null, missingField throws and no Data is built.
      var _productAutoRenewal: GetProductAutoRenewalQuery.ProductAutoRenewal? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the nested object into a buffer, and the rewind further down depends
          // on that buffer.
          0 -> _productAutoRenewal = ProductAutoRenewal.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetProductAutoRenewalQuery.Data(
        productAutoRenewal = _productAutoRenewal ?: missingField(reader, "productAutoRenewal")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetProductAutoRenewalQuery.Data
    ) {
      writer.name("productAutoRenewal")
      ProductAutoRenewal.obj(true).toJson(writer, customScalarAdapters, value.productAutoRenewal)
    }
  }

  object ProductAutoRenewal : Adapter<GetProductAutoRenewalQuery.ProductAutoRenewal> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProductAutoRenewalQuery.ProductAutoRenewal {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already read through the object's fields. Rewinding lets
      // ProductAutoRenewalResponse parse them again from the start, including any it needs besides
      // __typename.
      reader.rewind()
      val productAutoRenewalResponse =
          ProductAutoRenewalResponseImpl_ResponseAdapter.ProductAutoRenewalResponse.fromJson(reader, customScalarAdapters)

      // __typename is mandatory: when the object lacked it, missingField throws rather than
      // returning a partial model.
      return GetProductAutoRenewalQuery.ProductAutoRenewal(
        __typename = __typename ?: missingField(reader, "__typename"),
        productAutoRenewalResponse = productAutoRenewalResponse
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetProductAutoRenewalQuery.ProductAutoRenewal
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written into the same object as __typename, after it.
      ProductAutoRenewalResponseImpl_ResponseAdapter.ProductAutoRenewalResponse.toJson(writer,
          customScalarAdapters, value.productAutoRenewalResponse)
    }
  }
}
