package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.VkGroupPage
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection

public object VkCrosspostingGroupsSelections {
  /**
   * Each of the five list selections pairs __typename with the VkGroupPage fragment, so all of
   * them use the field set in VkCrosspostingGroupSelections; changing that set changes every group
   * list.
   */
  private val userPageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledFragment.Builder("VkGroupPage", listOf("VkGroupPage"))
        .selections(VkCrosspostingGroupSelections.__root).build()
  )

  private val userGroupsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledFragment.Builder("VkGroupPage", listOf("VkGroupPage"))
        .selections(VkCrosspostingGroupSelections.__root).build()
  )

  private val postedGroupsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledFragment.Builder("VkGroupPage", listOf("VkGroupPage"))
        .selections(VkCrosspostingGroupSelections.__root).build()
  )

  private val recommendedGroupsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledFragment.Builder("VkGroupPage", listOf("VkGroupPage"))
        .selections(VkCrosspostingGroupSelections.__root).build()
  )

  private val errorGroupsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledFragment.Builder("VkGroupPage", listOf("VkGroupPage"))
        .selections(VkCrosspostingGroupSelections.__root).build()
  )

  /**
   * The per-field lists are declared above this one because object properties initialize in
   * textual order; a reference to a later one here would be null. Only userPage may be absent. The
   * four group lists are required and hold no null entries, but any may be empty.
   */
  private val groupsFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("vkConnectEnabled", CompiledGraphQL._notNull(GraphQLBoolean.type)).build(),
    CompiledField.Builder("availablePostCount", CompiledGraphQL._notNull(GraphQLInt.type)).build(),
    CompiledField.Builder("userPage", VkGroupPage.type).selections(userPageSelections).build(),
    CompiledField.Builder("userGroups",
        CompiledGraphQL._notNull(CompiledGraphQL._list(CompiledGraphQL._notNull(VkGroupPage.type
        )))).selections(userGroupsSelections).build(),
    CompiledField.Builder("postedGroups",
        CompiledGraphQL._notNull(CompiledGraphQL._list(CompiledGraphQL._notNull(VkGroupPage.type
        )))).selections(postedGroupsSelections).build(),
    CompiledField.Builder("recommendedGroups",
        CompiledGraphQL._notNull(CompiledGraphQL._list(CompiledGraphQL._notNull(VkGroupPage.type
        )))).selections(recommendedGroupsSelections).build(),
    CompiledField.Builder("errorGroups",
        CompiledGraphQL._notNull(CompiledGraphQL._list(CompiledGraphQL._notNull(VkGroupPage.type
        )))).selections(errorGroupsSelections).build()
  )

  public val __root: List<CompiledSelection>
    get() = groupsFields
}
