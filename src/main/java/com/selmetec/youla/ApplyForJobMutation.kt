/*
 * Defines a GraphQL mutation for the Apollo runtime that answers a job vacancy with a product id,
 * an optional isAfterCall flag and an optional CV input. The variables adapter writes these fields
 * as variables, and the response adapter reads the reply into nested Data, Cv and RespondToVacancy
 * classes. The result's __typename names which outcome type the server returned.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.ApplyForJobMutation_ResponseAdapter
import com.selmetec.youla.adapter.ApplyForJobMutation_VariablesAdapter
import com.selmetec.youla.selections.ApplyForJobMutationSelections
import com.selmetec.youla.type.CvInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class ApplyForJobMutation(
  val inputProductId: String,
  val isAfterCall: Optional<Boolean?> = Optional.Absent,
  val input: Optional<CvInput?> = Optional.Absent
) : Mutation<ApplyForJobMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // withDefaultValues is passed on unchanged, so the adapter decides how defaults and Absent
    // values are written.
    ApplyForJobMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ApplyForJobMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation type. Its selections
   * describe the fields the response adapter expects.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Mutation.type
  ).selections(ApplyForJobMutationSelections.__root).build()

  data class Data(
    val cv: Cv?
  ) : Mutation.Data

  data class Cv(
    val respondToVacancy: RespondToVacancy?
  )

  /**
   * Each on... field comes from an inline fragment in the document, so it is filled only when
   * __typename matches that fragment's type.
   */
  data class RespondToVacancy(
    val __typename: String,
    val onCvActionSuccess: OnCvActionSuccess?,
    val onCvActionValidationError: OnCvActionValidationError?,
    val onCvActionFailedError: OnCvActionFailedError?,
    val onCvActionForbiddenError: OnCvActionForbiddenError?
  )

  data class OnCvActionSuccess(
    val message: String
  )

  data class OnCvActionValidationError(
    val message: String
  )

  data class OnCvActionFailedError(
    val message: String
  )

  data class OnCvActionForbiddenError(
    val message: String
  )

  companion object {
    const val OPERATION_ID: String =
        "e52b2b259c7445f62998b4c6f2ef0418df1450edbf693899f41562825bccc5df"

    val OPERATION_DOCUMENT: String
      get() = """mutation ApplyForJob(${'$'}inputProductId: String!, ${'$'}isAfterCall: Boolean, ${'$'}input: CvInput) { cv { respondToVacancy(cvInput: ${'$'}input, isAfterCall: ${'$'}isAfterCall, productId: ${'$'}inputProductId) { __typename ... on CvActionSuccess { message } ... on CvActionValidationError { message } ... on CvActionFailedError { message } ... on CvActionForbiddenError { message } } } }"""

    const val OPERATION_NAME: String = "ApplyForJob"
  }
}
