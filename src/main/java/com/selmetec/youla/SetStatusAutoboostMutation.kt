/*
 * Defines a GraphQL mutation that sets the status of a single autoboost, given one input object,
 * and reads back the resulting scheduler task. The Apollo runtime calls serializeVariables to
 * write the input, sends the operation text or its id, then uses adapter() and rootField() to
 * parse the response into the nested Data, AutoBoostSingle and SetStatus classes.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.SetStatusAutoboostMutation_ResponseAdapter
import com.selmetec.youla.adapter.SetStatusAutoboostMutation_VariablesAdapter
import com.selmetec.youla.fragment.SchedulerTask
import com.selmetec.youla.selections.SetStatusAutoboostMutationSelections
import com.selmetec.youla.type.AutoBoostSingleSetStatusInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class SetStatusAutoboostMutation(
  val input: AutoBoostSingleSetStatusInput
) : Mutation<SetStatusAutoboostMutation.Data> {
  /**
   * The returned adapter reads the whole response object into Data, from the top-level
   * autoBoostSingle field downwards.
   */
  override fun adapter(): Adapter<Data> = SetStatusAutoboostMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Ties the root "data" field to the schema's Mutation type, using the generated selection set
   * that mirrors the fields requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.selmetec.youla.type.Mutation.type)
      .selections(SetStatusAutoboostMutationSelections.__root).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Variable writing is handed to the generated adapter, which writes the input property of this
    // instance.
    SetStatusAutoboostMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  companion object {
    const val OPERATION_ID: String =
        "f6a9590c3c71e1286360e85f900663a47bb2bb29b60d462a15ac16f5a1620c95"

    /**
     * The ${'$'} template inserts a literal dollar sign, so the text carries real GraphQL variable
     * references; a getter rebuilds the string on every access.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation setStatusAutoboost(${'$'}input: AutoBoostSingleSetStatusInput!) { autoBoostSingle { setStatus(input: ${'$'}input) { __typename ...SchedulerTask } } }  fragment SchedulerTask on SchedulerTask { id isActive type createdAtTs startAtTs endAtTs updatedAtTs lastLaunchStatus launchFreq nextLaunchAtTs weekdays }"

    const val OPERATION_NAME: String = "setStatusAutoboost"
  }

  data class Data(
    val autoBoostSingle: AutoBoostSingle?
  ) : Mutation.Data

  data class AutoBoostSingle(
    val setStatus: SetStatus?
  )

  /**
   * The typename is kept with the SchedulerTask fragment, whose fields fill schedulerTask; both
   * are non-null once setStatus itself is present.
   */
  data class SetStatus(
    val __typename: String,
    val schedulerTask: SchedulerTask
  )
}
