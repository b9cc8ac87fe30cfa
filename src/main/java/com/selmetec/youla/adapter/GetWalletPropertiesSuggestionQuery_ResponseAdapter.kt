/*
 * Reads and writes the JSON response of GetWalletPropertiesSuggestionQuery. Data reads the
 * walletPropertiesSuggestions list and passes each element to WalletPropertiesSuggestion. That
 * adapter reads __typename, then reads the same object again through the WalletBaseProperties
 * fragment adapter. The second read works because each element is wrapped in a buffered obj(true)
 * adapter, so the reader can be rewound to the start of that element. Writing follows the same
 * path.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.GetWalletPropertiesSuggestionQuery
import com.selmetec.youla.fragment.WalletBasePropertiesImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

object GetWalletPropertiesSuggestionQuery_ResponseAdapter {
   object Data : Adapter<GetWalletPropertiesSuggestionQuery.Data> {
      /**
       * selectName returns index 0 for the single field listed here, and any other result ends the
       * read loop below.
       */
      val RESPONSE_NAMES = listOf<String>(
         "walletPropertiesSuggestions"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          GetWalletPropertiesSuggestionQuery.Data {
         var walletPropertiesSuggestions: List<GetWalletPropertiesSuggestionQuery.WalletPropertiesSuggestion>? =
             null
         while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
               // obj(true) buffers each list element, which is what lets
               // WalletPropertiesSuggestion.fromJson rewind and read that element a second time.
               0 -> walletPropertiesSuggestions =
                   GetWalletPropertiesSuggestionQuery_ResponseAdapter.WalletPropertiesSuggestion.obj(true).list().fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         // The list is required, so if its key never matched, missingField reports it and Data is
         // not built with null.
         return GetWalletPropertiesSuggestionQuery.Data(
            walletPropertiesSuggestions = walletPropertiesSuggestions
                ?: missingField(reader, "walletPropertiesSuggestions")
         )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetWalletPropertiesSuggestionQuery.Data,
      ) {
         writer.name("walletPropertiesSuggestions")
         GetWalletPropertiesSuggestionQuery_ResponseAdapter.WalletPropertiesSuggestion.obj(true).list().toJson(writer, customScalarAdapters, value.walletPropertiesSuggestions)
      }
   }

   object WalletPropertiesSuggestion : Adapter<GetWalletPropertiesSuggestionQuery.WalletPropertiesSuggestion> {
      val RESPONSE_NAMES = listOf<String>(
         "__typename"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          GetWalletPropertiesSuggestionQuery.WalletPropertiesSuggestion {
         var typename: String? = null
         while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
               0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         // Returns to the start of this element so the fragment adapter sees all of its fields
         // again, including any the loop above already passed over.
         reader.rewind()
         val walletBaseProperties =
             WalletBasePropertiesImpl_ResponseAdapter.WalletBaseProperties.fromJson(reader,
             customScalarAdapters)
         return GetWalletPropertiesSuggestionQuery.WalletPropertiesSuggestion(
            __typename = typename ?: missingField(reader, "__typename"),
            walletBaseProperties = walletBaseProperties
         )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetWalletPropertiesSuggestionQuery.WalletPropertiesSuggestion,
      ) {
         writer.name("__typename")
         StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
         // No name is written here, because the fragment adapter writes its own fields into the
         // same object, directly after __typename.
         WalletBasePropertiesImpl_ResponseAdapter.WalletBaseProperties.toJson(writer,
             customScalarAdapters, value.walletBaseProperties)
      }
   }
}
