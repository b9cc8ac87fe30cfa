/*
 * Describes the response shape of the vkCrosspostingGroups query. One root field takes the input
 * variable, and its result is read through VkCrosspostingGroupsSelections. The inner list is
 * declared first because object properties initialize top to bottom.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.VkCrosspostingGroupsSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Query
import com.selmetec.youla.type.VkCrosspostingGroupsInfo
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object VkCrosspostingGroupsQuerySelections {
  /**
   * VkCrosspostingGroupsInfo is the only possible type, and __typename is still read. If the
   * server reports any other typename, the fragment's fields are skipped.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "VkCrosspostingGroupsInfo",
        possibleTypes = listOf("VkCrosspostingGroupsInfo")
    )
    .selections(VkCrosspostingGroupsSelections.__root)
    .build()
  )

  /**
   * The input argument resolves from the operation variable input. The field is nullable, so a
   * null result is accepted and nothing below it is read.
   */
  private val vkCrosspostingGroupsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "vkCrosspostingGroups",
        type = VkCrosspostingGroupsInfo.type
    )
    .arguments(
        listOf(
          CompiledArgument.Builder(Query.__vkCrosspostingGroups_input)
          .value(CompiledVariable("input"))
          .build()
        )
    )
    .selections(resultSelections)
    .build()
  )

  val __root: List<CompiledSelection> = vkCrosspostingGroupsSelections
}
