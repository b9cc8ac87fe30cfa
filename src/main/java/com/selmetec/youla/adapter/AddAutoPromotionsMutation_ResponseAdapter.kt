/*
 * Reads and writes the response of the auto-promotions mutation, whose Data holds a required list
 * named addAutoPromotions. Each element is read twice: once for its __typename, and once more,
 * after a rewind, by the ProductAutoPromotions fragment adapter. Data wraps the element adapter in
 * obj(true) so that each element object is buffered and the rewind can work. Writing puts
 * __typename and then the fragment's fields into one object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.AddAutoPromotionsMutation
import com.selmetec.youla.fragment.ProductAutoPromotionsImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object AddAutoPromotionsMutation_ResponseAdapter {
  object AddAutoPromotion : Adapter<AddAutoPromotionsMutation.AddAutoPromotion> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAutoPromotionsMutation.AddAutoPromotion {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Moves the buffered reader back to the start of the element object, so that the fragment
      // adapter reads it from its first field.
      reader.rewind()
      // The fragment is read before __typename is checked, so an element without __typename is
      // rejected only after this call returns.
      val productAutoPromotions = ProductAutoPromotionsImpl_ResponseAdapter.ProductAutoPromotions.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return AddAutoPromotionsMutation.AddAutoPromotion(
        __typename = __typename,
        productAutoPromotions = productAutoPromotions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddAutoPromotionsMutation.AddAutoPromotion) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment has no name of its own: its fields go into the same JSON object as
      // __typename, matching how fromJson reads both from one object.
      ProductAutoPromotionsImpl_ResponseAdapter.ProductAutoPromotions.toJson(writer, customScalarAdapters, value.productAutoPromotions)
    }
  }

  object Data : Adapter<AddAutoPromotionsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addAutoPromotions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAutoPromotionsMutation.Data {
      var addAutoPromotions: List<AddAutoPromotionsMutation.AddAutoPromotion>? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element for the rewind in AddAutoPromotion. list() reads a JSON
          // array: two objects give a two-element list, and [] gives an empty list, which still
          // passes the missingField check.
          0 -> addAutoPromotions = AddAutoPromotion.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (addAutoPromotions == null) {
        missingField(reader, "addAutoPromotions")
      }
      return AddAutoPromotionsMutation.Data(
        addAutoPromotions = addAutoPromotions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddAutoPromotionsMutation.Data) {
      writer.name("addAutoPromotions")
      AddAutoPromotion.obj(true).list().toJson(writer, customScalarAdapters, value.addAutoPromotions)
    }
  }
}
