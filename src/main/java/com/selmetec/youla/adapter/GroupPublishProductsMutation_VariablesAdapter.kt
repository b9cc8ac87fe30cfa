/*
 * Writes the variables of GroupPublishProductsMutation as one entry named productIDs, holding the
 * ids as a JSON array of strings.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.GroupPublishProductsMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list

object GroupPublishProductsMutation_VariablesAdapter {
   fun serializeVariables(
       writer: JsonWriter,
       `value`: GroupPublishProductsMutation,
       customScalarAdapters: CustomScalarAdapters,
       withDefaultValues: Boolean,
   ) {
      writer.name("productIDs")
      // StringAdapter writes each element, and an empty list is written as an empty array rather
      // than left out.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.productIDs)
   }
}
