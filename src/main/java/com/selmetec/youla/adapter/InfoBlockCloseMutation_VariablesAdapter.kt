package com.selmetec.youla.adapter

import com.selmetec.youla.InfoBlockCloseMutation
import com.selmetec.youla.type.adapter.CloseInfoblockInput_InputAdapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object InfoBlockCloseMutation_VariablesAdapter {
   fun serializeVariables(
       writer: JsonWriter,
       `value`: InfoBlockCloseMutation,
       customScalarAdapters: CustomScalarAdapters,
       withDefaultValues: Boolean,
   ) {
      // Writes the input variable as a nested object through its input adapter. The caller has
      // already opened the variables object.
      writer.name("input")
      Adapters._obj(CloseInfoblockInput_InputAdapter).toJson(writer, customScalarAdapters,
          value.input)
   }
}
