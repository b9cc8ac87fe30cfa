/*
 * Defines a GraphQL mutation that applies a set of property values to one wallet, identified by
 * walletID, and reads back each property's status and errors. Apollo writes both variables through
 * serializeVariables, sends the operation text or its id, and maps the reply through the adapter
 * into Data, Wallet, SetProperties and Properties.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.SetWalletPropertiesMutation_ResponseAdapter
import com.selmetec.youla.adapter.SetWalletPropertiesMutation_VariablesAdapter
import com.selmetec.youla.selections.SetWalletPropertiesMutationSelections
import com.selmetec.youla.type.WalletPropertiesStatus
import com.selmetec.youla.type.WalletPropertiesValues
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class SetWalletPropertiesMutation(
  val walletID: String,
  val properties: WalletPropertiesValues
) : Mutation<SetWalletPropertiesMutation.Data> {
  /**
   * The returned adapter parses the reply starting at the nullable wallet field and descends into
   * setProperties.
   */
  override fun adapter(): Adapter<Data> = SetWalletPropertiesMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.selmetec.youla.type.Mutation.type)
      .selections(SetWalletPropertiesMutationSelections.__root).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Both walletID and properties are written by the generated variables adapter, in the order it
    // defines.
    SetWalletPropertiesMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  companion object {
    const val OPERATION_ID: String =
        "ebf189655d2fb1515d51db2b8af80069786707d950ec7c3c64e66d2498f31628"

    /**
     * ${'$'} yields a literal dollar sign, so $walletID and $properties stay GraphQL variables
     * rather than Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetWalletProperties(${'$'}walletID: ID!, ${'$'}properties: WalletPropertiesValues!) { wallet { setProperties(walletID: ${'$'}walletID, properties: ${'$'}properties) { properties { status errors } } } }"

    const val OPERATION_NAME: String = "SetWalletProperties"
  }

  data class Data(
    val wallet: Wallet?
  ) : Mutation.Data

  data class Wallet(
    val setProperties: SetProperties
  )

  data class SetProperties(
    val properties: Properties?
  )

  /**
   * The errors field is typed Any, so callers must inspect its runtime type themselves; it is
   * non-null whenever a Properties object exists.
   */
  data class Properties(
    val status: WalletPropertiesStatus,
    val errors: Any
  )
}
