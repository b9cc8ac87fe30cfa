/*
 * Writes the variables of GetWalletPropertiesSuggestionQuery as a single entry named query, whose
 * object value comes from the WalletPropertiesSuggestionQuery input adapter.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.GetWalletPropertiesSuggestionQuery
import com.selmetec.youla.type.adapter.WalletPropertiesSuggestionQuery_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object GetWalletPropertiesSuggestionQuery_VariablesAdapter {
   fun serializeVariables(
       writer: JsonWriter,
       `value`: GetWalletPropertiesSuggestionQuery,
       customScalarAdapters: CustomScalarAdapters,
       withDefaultValues: Boolean,
   ) {
      writer.name("query")
      // Unbuffered obj() is enough here, because only reading needs to rewind.
      WalletPropertiesSuggestionQuery_InputAdapter.obj().toJson(writer,
          customScalarAdapters, value.query)
   }
}
