/*
 * Describes the crossposting groups payload: two non-null scalars, a nullable userPage and four
 * non-null group lists. Each object-valued field carries its own selection list of __typename plus
 * a VkGroupPage fragment whose body is VkCrosspostingGroupSelections.__root, so every page in any
 * list is parsed with the same group fields. The five per-field lists are built separately but
 * hold identical content.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.VkGroupPage
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object VkCrosspostingGroupsSelections {
  /**
   * Used for userPage, which is nullable: a null value has no object to apply these selections to,
   * so they are simply not read.
   */
  private val userPageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VkGroupPage", listOf("VkGroupPage"))
        .selections(VkCrosspostingGroupSelections.__root).build()
  )

  /**
   * Same content as userPageSelections; editing one of the five lists changes only the field it is
   * attached to.
   */
  private val userGroupsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VkGroupPage", listOf("VkGroupPage"))
        .selections(VkCrosspostingGroupSelections.__root).build()
  )

  private val postedGroupsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VkGroupPage", listOf("VkGroupPage"))
        .selections(VkCrosspostingGroupSelections.__root).build()
  )

  private val recommendedGroupsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VkGroupPage", listOf("VkGroupPage"))
        .selections(VkCrosspostingGroupSelections.__root).build()
  )

  private val errorGroupsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VkGroupPage", listOf("VkGroupPage"))
        .selections(VkCrosspostingGroupSelections.__root).build()
  )

  /**
   * The list types are notNull().list().notNull(), so the server must send a list, possibly empty,
   * with no null elements. An empty list yields zero pages, while a null list or null element
   * violates the declared type.
   */
  private val groupsFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("vkConnectEnabled", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("availablePostCount", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("userPage", VkGroupPage.type).selections(userPageSelections).build(),
    CompiledField.Builder("userGroups",
        VkGroupPage.type.notNull().list().notNull()).selections(userGroupsSelections).build(),
    CompiledField.Builder("postedGroups",
        VkGroupPage.type.notNull().list().notNull()).selections(postedGroupsSelections).build(),
    CompiledField.Builder("recommendedGroups",
        VkGroupPage.type.notNull().list().notNull()).selections(recommendedGroupsSelections).build(),
    CompiledField.Builder("errorGroups",
        VkGroupPage.type.notNull().list().notNull()).selections(errorGroupsSelections).build()
  )

  public val __root: List<CompiledSelection>
    get() = groupsFields
}
