/*
 * Writes the mutation's two variables as JSON fields: walletID as a plain string, and properties
 * through its input adapter wrapped in obj() so that it is written as a nested object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.SetWalletPropertiesMutation
import com.selmetec.youla.type.adapter.WalletPropertiesValues_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object SetWalletPropertiesMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SetWalletPropertiesMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The caller must already have opened the variables object, because only names and values are
    // written here.
    writer.name("walletID")
    StringAdapter.toJson(writer, customScalarAdapters, value.walletID)

    writer.name("properties")
    WalletPropertiesValues_InputAdapter.obj().toJson(writer, customScalarAdapters, value.properties)
  }
}
