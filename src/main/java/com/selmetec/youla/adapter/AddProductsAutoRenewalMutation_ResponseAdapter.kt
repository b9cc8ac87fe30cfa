/*
 * Converts the JSON response of the auto-renewal mutation to and from its Kotlin model. Data reads
 * the addAutoRenewals array and hands each element to AddAutoRenewal. AddAutoRenewal takes
 * __typename, rewinds, and then lets the product auto-renewal fragment adapter read the same
 * element's fields. Writing mirrors this: Data names the field, and AddAutoRenewal emits
 * __typename followed by the fragment's own fields in the same object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.AddProductsAutoRenewalMutation
import com.selmetec.youla.fragment.ProductAutoRenewalResponseImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object AddProductsAutoRenewalMutation_ResponseAdapter {
  object Data : Adapter<AddProductsAutoRenewalMutation.Data> {
    /**
     * Field names in the order selectName reports them, so index 0 means addAutoRenewals and any
     * other result ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("addAutoRenewals")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddProductsAutoRenewalMutation.Data {
      var _addAutoRenewals: List<AddProductsAutoRenewalMutation.AddAutoRenewal>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag buffers each element object, which the rewind inside AddAutoRenewal
          // relies on, and list() applies that adapter to every array element.
          0 -> _addAutoRenewals =
              AddAutoRenewal.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a response without the array fails here instead of producing a
      // Data with a null list.
      if (_addAutoRenewals == null) {
        missingField(reader, "addAutoRenewals")
      }
      return AddProductsAutoRenewalMutation.Data(
        addAutoRenewals = _addAutoRenewals
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddProductsAutoRenewalMutation.Data
    ) {
      writer.name("addAutoRenewals")
      AddAutoRenewal.obj(true).list().toJson(writer, customScalarAdapters,
          value.addAutoRenewals)
    }
  }

  object AddAutoRenewal : Adapter<AddProductsAutoRenewalMutation.AddAutoRenewal> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddProductsAutoRenewalMutation.AddAutoRenewal {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the object
      reader.rewind()
      // The fragment adapter gets the whole element and picks out its own fields. __typename is
      // only checked after this call, so an error from the fragment surfaces before a missing
      // typename does.
      val productAutoRenewalResponse =
          ProductAutoRenewalResponseImpl_ResponseAdapter.ProductAutoRenewalResponse.fromJson(reader,
              customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return AddProductsAutoRenewalMutation.AddAutoRenewal(
        __typename = __typename,
        productAutoRenewalResponse = productAutoRenewalResponse
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddProductsAutoRenewalMutation.AddAutoRenewal
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No field name is written here: the fragment adapter adds its fields to the object that is
      // already open, flat beside __typename.
      ProductAutoRenewalResponseImpl_ResponseAdapter.ProductAutoRenewalResponse.toJson(writer,
          customScalarAdapters, value.productAutoRenewalResponse)
    }
  }
}
