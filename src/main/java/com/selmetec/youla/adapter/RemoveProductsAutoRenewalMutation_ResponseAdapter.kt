/*
 * Converts the JSON response of the remove-auto-renewal mutation to and from its Kotlin classes.
 * Data reads the top-level removeAutoRenewals array and delegates each element to
 * RemoveAutoRenewal. That adapter takes __typename from the element, rewinds, and lets the
 * ProductAutoRenewalResponse fragment adapter read the same element again for its own fields.
 * Serialization writes __typename first and then the fragment's fields into one object per
 * element.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.RemoveProductsAutoRenewalMutation
import com.selmetec.youla.fragment.ProductAutoRenewalResponseImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj

object RemoveProductsAutoRenewalMutation_ResponseAdapter {
   object Data: Adapter<RemoveProductsAutoRenewalMutation.Data> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveProductsAutoRenewalMutation.Data {
         var _removeAutoRenewals: List<RemoveProductsAutoRenewalMutation.RemoveAutoRenewal>? = null
         while (true) {
            // Only index 0, meaning removeAutoRenewals, is handled; any other result from
            // selectName ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
               // The buffered object adapter lets each element be read twice, once for __typename
               // and once by the fragment adapter after rewind.
               0 -> _removeAutoRenewals = RemoveAutoRenewal.obj(true).list().fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         // An absent removeAutoRenewals leaves the variable null, and missingField then fails the
         // parse rather than returning Data with an empty list.
         return RemoveProductsAutoRenewalMutation.Data(
            removeAutoRenewals = _removeAutoRenewals ?: missingField(reader, "removeAutoRenewals")
         )
      }


      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveProductsAutoRenewalMutation.Data) {
         writer.name("removeAutoRenewals")
         RemoveAutoRenewal.obj(true).list().toJson(writer, customScalarAdapters, value.removeAutoRenewals)
      }

      val RESPONSE_NAMES: List<String> =  listOf("removeAutoRenewals")

   }

   object RemoveAutoRenewal: Adapter<RemoveProductsAutoRenewalMutation.RemoveAutoRenewal> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveProductsAutoRenewalMutation.RemoveAutoRenewal {
         var __typename: String? = null
         while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         // Without this rewind the fragment adapter would start after the fields already consumed
         // while searching for __typename and would miss them.
         reader.rewind()
         // The fragment adapter reads the whole element, so its result carries all the element's
         // fields apart from the __typename kept here.
         val productAutoRenewalResponse =
             ProductAutoRenewalResponseImpl_ResponseAdapter.ProductAutoRenewalResponse.fromJson(
                    reader,
                    customScalarAdapters
             )
         return RemoveProductsAutoRenewalMutation.RemoveAutoRenewal(
            __typename = __typename ?: missingField(reader, "__typename"),
            productAutoRenewalResponse = productAutoRenewalResponse
         )
      }


      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveProductsAutoRenewalMutation.RemoveAutoRenewal) {
         writer.name("__typename")
         StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
         // No new object is opened here, so the fragment's fields are added beside __typename in
         // the element object that the list adapter already started.
         ProductAutoRenewalResponseImpl_ResponseAdapter.ProductAutoRenewalResponse.toJson(
                 writer,
                 customScalarAdapters,
                 value.productAutoRenewalResponse
         )
      }

      val RESPONSE_NAMES: List<String> =  listOf("__typename")

   }
}
