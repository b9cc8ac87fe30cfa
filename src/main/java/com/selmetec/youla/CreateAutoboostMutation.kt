/*
 * Declares a GraphQL mutation that sends one AutoBoostSingleCreateInput and reads back the created
 * scheduler task. Apollo takes the document, id and name from the companion constants and writes
 * input through the variables adapter. The response adapter then parses the reply into Data,
 * AutoBoostSingle and Create, where schedulerTask holds the SchedulerTask fragment fields.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.CreateAutoboostMutation_ResponseAdapter
import com.selmetec.youla.adapter.CreateAutoboostMutation_VariablesAdapter
import com.selmetec.youla.fragment.SchedulerTask
import com.selmetec.youla.selections.CreateAutoboostMutationSelections
import com.selmetec.youla.type.AutoBoostSingleCreateInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Creates an autoboost.
 */
data class CreateAutoboostMutation(
  val input: AutoBoostSingleCreateInput
) : Mutation<CreateAutoboostMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writing the input is handed to the variables adapter, and withDefaultValues is passed
    // through unchanged.
    CreateAutoboostMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CreateAutoboostMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is typed as the schema Mutation type and carries this operation's selection
   * tree.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.selmetec.youla.type.Mutation.type)
      .selections(CreateAutoboostMutationSelections.__root)
      .build()

  /**
   * autoBoostSingle is nullable, so callers must check it before reading create.
   */
  data class Data(
    val autoBoostSingle: AutoBoostSingle?
  ) : Mutation.Data

  data class AutoBoostSingle(
    val create: Create
  )

  data class Create(
    val __typename: String,
    val schedulerTask: SchedulerTask
  )

  companion object {
    const val OPERATION_ID: String =
        "3423b9466c3c9d4a420f0269464647ef7306dda445f062d3ca4b8c8dedaab55a"

    const val OPERATION_NAME: String = "createAutoboost"

    /**
     * This is a getter, so the text is built again on each access. ${'$'} writes a literal dollar
     * sign for the $input variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation createAutoboost(${'$'}input: AutoBoostSingleCreateInput!) { autoBoostSingle { create(input: ${'$'}input) { __typename ...SchedulerTask } } }  fragment SchedulerTask on SchedulerTask { id isActive type createdAtTs startAtTs endAtTs updatedAtTs lastLaunchStatus launchFreq nextLaunchAtTs weekdays }"
  }
}
