/*
 * Defines a GraphQL mutation that sends one store page field (store id, field name and value) for
 * premoderation and reads back the outcome. The Apollo runtime takes the operation id, document
 * text and name from this class. It writes the three constructor values as variables through the
 * variables adapter and parses the reply into Data through the response adapter. The reply nests
 * Data, Store and PremoderatePageField, ending in the StorePremoderationResult fragment.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.PremoderateStorePageFieldMutation_ResponseAdapter
import com.selmetec.youla.adapter.PremoderateStorePageFieldMutation_VariablesAdapter
import com.selmetec.youla.fragment.StorePremoderationResult
import com.selmetec.youla.selections.PremoderateStorePageFieldMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "USELESS_CAST", "USELESS_IS_CHECK")
public data class PremoderateStorePageFieldMutation(
  public val storeId: String,
  public val fieldName: String,
  public val fieldValue: String
) : Mutation<PremoderateStorePageFieldMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Hands this instance to the variables adapter; the document declares all three variables as
   * String!, which matches the non-null constructor properties.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = PremoderateStorePageFieldMutation_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  public override fun adapter(): Adapter<Data> = PremoderateStorePageFieldMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.selmetec.youla.type.Mutation.type)
      .selections(PremoderateStorePageFieldMutationSelections.__root)
      .build()

  /**
   * The store is nullable, so a missing store leaves no result to read.
   */
  public data class Data(
    public val store: Store?
  ) : Mutation.Data

  /**
   * This is also nullable, so callers must check both levels before reaching the fragment.
   */
  public data class Store(
    public val premoderatePageField: PremoderatePageField?
  )

  /**
   * __typename names the concrete result type, and the fragment data is always present once this
   * object exists.
   */
  public data class PremoderatePageField(
    public val __typename: String,
    public val storePremoderationResult: StorePremoderationResult
  )

  public companion object {
    /**
     * Returned by id() to identify the operation.
     */
    public const val OPERATION_ID: String =
        "fe0b965841d6dbb3c8d4c43ba01efd69911ee6d91cdd10a96f2c46e4195717c0"

    /**
     * The getter rebuilds the string on each access; ${'$'} writes a literal dollar sign so Kotlin
     * does not treat $storeId as a template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation PremoderateStorePageField(${'$'}storeId: String!, ${'$'}fieldName: String!, ${'$'}fieldValue: String!) { store { premoderatePageField(storeId: ${'$'}storeId, fieldName: ${'$'}fieldName, fieldValue: ${'$'}fieldValue) { __typename ...StorePremoderationResult } } }  fragment StorePremoderationResolution on StorePremoderationResolution { fieldName decision reason rulesUrl }  fragment InvalidStoreData on InvalidStoreData { message }  fragment Error on Error { message }  fragment StorePremoderationResult on StorePremoderationResult { __typename ...StorePremoderationResolution ...InvalidStoreData ...Error }"

    /**
     * Matches the operation name declared inside OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "PremoderateStorePageField"
  }
}
