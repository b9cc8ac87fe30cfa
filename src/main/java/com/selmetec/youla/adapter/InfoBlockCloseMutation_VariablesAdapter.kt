/*
 * Writes the variables of InfoBlockCloseMutation as one entry named input, whose object body is
 * written by the CloseInfoblockInput input adapter through obj().
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.InfoBlockCloseMutation
import com.selmetec.youla.type.adapter.CloseInfoblockInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object InfoBlockCloseMutation_VariablesAdapter {
   fun serializeVariables(
       writer: JsonWriter,
       `value`: InfoBlockCloseMutation,
       customScalarAdapters: CustomScalarAdapters,
       withDefaultValues: Boolean,
   ) {
      writer.name("input")
      CloseInfoblockInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
          value.input)
   }
}
