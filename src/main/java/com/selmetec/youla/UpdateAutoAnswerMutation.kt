/*
 * Defines a GraphQL mutation for the Apollo Kotlin client that updates one auto-answer, chosen by
 * id, with an AutoAnswerInput. The client writes both variables through serializeVariables and
 * sends the document or its operation id. It reads the reply through adapter() into the nested
 * Data, AutoAnswer and Update classes, where Update carries either auto-answer or error fragment
 * fields.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.UpdateAutoAnswerMutation_ResponseAdapter
import com.selmetec.youla.adapter.UpdateAutoAnswerMutation_VariablesAdapter
import com.selmetec.youla.selections.UpdateAutoAnswerMutationSelections
import com.selmetec.youla.type.AutoAnswerInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException
import com.selmetec.youla.fragment.AutoAnswer as AutoAnswerFragment
import com.selmetec.youla.fragment.Error as ErrorFragment

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UnusedImport", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION")

data class UpdateAutoAnswerMutation(
  val id: String,
  val input: AutoAnswerInput
) : Mutation<UpdateAutoAnswerMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = com.selmetec.youla.type.Mutation.type
    ).selections(selections = UpdateAutoAnswerMutationSelections.__root).build()

  /**
   * The generated response adapter reads the response JSON into Data.
   */
  override fun adapter(): Adapter<Data> = UpdateAutoAnswerMutation_ResponseAdapter.Data.obj()

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writes id and input as the $id and $input variables, and passes withDefaultValues through
    // unchanged.
    UpdateAutoAnswerMutation_VariablesAdapter.serializeVariables(writer = writer, value = this, customScalarAdapters = customScalarAdapters, withDefaultValues = withDefaultValues)}

  /**
   * The document spreads both fragments on the same object, so the returned __typename decides
   * which of autoAnswer and error is filled, and callers must null-check both.
   */
  data class Update(
    val __typename: String,
    val autoAnswer: AutoAnswerFragment?,
    val error: ErrorFragment?
  )

  data class AutoAnswer(
    val update: Update
  )

  data class Data(
    val autoAnswer: AutoAnswer?
  ) : Mutation.Data

  companion object {
    /**
     * id() returns this same value for every instance, whatever the variables.
     */
    const val OPERATION_ID: String =
        "943fcb93e77c9b55f6d4146778924c2a4daac5fc11c77dbcd4dd324e8a2d59ac"

    /**
     * The getter rebuilds the string on each access. ${'$'} writes a literal dollar sign, so
     * Kotlin does not read $id and $input as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation updateAutoAnswer(${'$'}id: ID!, ${'$'}input: AutoAnswerInput!) { autoAnswer { update(id: ${'$'}id, input: ${'$'}input) { __typename ...AutoAnswer ...Error } } }  fragment AutoAnswer on AutoAnswer { id categoryIds weekdays types message startTime endTime }  fragment Error on Error { message }"

    const val OPERATION_NAME: String = "updateAutoAnswer"
  }
}
