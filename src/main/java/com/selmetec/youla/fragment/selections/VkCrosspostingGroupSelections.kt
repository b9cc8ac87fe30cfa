/*
 * Lists the fields read for one VkGroupPage: id (int) and title are non-null, while image,
 * description and both boolean flags are nullable. VkCrosspostingGroupsSelections reuses this list
 * as the VkGroupPage fragment body for its userPage field and all four group lists.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object VkCrosspostingGroupSelections {
  private val groupFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("image", GraphQLString.type).build(),
    CompiledField.Builder("description", GraphQLString.type).build(),
    CompiledField.Builder("isClosed", GraphQLBoolean.type).build(),
    CompiledField.Builder("isUserPage", GraphQLBoolean.type).build()
  )

  public val __root: List<CompiledSelection>
    get() = groupFields
}
