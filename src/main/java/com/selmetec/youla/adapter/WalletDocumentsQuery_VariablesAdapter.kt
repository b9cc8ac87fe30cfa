/*
 * Writes a WalletDocumentsQuery's variables as JSON fields: range is always written, and years
 * only when it holds a present value.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.WalletDocumentsQuery
import com.selmetec.youla.type.adapter.WalletRange_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

object WalletDocumentsQuery_VariablesAdapter {
    fun serializeVariables(
      writer: JsonWriter,
      value: WalletDocumentsQuery,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean
    ) {
        writer.name("range")
        WalletRange_InputAdapter.obj()
          .toJson(writer, customScalarAdapters, value.range)

        // An Optional.Absent years is omitted entirely, so no key is sent, while
        // Optional.Present(null) still writes an explicit null; present() unwraps the Optional
        // before the nullable list adapter writes it.
        if (value.years is Optional.Present) {
          writer.name("years")
          IntAdapter.list().nullable().present()
            .toJson(writer, customScalarAdapters, value.years)
        }
    }
}
