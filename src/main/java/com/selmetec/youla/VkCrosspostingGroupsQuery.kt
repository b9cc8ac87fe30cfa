/*
 * Describes a GraphQL query for VK crossposting groups for the Apollo client. The client sends
 * OPERATION_DOCUMENT or OPERATION_ID, with input written by the variables adapter. It parses the
 * reply through the response adapter into Data, while rootField describes the same shape through
 * the generated selections.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.VkCrosspostingGroupsQuery_ResponseAdapter
import com.selmetec.youla.adapter.VkCrosspostingGroupsQuery_VariablesAdapter
import com.selmetec.youla.selections.VkCrosspostingGroupsQuerySelections
import com.selmetec.youla.type.VkCrosspostingGroupsFilter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException

data class VkCrosspostingGroupsQuery(
  val input: VkCrosspostingGroupsFilter
) : Query<VkCrosspostingGroupsQuery.Data> {

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Delegates writing the single input variable to the variables adapter, passing
    // withDefaultValues through unchanged.
    VkCrosspostingGroupsQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = VkCrosspostingGroupsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Query.type
  ).selections(VkCrosspostingGroupsQuerySelections.__root)
  .build()

  /**
   * vkCrosspostingGroups is nullable, matching a reply in which that field is null, so callers
   * must handle the missing case.
   */
  data class Data(
    val vkCrosspostingGroups: VkCrosspostingGroups?
  ) : Query.Data

  /**
   * Pairs __typename with the fragment data read from the same object, since the selection spreads
   * ...VkCrosspostingGroups there.
   */
  data class VkCrosspostingGroups(
    val __typename: String,
    val vkCrosspostingGroups: com.selmetec.youla.fragment.VkCrosspostingGroups
  )

  companion object {
    const val OPERATION_ID: String =
        "c76cda6d545830f596f915a26a1305761f19defbabee40c14c6f4793bfdb7bd9"

    const val OPERATION_NAME: String = "VkCrosspostingGroups"

    /**
     * ${'$'} inserts a literal dollar, so the text reads $input, and the getter rebuilds the
     * string on each read. The VkCrosspostingGroups fragment spreads VkCrosspostingGroup into
     * userPage and four group lists.
     */
    val OPERATION_DOCUMENT: String
      get() = "query VkCrosspostingGroups(${'$'}input: VkCrosspostingGroupsFilter!) { vkCrosspostingGroups(input: ${'$'}input) { __typename ...VkCrosspostingGroups } }  fragment VkCrosspostingGroup on VkGroupPage { id title image description isClosed isUserPage }  fragment VkCrosspostingGroups on VkCrosspostingGroupsInfo { vkConnectEnabled availablePostCount userPage { __typename ...VkCrosspostingGroup } userGroups { __typename ...VkCrosspostingGroup } postedGroups { __typename ...VkCrosspostingGroup } recommendedGroups { __typename ...VkCrosspostingGroup } errorGroups { __typename ...VkCrosspostingGroup } }"
  }
}
