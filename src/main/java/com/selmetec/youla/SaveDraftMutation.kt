/*
 * Describes one GraphQL mutation, SaveDraft, for the Apollo Kotlin client: it sends a CvInput and
 * reads back the result of cv.saveCv. The client takes the operation text, name and id from the
 * companion constants. It writes the input through serializeVariables and parses the reply with
 * the response adapter into the nested Data → Cv → SaveCv classes. rootField describes the same
 * selection tree.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.SaveDraftMutation_ResponseAdapter
import com.selmetec.youla.adapter.SaveDraftMutation_VariablesAdapter
import com.selmetec.youla.selections.SaveDraftMutationSelections
import com.selmetec.youla.type.CvInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class SaveDraftMutation(
  val input: CvInput
) : Mutation<SaveDraftMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the generated Data adapter so it reads a whole JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = SaveDraftMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Mutation type, with the generated
   * selections attached.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Mutation.type
  ) 
    .selections(SaveDraftMutationSelections.__root)
    .build()

  /**
   * Delegates entirely to the generated variables adapter, which writes the input variable from
   * this instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    SaveDraftMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  data class Data(
    val cv: Cv?
  ) : Mutation.Data

  data class Cv(
    val saveCv: SaveCv?
  )

  /**
   * __typename names the concrete result type; each On* field matches one inline fragment in
   * OPERATION_DOCUMENT.
   */
  data class SaveCv(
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
        "9dbacba01df4fe0f294733bdd119b16784a6cb8fbe385e8885d67b95bc232b7e"

    /**
     * The \$ escapes keep "$input" literal in the Kotlin string, so the GraphQL variable syntax
     * survives.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation SaveDraft(\$input: CvInput!) { cv { saveCv(cvInput: \$input) { __typename ... on CvActionSuccess { message } ... on CvActionValidationError { message } ... on CvActionFailedError { message } ... on CvActionForbiddenError { message } } } }"

    const val OPERATION_NAME: String = "SaveDraft"
  }
}
