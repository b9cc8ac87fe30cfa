/*
 * Converts the JSON response of the remove-auto-promotions mutation to and from its Kotlin
 * classes. Data reads the top-level removeAutoPromotions array and hands each element to
 * RemoveAutoPromotion. That adapter first scans the element for __typename, then rewinds and
 * passes the same element to the ProductAutoPromotions fragment adapter, which fills the rest.
 * Writing follows the same path in reverse.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.RemoveAutoPromotionsMutation
import com.selmetec.youla.fragment.ProductAutoPromotionsImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj

object RemoveAutoPromotionsMutation_ResponseAdapter {
   object Data: Adapter<RemoveAutoPromotionsMutation.Data> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveAutoPromotionsMutation.Data {
         var _removeAutoPromotions: List<RemoveAutoPromotionsMutation.RemoveAutoPromotion>? = null
         while (true) {
            // selectName returns 0 only for removeAutoPromotions, and any other result ends the
            // loop, so the field's position in the response does not matter.
            when (reader.selectName(RESPONSE_NAMES)) {
               // obj(true) buffers each element object, which RemoveAutoPromotion.fromJson needs
               // for its rewind call; list() applies that adapter to every array entry.
               0 -> _removeAutoPromotions = RemoveAutoPromotion.obj(true).list().fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         // If the response has no removeAutoPromotions, the variable stays null and missingField
         // fails the parse instead of building Data.
         return RemoveAutoPromotionsMutation.Data(
            removeAutoPromotions = _removeAutoPromotions ?: missingField(reader, "removeAutoPromotions")
         )
      }


      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveAutoPromotionsMutation.Data) {
         writer.name("removeAutoPromotions")
         RemoveAutoPromotion.obj(true).list().toJson(writer, customScalarAdapters, value.removeAutoPromotions)
      }

      val RESPONSE_NAMES: List<String> =  listOf("removeAutoPromotions")

   }

   object RemoveAutoPromotion: Adapter<RemoveAutoPromotionsMutation.RemoveAutoPromotion> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveAutoPromotionsMutation.RemoveAutoPromotion {
         var __typename: String? = null
         while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         // Rewinding returns to the start of the buffered element, so the fragment adapter sees
         // every field, including those already passed while looking for __typename.
         reader.rewind()
         val productAutoPromotions = ProductAutoPromotionsImpl_ResponseAdapter.ProductAutoPromotions.fromJson(reader, customScalarAdapters)
         return RemoveAutoPromotionsMutation.RemoveAutoPromotion(
            __typename = __typename ?: missingField(reader, "__typename"),
            productAutoPromotions = productAutoPromotions
         )
      }


      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveAutoPromotionsMutation.RemoveAutoPromotion) {
         writer.name("__typename")
         StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
         // The fragment adapter writes its fields into the same object that already holds
         // __typename, so each element stays one flat JSON object.
         ProductAutoPromotionsImpl_ResponseAdapter.ProductAutoPromotions.toJson(writer, customScalarAdapters, value.productAutoPromotions)
      }

      val RESPONSE_NAMES: List<String> =  listOf("__typename")

   }
}
