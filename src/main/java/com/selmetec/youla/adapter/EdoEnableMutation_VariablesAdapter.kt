/*
 * Writes the enable mutation's variables into the object the caller has opened: walletId every
 * time, as a string, and data only when it was supplied.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.EdoEnableMutation
import com.selmetec.youla.type.adapter.WalletEdoDataInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

object EdoEnableMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: EdoEnableMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("walletId")
    StringAdapter.toJson(writer, customScalarAdapters, value.walletId)
    // An Optional.Absent value leaves out the data key entirely, while Present(null) writes an
    // explicit JSON null through nullable(). present() unwraps the Optional before the input
    // object adapter writes the fields.
    if (value.data is Optional.Present) {
      writer.name("data")
      WalletEdoDataInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.data)
    }
  }
}
