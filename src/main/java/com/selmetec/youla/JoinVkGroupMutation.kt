/*
 * Describes a GraphQL mutation that joins a group given by an integer id, for use with the Apollo
 * Kotlin runtime. The runtime sends OPERATION_DOCUMENT or OPERATION_ID, with groupId written by
 * serializeVariables. It then parses the reply through adapter() into Data, using the field
 * selections that rootField() supplies.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.JoinVkGroupMutation_ResponseAdapter
import com.selmetec.youla.adapter.JoinVkGroupMutation_VariablesAdapter
import com.selmetec.youla.fragment.VkCrosspostingActionSuccess
import com.selmetec.youla.fragment.VkCrosspostingInvalidVkTokenError
import com.selmetec.youla.fragment.VkCrosspostingServiceIsNotAvailableError
import com.selmetec.youla.selections.JoinVkGroupMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class JoinVkGroupMutation(
  val groupId: Int
) : Mutation<JoinVkGroupMutation.Data> {
  /**
   * The generated object adapter reads the response JSON into Data, and obj() makes it read a JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = JoinVkGroupMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Mutation.type
  ).selections(JoinVkGroupMutationSelections.__root).build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // groupId is the only variable, so the generated variables adapter writes it from this
    // instance using the given scalar adapters and default-value flag.
    JoinVkGroupMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun id(): String = OPERATION_ID

  data class Data(
    val joinVkGroup: JoinVkGroup?
  ) : Mutation.Data

  /**
   * Each fragment field is filled only when __typename matches that fragment's type condition in
   * the document. onError is filled for Error types, so any of these may be null.
   */
  data class JoinVkGroup(
    val __typename: String,
    val onError: OnError?,
    val vkCrosspostingActionSuccess: VkCrosspostingActionSuccess?,
    val vkCrosspostingInvalidVkTokenError: VkCrosspostingInvalidVkTokenError?,
    val vkCrosspostingServiceIsNotAvailableError: VkCrosspostingServiceIsNotAvailableError?
  )

  data class OnError(
    val message: String
  )

  companion object {
    const val OPERATION_ID: String =
        "42534258b863c24ae41940dcef679a523e2e0612203b533dc364dd4bc3071171"

    const val OPERATION_NAME: String = "JoinVkGroup"

    /**
     * Every fragment selected on joinVkGroup requests only message. document() returns this same
     * text.
     */
    val OPERATION_DOCUMENT: String = "mutation JoinVkGroup(\$groupId: Int!) { joinVkGroup(groupId: \$groupId) { __typename ...VkCrosspostingActionSuccess ...VkCrosspostingInvalidVkTokenError ...VkCrosspostingServiceIsNotAvailableError ... on Error { message } } }  fragment VkCrosspostingActionSuccess on VkCrosspostingActionSuccess { message }  fragment VkCrosspostingInvalidVkTokenError on VkCrosspostingInvalidVkTokenError { message }  fragment VkCrosspostingServiceIsNotAvailableError on VkCrosspostingServiceIsNotAvailableError { message }"
  }
}
