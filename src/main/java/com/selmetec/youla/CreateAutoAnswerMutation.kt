/*
 * Describes a GraphQL mutation that creates an auto answer from an AutoAnswerInput. The input is
 * written through a variables adapter, and the reply is parsed through a response adapter into
 * Data. Data holds an optional AutoAnswer, whose create result reports the outcome. That result
 * carries either the AutoAnswer fragment or the Error fragment, depending on the concrete type the
 * server returns.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.CreateAutoAnswerMutation_ResponseAdapter
import com.selmetec.youla.adapter.CreateAutoAnswerMutation_VariablesAdapter
import com.selmetec.youla.selections.CreateAutoAnswerMutationSelections
import com.selmetec.youla.type.AutoAnswerInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class CreateAutoAnswerMutation(
  val input: AutoAnswerInput,
) : Mutation<CreateAutoAnswerMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing the input variable is delegated to the generated adapter, with this operation as the
    // source of values.
    CreateAutoAnswerMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CreateAutoAnswerMutation_ResponseAdapter.Data.obj()

  /**
   * The selection tree is rooted at the schema's Mutation type, so the parsed fields start under
   * "data".
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.selmetec.youla.type.Mutation.type).selections(CreateAutoAnswerMutationSelections.__root).build()

  /**
   * Nullable, so callers must handle a response in which the autoAnswer field is null.
   */
  data class Data(
    val autoAnswer: AutoAnswer?,
  ) : Mutation.Data

  data class AutoAnswer(
    val create: Create,
  )

  /**
   * Both fragment fields are nullable because a spread applies only when the returned object's
   * type matches its condition. __typename names that type, so for an Error result, error holds
   * its message and autoAnswer stays null.
   */
  data class Create(
    val __typename: String,
    val autoAnswer: com.selmetec.youla.fragment.AutoAnswer?,
    val error: com.selmetec.youla.fragment.Error?,
  )

  companion object {
    const val OPERATION_ID: String = "dce8ab39923c16958b3468e8ba2430dd64a24c240be51eee338f17472ecceb9e"
    const val OPERATION_NAME: String = "createAutoAnswer"
    /**
     * Both fragment definitions follow the operation because GraphQL requires every spread
     * fragment to be defined in the same document.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation createAutoAnswer(${'$'}input: AutoAnswerInput!) { autoAnswer { create(input: ${'$'}input) { __typename ...AutoAnswer ...Error } } }  fragment AutoAnswer on AutoAnswer { id categoryIds weekdays types message startTime endTime }  fragment Error on Error { message }"
  }
}
